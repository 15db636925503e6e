/*
 * Drives checkout for a photo order, from creating the order through paying with Alipay or WeChat
 * Pay to confirming the result. Each step posts a LiveData value, and an observer here handles it
 * and starts the next step. A press of the pay button runs startPayment: with no order yet, it
 * builds one from the serial number; onOrderCreated stores the order id and calls startPayment
 * again. That call syncs the order state and, if it is unpaid, starts a payment on the chosen
 * channel. The SDK result comes back as a code through PayHelper.payResult, and a success code
 * runs startPayment once more to check with the server before leaving.
 */
package com.cymezo.institutemaker.activity

import android.content.Intent
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.cymezo.IDphotomaker.R
import com.cymezo.comm.model.AliPayBean
import com.cymezo.comm.model.BuildOrderResult
import com.cymezo.comm.model.WechatPayBean
import com.tencent.mm.opensdk.modelpay.PayReq
import app.common.ActivityStack
import app.glide.AppSwitchStore
import app.ids.ViewIds
import app.idphoto.task.BaseActivity
import app.res.App
import app.util.PayHelper
import app.util.AppUtils
import app.util.Toaster
import app.util.clickWithDebounce
import app.viewmodel.AliPayCoroutine
import app.viewmodel.PayViewModel
import app.viewmodel.WxPayCoroutine
import app.viewmodel.buildOrderTask
import kotlinx.coroutines.launch

class PayActivity : BaseActivity(R.layout.activity_pay) {

    private val viewModel by viewModels<PayViewModel>()

    private var serialNumber: String? = null
    /**
     * Null until an order exists; startPayment and onBackPressed both branch on it.
     */
    private var orderId: String? = null
    private var colorIndex = 0
    /**
     * Amount in hundredths of the currency, so 1990 is shown as ¥19.9.
     */
    private var fee = 0
    /**
     * Null whenever the input box is blank.
     */
    private var promotionCode: String? = null
    /**
     * Starts as 0, so Alipay is the channel until the user taps WeChat Pay.
     */
    private var paymentChannel = 0

    private var changeClothes = false
    private var from:String? = null

    override fun init() {
        super.init()
        serialNumber = intent.getStringExtra("serialNumber")
        orderId = intent.getStringExtra("orderId")
        colorIndex = intent.getIntExtra("colorIndex", 0)
        fee = intent.getIntExtra("fee", 0)
        changeClothes = intent.getBooleanExtra("isChangeClothes", false)
        from = intent.getStringExtra("from")

        findViewById<TextView>(ViewIds.tv_original_price).apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // Falls back to the serial number while no order exists.
        findViewById<TextView>(ViewIds.tv_order_id).text = "订单号：${orderId ?: serialNumber}"
        AppUtils.setPriceText(
            findViewById<TextView>(ViewIds.tv_price), fee, 16, 30, "#363636"
        )
        // A promotion code only reaches buildOrderTask, so the promotion input is hidden when the
        // order already exists.
        if (orderId != null) {
            findViewById<LinearLayout>(ViewIds.layout_promotion).visibility = View.GONE
        }
        findViewById<LinearLayout>(ViewIds.layout_wx_pay).apply {
            // The WeChat option is hidden unless the WeChat app is installed, and the channel then
            // stays Alipay.
            visibility = if (App.getInstance().getWxApi().isWXAppInstalled) View.VISIBLE else View.GONE
        }
    }

    override fun setupClickListeners() {
        findViewById<EditText>(ViewIds.et_promotion_code).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                promotionCode = if (s.isNullOrBlank()) null else s.toString()
            }
        })
        findViewById<LinearLayout>(ViewIds.layout_ali_pay).clickWithDebounce {
            paymentChannel = 0
            findViewById<CheckBox>(ViewIds.cb_ali_pay).isChecked = true
            findViewById<CheckBox>(ViewIds.cb_wx_pay).isChecked = false
        }
        findViewById<LinearLayout>(ViewIds.layout_wx_pay).clickWithDebounce {
            paymentChannel = 1
            findViewById<CheckBox>(ViewIds.cb_ali_pay).isChecked = false
            findViewById<CheckBox>(ViewIds.cb_wx_pay).isChecked = true
        }

        findViewById<Button>(ViewIds.bt_pay).setOnClickListener(::onPayButtonClick)
    }

    override fun observeData() {
        // A new LiveData holds no value, so this screen never receives a code left over from an
        // earlier payment.
        PayHelper.payResult = MutableLiveData()
        PayHelper.payResult.observe(this, ::onPayResultCode)

        viewModel.errorMessage.observe(this, ::onPayError)
        viewModel.aliPayResult.observe(this, ::onAliPayResult)
        viewModel.wechatPayResult.observe(this, ::onWechatPayResult)
        viewModel.buildOrderResult.observe(this, ::onOrderCreated)
    }

    private fun onPayButtonClick(view: View) {
        startPayment()
    }

    /**
     * -2 means cancelled, -1 means failed and 0 means completed; any other code only hides the
     * loading view.
     */
    private fun onPayResultCode(resultCode: Int?) {
        hideLoading()
        when (resultCode) {
            -2 -> Toaster.postLongToast("支付取消")
            -1 -> Toaster.postLongToast("支付失败")
            0 -> {
                Toaster.postLongToast("支付完成")
                // Success is not trusted yet: startPayment re-syncs the order with the server and
                // leaves the screen only if that sync returns true.
                startPayment()
            }
        }
    }

    private fun onPayError(message: String) {
        hideLoading()
        Toaster.postLongToast(message)
    }

    private fun onAliPayResult(result: AliPayBean) {
        showLoading()
        PayHelper.aliPay(this, result.result)
    }

    /**
     * With no payment detail the flow stops here; otherwise the loading view stays up until the
     * payment result code arrives.
     */
    private fun onWechatPayResult(result: WechatPayBean) {
        val detail = result.result
        if (detail == null) {
            hideLoading()
        } else {
            val request = PayReq()
            request.appId = AppSwitchStore.wxAppId
            request.partnerId = detail.partnerid
            request.prepayId = detail.prepayid
            request.packageValue = "Sign=WXPay"
            request.nonceStr = detail.noncestr
            request.timeStamp = detail.timestamp
            request.sign = detail.sign
            App.getInstance().getWxApi().sendReq(request)
        }
    }

    private fun startPayment() = launch {
        if (orderId == null) {
            if (serialNumber == null) {
                hideLoading()
            } else {
                showLoading()
                buildOrderTask(viewModel, serialNumber!!, colorIndex, promotionCode, changeClothes, false)
            }
        } else {
            showLoading()
            // True means nothing is left to pay, so the screen closes; false starts a new payment
            // on the chosen channel.
            val ok = viewModel.synchronizeOrderState(orderId!!)
            if (ok) {
                hideLoading()
                // When opened from order details, the order id is returned to that screen as the
                // result; from anywhere else, onBackPressed rebuilds the order screens.
                if (from == "OrderDetailsActivity") {
                    setResult(RESULT_OK, Intent().putExtra("order_id", orderId))
                    finish()
                }else{
                    onBackPressed()
                }

            } else {
                // 0 = Alipay, 1 = WeChat Pay
                when (paymentChannel) {
                    0 -> viewModel.launch { AliPayCoroutine(viewModel, orderId!!).run() }
                    1 -> viewModel.launch { WxPayCoroutine(viewModel, orderId!!).run() }
                }
            }
        }
    }

    /**
     * The promotion input is made non-clickable once the order exists.
     */
    private fun onOrderCreated(result: BuildOrderResult) {
        findViewById<EditText>(ViewIds.et_promotion_code).isClickable = false
        orderId = result.order_id
        // Without a code, payment goes straight on; with one, the reduced price is shown and the
        // user must press pay again.
        if (promotionCode == null) {
            startPayment()
        } else {
            hideLoading()

            promotionCode = null
            // The old fee goes into the struck-through price first, for example 1990 as ¥19.9, and
            // is then replaced by the server's pay_fee.
            findViewById<TextView>(ViewIds.tv_original_price).text = "¥${fee / 100f}"

            fee = result.pay_fee

            findViewById<FrameLayout>(ViewIds.layout_promotion_price).apply {
                visibility = View.VISIBLE
            }
            findViewById<TextView>(ViewIds.tv_promotion_price).text = "¥${result.promotion_price / 100f}"

            AppUtils.setPriceText(
                findViewById<TextView>(ViewIds.tv_price), fee,
                16, 30,
                "#363636"
            )
        }
    }

    /**
     * With an order, the stack is cleared and rebuilt as the order list with that order's details
     * on top, and then this screen finishes.
     */
    override fun onBackPressed() {
        if (orderId != null) {
            ActivityStack.finishOtherActivities(this)
            val intents = arrayOf(
                Intent(this, OrderActivity::class.java),
                Intent(this, OrderDetailsActivity::class.java).putExtra("orderId", orderId)
            )
            startActivities(intents)
        }
        super.onBackPressed()
    }

}
