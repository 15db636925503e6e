/*
 * Tests the pay screen opened as the preview screen opens it, for one colour at fee 990, which
 * shows as ¥9.9. Tapping pay creates the server order, checks any promotion code and then asks
 * PayTask. PayTask answers not paid here, so the server flag decides whether pay goes on to the
 * order's details. The flag is set with markPaid.
 */
package com.cymezo.institutemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apphost.AppHost;

/** Job 9: pay for a serial number made on the preview screen. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    final AppHost host = new AppHost();

    /**
     * Puts PayTask's test answer back to false after every test, so no test leaves it on for the
     * next.
     */
    @After
    public void unpaid() {
        PayTask.setAnswerPaidForTest(false);
    }

    /** Opens PayActivity as the preview screen does (one colour, fee 9.90). */
    String openPay() throws Exception {
        Fixtures.startToMain(host);
        String serial = Fixtures.serialNumber();
        Intent intent = new Intent(host.top(), PayActivity.class).putExtra("serialNumber", serial)
                .putExtra("colorIndex", 0).putExtra("isChangeClothes", false).putExtra("fee", 990)
                .putExtra("from", "PreviewActivity");
        host.launch(intent, host.top(), -1);
        host.settle();
        return serial;
    }

    void tapPay() throws Exception {
        Fixtures.tap(host, "bt_pay", 1);
    }

    @Test
    public void alipayCancelledLeavesOrderUnpaidThenPaidOrderOpens() throws Exception {
        String serial = openPay();
        assertEquals("订单号：" + serial, host.find("tv_order_id", 1, TextView.class).getText().toString());
        assertEquals("¥9.9", host.find("tv_price", 1, TextView.class).getText().toString().replace(" ", ""));
        // The WeChat pay layout stays hidden on this screen.
        assertFalse(host.top().findViewById(app.ids.ViewIds.layout_wx_pay).isShown());
        // The first tap makes the order; the cancelled payment leaves it unpaid and keeps the pay
        // screen.
        tapPay();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        JsonObject order = Fixtures.orders().get(0).getAsJsonObject();
        assertEquals(serial, order.get("serial_number").getAsString());
        assertFalse(AppHost.server().order(order.get("order_id").getAsString()).get("order_state").getAsBoolean());
        assertTrue(host.top() instanceof PayActivity);

        // A second tap with the server order now paid goes to that order's details instead of
        // asking again.
        AppHost.server().markPaid(order.get("order_id").getAsString());
        tapPay();
        assertTrue(host.top() instanceof OrderDetailsActivity);
        assertEquals(order.get("order_id").getAsString(), host.find("tv_order_id", 1, TextView.class).getText().toString());
        assertEquals("订单已付款", host.find("tv_order_state", 1, TextView.class).getText().toString());
    }

    @Test
    public void acceptedPromotionCodeLowersThePrice() throws Exception {
        openPay();
        host.find("et_promotion_code", 1, EditText.class).setText("VIP100");
        // The code is checked on the pay tap: VIP100 takes 100 off, 990 − 100 = 890, so the price
        // reads ¥8.9 and the discount ¥1.0.
        tapPay();
        assertEquals("¥8.9", host.find("tv_price", 1, TextView.class).getText().toString().replace(" ", ""));
        assertEquals("¥1.0", host.find("tv_promotion_price", 1, TextView.class).getText().toString());
        // The created order is stored at the lowered fee.
        assertEquals(890, Fixtures.orders().get(0).getAsJsonObject().get("fee").getAsInt());
    }

    @Test
    public void refusedPromotionCodeMakesNoOrder() throws Exception {
        openPay();
        host.find("et_promotion_code", 1, EditText.class).setText("NOPE");
        // A refused code stops before any order is created and keeps the pay screen.
        tapPay();
        assertEquals("优惠码无效", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Fixtures.orders().size());
        assertTrue(host.top() instanceof PayActivity);
    }
}
