/*
 * Tests the crop tool from the home screen. Spec 一寸 is searched and chosen, and a generated photo
 * is picked from a temporary library. The crop screen then either makes an order on the
 * replacement server, or CropHomeActivity refuses the photo. chooseAndGoCrop finishes by waiting
 * until CropHomeActivity is no longer on top or any toast has shown, so it covers both outcomes.
 */
package com.cymezo.institutemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

import apphost.AppHost;

/** Job 14: the crop tool, from the home screen's crop button to the crop order. */
@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {
    final AppHost host = new AppHost();

    void tap(String id, int n) throws Exception {
        Fixtures.tap(host, id, n);
    }

    /** Home -> crop, spec 一寸 chosen, that photo picked, then "去裁剪". */
    void chooseAndGoCrop(File photo) throws Exception {
        Fixtures.startToMain(host);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        Fixtures.library(photo);
        tap("iv_crop", 1);
        host.find("et_search_input", 1, EditText.class).setText("一寸");
        tap("bt_search", 1);
        // The second tv_spec_name is the search result; the first is the label that then shows the
        // chosen spec.
        tap("tv_spec_name", 2);
        assertEquals("已选规格：一寸", host.find("tv_spec_name", 1, TextView.class).getText().toString());
        tap("tv_upload", 1);
        Fixtures.pickFirstInGallery(host);
        assertTrue(host.find("tv_replace", 1, View.class).isShown());
        tap("bt_confirm", 1);
        Fixtures.waitUntil(host, () -> !(host.top() instanceof CropHomeActivity) || ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void cropMakesACropOrderOfTheSpecSize() throws Exception {
        chooseAndGoCrop(Fixtures.photo(600, 800));
        assertTrue(host.top() instanceof CropActivity);
        // The original width, 600, is passed on to the crop screen.
        assertEquals(600, host.top().getIntent().getIntExtra("originalWidth", 0));
        Fixtures.waitUntil(host, () -> !((CropActivity) host.top()).loadingDialog.isShow());
        tap("bt_confirm", 1);
        Fixtures.waitUntil(host, () -> host.top() instanceof PayActivity);
        assertTrue(host.top() instanceof PayActivity);
        String orderId = host.top().getIntent().getStringExtra("orderId");
        // Reads the order back from the server to check its spec name and the size of the cropped
        // image.
        JsonObject order = AppHost.server().order(orderId);
        assertEquals("一寸", order.get("spec_name").getAsString());
        assertEquals("订单号：" + orderId, host.find("tv_order_id", 1, TextView.class).getText().toString());
        BufferedImage cropped = ImageIO.read(new URL(order.getAsJsonArray("url").get(0).getAsString()));
        // 295 by 413 pixels is the 一寸 size the server crops to.
        assertEquals(295, cropped.getWidth());
        assertEquals(413, cropped.getHeight());
    }

    @Test
    public void photoSmallerThanTheSpecIsNotCropped() throws Exception {
        // A 200-pixel width is below the spec's 295, so the home screen refuses with a toast and
        // stays on top.
        chooseAndGoCrop(Fixtures.photo(200, 300));
        assertEquals("原图宽度小于规格宽度，不可裁剪", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof CropHomeActivity);
    }
}
