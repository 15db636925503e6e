// Stand-in for the Alipay SDK's PayTask (billing is not rebuilt): payV2 answers unpaid (resultStatus 6001, user cancelled) unless a test's own call has switched it to answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean answerPaid = false;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    // Blocking call in the real SDK; returns the result map read by AliPayResult (resultStatus, result, memo)
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerPaid) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }

    // Only tests call this: makes every later payV2 answer paid (true) or unpaid (false)
    public static void setAnswerPaidForTest(boolean paid) {
        answerPaid = paid;
    }
}
