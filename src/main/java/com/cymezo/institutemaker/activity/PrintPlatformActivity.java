/*
 * Hosts a web page for printing and payment and exposes this activity to the page's JavaScript
 * under the name "payment". The page starts WeChat or Alipay payments through the bridge methods.
 * The outcome comes back through PayHelper.payResult, a LiveData replaced in init and observed
 * here, and is passed to the page by calling its __onAppMessage function. The page can also submit
 * print orders, which are built into RequestPrintData and sent by a RequestImageTask on the IO
 * dispatcher. Requests to close other screens are posted to the UI thread.
 */
package com.cymezo.institutemaker.activity;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.cymezo.comm.model.PrintImageBean;
import com.cymezo.comm.model.RequestPrintData;
import com.tencent.mm.opensdk.modelpay.PayReq;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.res.App;
import app.glide.AppSwitchStore;
import app.util.PayHelper;
import app.util.Toaster;
import app.ids.ViewIds;
import app.common.ActivityStack;
import app.idphoto.task.RequestImageTask;

public final class PrintPlatformActivity extends WebActivity {
    public String serialNumber;
    public int backNumber;
    public boolean chooseClothes;

    @Override
    public void init() {
        // chooseClothes is read before super.init(), while the other extras are read after it;
        // configureWebView reads chooseClothes to pick the user-agent suffix.
        chooseClothes = getIntent().getBooleanExtra("isChangeClothes", false);
        super.init();
        backNumber = getIntent().getIntExtra("backNumber", 0);
        serialNumber = getIntent().getStringExtra("serialNumber");
        // A new LiveData is installed on every init and observed with this activity as lifecycle
        // owner, so the observer is dropped when the activity is destroyed.
        PayHelper.payResult = new MutableLiveData<>();
        PayHelper.payResult.observe(this, integer -> onPayResult(integer));
    }

    private void onPayResult(Integer integer) {
        this.hideLoading();
        // Only a result of exactly 0 counts as success; null or any other code shows a toast and
        // reports false to the page.
        if (integer != null && integer == 0) {
            ((WebView) this.findViewById(ViewIds.web_view)).loadUrl("javascript:__onAppMessage({type:'payResult',value:true})");
        } else {
            Toaster.INSTANCE.postShortToast("支付失败");
            ((WebView) this.findViewById(ViewIds.web_view)).loadUrl("javascript:__onAppMessage({type:'payResult',value:false})");
        }

    }

    @JavascriptInterface
    public final void resetAppRoute() {
        // JavascriptInterface methods are called on a background thread, so changes to the
        // activity stack are posted to the UI thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ActivityStack.finishOtherActivities(PrintPlatformActivity.this);
            }
        });
    }

    @JavascriptInterface
    public final void moreOrder() {
        this.runOnUiThread(PrintPlatformActivity::finishAllButMain);
    }

    // Closes every open screen except the main one
    private static void finishAllButMain() {
        for (Activity activity : ActivityStack.activities) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }

    @Override
    public void configureWebView() {
        super.configureWebView();
        WebSettings settings = ((WebView) this.findViewById(ViewIds.web_view)).getSettings();
        // With chooseClothes true the user agent ends in " app/demoClient/formal", otherwise in "
        // app/demoClient"; the bridge object registered next is reachable from the page as
        // window.payment.
        settings.setUserAgentString(settings.getUserAgentString() + (chooseClothes ? " app/demoClient/formal" : " app/demoClient"));
        ((WebView) this.findViewById(ViewIds.web_view)).addJavascriptInterface(this, "payment");
    }

    @JavascriptInterface
    public final void askWechatRequest(String noncestr, String partnerid, String prepayid, String timestamp, String sign) {
        // Without WeChat installed only a toast is shown and no loading indicator appears;
        // otherwise loading is shown and later hidden in onPayResult.
        if (!App.getInstance().getWxApi().isWXAppInstalled()) {
            Toaster.INSTANCE.postLongToast("未安装微信");
        } else {
            this.showLoading();
            PayReq req = new PayReq();
            // Only the app id and package value are set here; nonce, partner, prepay id, timestamp
            // and signature are passed through unchanged from the page.
            req.appId = AppSwitchStore.wxAppId;
            req.nonceStr = noncestr;
            req.packageValue = "Sign=WXPay";
            req.partnerId = partnerid;
            req.prepayId = prepayid;
            req.timeStamp = timestamp;
            req.sign = sign;
            App.getInstance().getWxApi().sendReq(req);
        }
    }

    @JavascriptInterface
    public final void askAliRequest(String orderStr) {
        this.showLoading();
        PayHelper.INSTANCE.aliPay(this, orderStr);
    }

    @JavascriptInterface
    public final void requestImage(String jsonString) {
        this.showLoading();
        // The JSON variant takes the serial number from the payload, and checkNotNull throws a
        // NullPointerException when it is missing; backNumber still comes from the intent extra.
        PrintImageBean printImageBean = new Gson().fromJson(jsonString, PrintImageBean.class);
        RequestPrintData data = new RequestPrintData();
        String beanSerialNumber = printImageBean.getSerialNumber();
        Intrinsics.checkNotNull(beanSerialNumber);
        data.setSerial_number(beanSerialNumber);
        data.setBack_number(backNumber);
        data.set_fair(true);
        data.setConsignee_name(printImageBean.getName());
        data.setConsignee_phone(printImageBean.getPhone());
        data.setPrint_number(printImageBean.getPrintNumber());
        // The activity itself serves as the coroutine scope, and the IO dispatcher keeps the
        // task's work off the main thread.
        BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new RequestImageTask(data, this).invoke(continuation));
    }

    @JavascriptInterface
    public final void requestImage(String name, String phone) {
        this.showLoading();
        RequestPrintData data = new RequestPrintData();
        // Unlike the JSON variant, this one takes the serial number from the intent extra, throws
        // if that extra was absent, and sets no print number.
        String currentSerialNumber = this.serialNumber;
        Intrinsics.checkNotNull(currentSerialNumber);
        data.setSerial_number(currentSerialNumber);
        data.setBack_number(backNumber);
        data.set_fair(true);
        data.setConsignee_name(name);
        data.setConsignee_phone(phone);
        BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new RequestImageTask(data, this).invoke(continuation));
    }
}
