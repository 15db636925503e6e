/*
 * Tests the change-background tool from the home screen to PayActivity. A photo placed in a
 * temporary photo library is picked in the in-app gallery, uploaded, shown on three background
 * colours and paid for. The Fixtures helpers start the app at MainActivity, space taps apart and
 * wait for loading dialogs. cornerIs reads the shown photo's top-left pixel to tell which
 * background the server image carries. The error tests break the photo either before it is
 * uploaded or before it is read, and check the resulting toast.
 */
package com.cymezo.institutemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.ids.ViewIds;
import apphost.AppHost;

/** Job 13: the change-background tool from the home screen to PayActivity. */
@RunWith(RobolectricTestRunner.class)
public class ChangeBackgroundActivityTest {
    final AppHost host = new AppHost();

    /**
     * Every tap goes through Fixtures.tap, which spaces taps 600 ms of real time apart and waits
     * for loading to end.
     */
    void tap(String id, int n) throws Exception {
        Fixtures.tap(host, id, n);
    }

    /**
     * Grants storage permission before the gallery opens, so no prompt interrupts. It then waits
     * for ChangeBackgroundActivity's loading dialog to close, which happens whether the upload
     * succeeded or failed.
     */
    void upload(File photo) throws Exception {
        Fixtures.startToMain(host);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        Fixtures.library(photo);
        tap("iv_change_background", 1);
        tap("tv_upload", 1);
        Fixtures.pickFirstInGallery(host);
        Fixtures.waitUntil(host, () -> !(((ChangeBackgroundActivity) host.top()).loadingDialog.isShow()));
    }

    /** The top-left pixel of the photo shown is near that colour (the server's images are JPEGs). */
    boolean cornerIs(int colour) {
        Drawable shown = host.find("adjust_photo_view", 1, ImageView.class).getDrawable();
        // A drawable that is not a bitmap gives pixel 0, which only matches a colour whose
        // channels are each within 8 of zero.
        int pixel = shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getPixel(0, 0) : 0;
        // Shifts 0, 8 and 16 compare blue, green and red and ignore alpha. For example, colour
        // 0xffffff against pixel 0xfff8f9fb gives differences 4, 6 and 7, so it passes.
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((colour >> shift & 0xff) - (pixel >> shift & 0xff)) > 8) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void uploadShowsColoursAndPaysForOne() throws Exception {
        upload(Fixtures.photo(300, 400));
        RecyclerView colours = host.top().findViewById(ViewIds.rv_background_color);
        assertEquals(3, colours.getAdapter().getItemCount());
        // waitUntil returns the condition's last value, so assertTrue fails if the colour has not
        // appeared within 40 s.
        assertTrue(Fixtures.waitUntil(host, () -> cornerIs(0xffffff)));
        tap("round_color_view", 2);
        assertTrue(Fixtures.waitUntil(host, () -> cornerIs(-12349733)));
        tap("bt_save", 1);
        // One colour costs 5.0 on the button and 500 in the fee extra, so fees count in
        // hundredths.
        assertEquals("支付5.0保存电子照", host.find("bt_pay", 1, TextView.class).getText().toString());
        tap("bt_pay", 1);
        assertTrue(host.top() instanceof PayActivity);
        Intent pay = host.top().getIntent();
        assertEquals(1, pay.getIntExtra("colorIndex", 0));
        assertEquals(500, pay.getIntExtra("fee", 0));
        // The order id text has the four-character prefix 订单号： before the serial number, which
        // substring(4) strips.
        assertEquals(pay.getStringExtra("serialNumber"),
                host.find("tv_order_id", 1, TextView.class).getText().toString().substring(4));
    }

    @Test
    public void allColoursPassTheirFeeAndBackStepsThePanelsBack() throws Exception {
        upload(Fixtures.photo(300, 400));
        tap("bt_save", 1);
        tap("layout_all_color_service", 1);
        assertEquals("支付9.9保存电子照", host.find("bt_pay", 1, TextView.class).getText().toString());
        tap("bt_pay", 1);
        Intent pay = host.top().getIntent();
        // The all-colours service sends colorIndex -1 and fee 990.
        assertEquals(-1, pay.getIntExtra("colorIndex", 0));
        assertEquals(990, pay.getIntExtra("fee", 0));
        // Finishing PayActivity returns to the payment panel, where layout_one_color switches back
        // to the single-colour fee.
        host.top().finish();
        host.settle();
        tap("layout_one_color", 1);
        tap("bt_pay", 1);
        assertEquals(500, host.top().getIntent().getIntExtra("fee", 0));
        host.top().finish();
        host.settle();
        // Each back steps one panel: from payment to save, then from save to upload.
        host.back();
        assertTrue(host.find("bt_save", 1, View.class).isShown());
        host.back();
        assertTrue(host.find("tv_upload", 1, View.class).isShown());
    }

    @Test
    public void photoTheServerCannotReadIsRefusedWithItsMessage() throws Exception {
        // Text saved under a .jpg name uploads but is refused by the server, and the upload button
        // shows again.
        File notAnImage = File.createTempFile("broken", ".jpg");
        Files.write(notAnImage.toPath(), "not an image".getBytes());
        upload(notAnImage);
        assertEquals("照片不合格，请重新上传", ShadowToast.getTextOfLatestToast());
        assertTrue(host.find("tv_upload", 1, View.class).isShown());
    }

    @Test
    public void photoThatCannotBeReadIsAnUploadFailure() throws Exception {
        Fixtures.startToMain(host);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        Fixtures.library(Fixtures.photo(300, 400));
        tap("iv_change_background", 1);
        tap("tv_upload", 1);
        // Deleting the files after the gallery opens but before a photo is picked makes the
        // device-side read fail, giving the upload-failure toast rather than the server's refusal.
        for (File photo : new File(System.getProperty("idphoto.photo.library")).listFiles()) {
            Files.delete(photo.toPath()); // gone from the device before it is read
        }
        Fixtures.pickFirstInGallery(host);
        Fixtures.waitUntil(host, () -> !(((ChangeBackgroundActivity) host.top()).loadingDialog.isShow()));
        assertEquals("上传失败，请重试", ShadowToast.getTextOfLatestToast());
    }
}
