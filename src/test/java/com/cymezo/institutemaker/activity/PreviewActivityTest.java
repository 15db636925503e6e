/*
 * Reaches the preview screen from the launcher with a drawn face picture and works its save and
 * print tabs. Saving makes a paid order at once when the server needs no payment, or else asks for
 * options and opens pay. Printing opens the print platform, directly for one colour or after a
 * colour is chosen. The server's payment switch is shared by every test and is put back in a
 * finally block.
 */
package com.cymezo.institutemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.cymezo.IDphotomaker.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apphost.AppHost;

/** Job 8: the preview's two tabs, save (free order, or save options and pay) and print (to the print platform). */
@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    /**
     * Holds the picture file the camera is made to return, deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    final AppHost host = new AppHost();

    /**
     * A skin-coloured oval on a clear background passes the cut-out; the 2000 ms wait lets the
     * preview finish loading.
     */
    void toPreview() throws Exception {
        PhotoFlow.toAdjust(host, PhotoFlow.picture(folder.newFile("me.png"), Color.rgb(230, 190, 160), true));
        PhotoFlow.tap(host, "bt_preview");
        host.waitFor(2000);
    }

    @Test
    public void saveWithoutPaymentOpensTheFreeOrdersDetails() throws Exception {
        // The switch lives on the shared server, so it is restored in finally even when an
        // assertion fails.
        AppHost.server().setHavePay(false);
        try {
            toPreview();
            // This tab is tapped by its label, the print-layout tab, not by a view id.
            PhotoFlow.tap(host, "冲印排版");
            ImageView sheet = host.find("iv_print_photo", 1, ImageView.class);
            PhotoFlow.waitUntil(host, () -> sheet.getDrawable() != null);
            assertNotNull(sheet.getDrawable());
            // The print-layout tab hides the adjusted photo view.
            assertEquals(View.GONE, host.top().findViewById(R.id.adjust_photo_view).getVisibility());
            PhotoFlow.tap(host, "iv_save_photo_btn");
            PhotoFlow.waitUntil(host, () -> host.top() instanceof OrderDetailsActivity);

            String orderId = host.top().getIntent().getStringExtra("orderId");
            // Without payment the new order is already paid on the server when its details open.
            assertTrue(AppHost.server().order(orderId).get("order_state").getAsBoolean());
        } finally {
            AppHost.server().setHavePay(true);
        }
    }

    @Test
    public void saveWithPaymentOpensPayForTheChosenOptions() throws Exception {
        toPreview();
        PhotoFlow.tap(host, "iv_save_photo_btn");
        // Picking the all-colour service gives colorIndex -1 and fee 1490 in the asserted extras.
        PhotoFlow.tap(host, "layout_all_color_service");
        PhotoFlow.tap(host, "bt_confirm_pay");
        PhotoFlow.waitUntil(host, () -> host.top() instanceof PayActivity);

        Intent pay = host.top().getIntent();
        assertTrue(pay.getStringExtra("serialNumber").startsWith("SN"));
        assertEquals(-1, pay.getIntExtra("colorIndex", 0));
        assertEquals(1490, pay.getIntExtra("fee", 0));
        assertEquals("PreviewActivity", pay.getStringExtra("from"));
    }

    @Test
    public void printOneColourOrTheChosenOfSeveralOpensThePrintPlatform() throws Exception {
        toPreview();
        PhotoFlow.tap(host, "iv_print_photo_btn");
        PhotoFlow.waitUntil(host, () -> host.top() instanceof PrintPlatformActivity);
        // A single-colour print sends background number 0.
        assertEquals(0, host.top().getIntent().getIntExtra("backNumber", -1));
        assertTrue(host.top().getIntent().getStringExtra("url").contains("image_url="));
        host.back();
        host.settle();

        PhotoFlow.tap(host, "iv_save_photo_btn");
        // Choosing all colours and then closing the dialog makes the next print ask which colour
        // to use.
        PhotoFlow.tap(host, "layout_all_color_service");
        PhotoFlow.tap(host, "iv_close");
        PhotoFlow.tap(host, "iv_print_photo_btn");
        PhotoFlow.waitUntil(host, () -> !PhotoFlow.loading(host));
        // The third photo in the chooser gives background number 2, counted from 0.
        AppHost.clickable(host.find("iv_photo", 3, View.class)).performClick();
        PhotoFlow.tap(host, "bt_confirm");
        PhotoFlow.waitUntil(host, () -> host.top() instanceof PrintPlatformActivity);
        assertEquals(2, host.top().getIntent().getIntExtra("backNumber", -1));
        assertTrue(host.top().getIntent().getStringExtra("serialNumber").startsWith("SN"));
    }
}
