/*
 * Receives WeChat pay callbacks: on creation and on each new intent it hands the intent to the
 * app's shared WeChat API, which calls back onResp. The response error code is posted to
 * PayHelper.payResult and the activity then closes.
 */
package com.cymezo.IDphotomaker.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.res.App;
import app.util.PayHelper;

import kotlin.jvm.internal.Intrinsics;

public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming requests from WeChat are not handled.
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String stringPlus = Intrinsics.stringPlus("onResp: ", (Object) Integer.valueOf(baseResp.errCode));
        PayHelper payHelper = PayHelper.INSTANCE;
        // errCode is posted unchanged, leaving its meaning to whoever observes payResult.
        PayHelper.payResult.setValue(Integer.valueOf(baseResp.errCode));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this latest intent instead of the one that started the
        // activity.
        setIntent(intent);
        App.getInstance().getWxApi().handleIntent(intent, this);
    }
}
