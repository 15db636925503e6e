/*
 * Checks the orders tab with one unpaid and one paid order made through Fixtures and marked on the
 * server. It opens an order from its row, pays the unpaid one and deletes it after the confirm
 * popup. Rows are picked by their place in the list: row 1 is the order made second, so the list
 * is expected to show the newest order first.
 */
package com.cymezo.institutemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apphost.AppHost;

/** Job 10: the orders list and its rows' actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    /**
     * Each test gets its own host, so activity stacks never carry over between tests.
     */
    final AppHost host = new AppHost();

    /**
     * n chooses which match of the view id to tap, counting from 1, as the row numbers below show.
     */
    void tap(String id, int n) throws Exception {
        Fixtures.tap(host, id, n);
    }

    @Test
    public void rowsPayCancelAndOpenTheirOrders() throws Exception {
        Fixtures.startToMain(host);
        String unpaid = Fixtures.order(Fixtures.serialNumber(), 0);
        String paid = Fixtures.order(Fixtures.serialNumber(), 1);
        // Only the second order is marked paid, so the two rows must show different states and
        // buttons.
        AppHost.server().markPaid(paid);
        tap("navigation_order", 1);
        assertTrue(host.top() instanceof OrderActivity);
        assertEquals("订单号：" + paid, host.find("tv_order_id", 1, TextView.class).getText().toString());
        assertEquals("已付款", host.find("tv_order_state", 1, TextView.class).getText().toString());
        // A paid row's left button offers saving instead of cancelling, unlike the unpaid row 2
        // used below.
        assertEquals("保存电子照", host.find("bt_left", 1, TextView.class).getText().toString());
        assertEquals("未付款", host.find("tv_order_state", 2, TextView.class).getText().toString());

        tap("tv_spec_name", 1);
        assertTrue(host.top() instanceof OrderDetailsActivity);
        assertEquals(paid, host.find("tv_order_id", 1, TextView.class).getText().toString());
        host.back();
        host.settle();

        // On the unpaid row the right button opens payment for that row's order number.
        tap("bt_right", 2);
        assertTrue(host.top() instanceof PayActivity);
        assertEquals("订单号：" + unpaid, host.find("tv_order_id", 1, TextView.class).getText().toString());
        // The pay screen is finished directly rather than by back, and settle lets the list come
        // to the front again.
        host.top().finish();
        host.settle();

        tap("bt_left", 2);
        assertEquals("确认删除订单吗？", host.find("tv_title", 1, TextView.class).getText().toString());
        tap("tv_confirm", 1);
        assertNull(AppHost.server().order(unpaid));
        // One row is left, so the list drops the deleted order without being reopened.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) host.top().findViewById(app.ids.ViewIds.rv_order)).getAdapter().getItemCount());
    }
}
