/*
 * Opens the print page from a paid all-colour order after choosing its second photo. It checks the
 * page URL's query parameters, then calls three JS bridge methods and checks how the app answers.
 * The app answers through a javascript: URL loaded into the WebView, through a toast, and by going
 * back to main.
 */
package com.cymezo.institutemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ids.ViewIds;
import app.util.KvStore;
import apphost.AppHost;

/** Job 12: the print platform page reached from a paid order, and its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class PrintPlatformActivityTest {
    final AppHost host = new AppHost();

    void tap(String id, int n) throws Exception {
        Fixtures.tap(host, id, n);
    }

    @Test
    public void pageLoadsWithItsParametersAndBridgeAnswers() throws Exception {
        Fixtures.startToMain(host);
        String serial = Fixtures.serialNumber();
        // With -1 the order has several photos, so the print button asks for one; the second photo
        // matches index 1 of url_print below.
        String orderId = Fixtures.order(serial, -1);
        AppHost.server().markPaid(orderId);
        host.launch(new Intent(host.top(), OrderDetailsActivity.class).putExtra("orderId", orderId), host.top(), -1);
        Fixtures.idle(host);
        tap("bt_right", 1);
        tap("iv_photo", 2);
        tap("bt_confirm", 1);
        assertTrue(host.top() instanceof PrintPlatformActivity);
        WebView web = host.top().findViewById(ViewIds.web_view);
        Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
        String sheet = AppHost.server().order(orderId).getAsJsonArray("url_print").get(1).getAsString();
        assertEquals(sheet, page.getQueryParameter("image_url"));
        // The token parameter is "Bearer 1:" followed by the stored user key.
        assertEquals("Bearer 1:" + KvStore.kv.getString("user_key", null), page.getQueryParameter("token"));
        assertEquals("alipay", page.getQueryParameter("payment"));

        // The app answers the request with the sheet's file name, the part after the last '/', so
        // ".../x/b.jpg" would give "b.jpg".
        host.js("payment.requestImage", new String[]{"{\"name\":\"张三\",\"phone\":\"13800000000\",\"printNumber\":2,\"serialNumber\":\"" + serial + "\"}"});
        Fixtures.idle(host);
        assertEquals("javascript:__onAppMessage({type:'uploadImage',value:'" + sheet.substring(sheet.lastIndexOf('/') + 1) + "'})",
                shadowOf(web).getLastLoadedUrl());
        // PayTask answers not paid, so the app shows the failure toast and reports payResult false
        // to the page.
        host.js("payment.askAliRequest", new String[]{"out_trade_no=" + orderId});
        Fixtures.idle(host);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:__onAppMessage({type:'payResult',value:false})", shadowOf(web).getLastLoadedUrl());
        // moreOrder leaves the page for main; the 500 ms wait lets the switch finish.
        host.js("payment.moreOrder", new String[0]);
        host.waitFor(500);
        assertTrue(host.top() instanceof MainActivity);
    }
}
