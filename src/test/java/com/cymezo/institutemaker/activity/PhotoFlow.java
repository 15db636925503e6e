package com.cymezo.institutemaker.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import com.cymezo.institutemaker.dialog.LoadingDialog;

import apphost.AppHost;

/** The user's steps the photo tests share: pictures to take or pick, taps, and the way from the launcher to the adjust screen. */
public final class PhotoFlow {
    private PhotoFlow() {
    }

    /** A picture file: a face (an oval on a clear background) in the given colour, or one plain colour all over. */
    public static File picture(File file, int color, boolean face) throws Exception {
        // A 120x160 picture. The face oval spans (25, 30) to (95, 120) and stays clear around it.
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        if (face) {
            Paint paint = new Paint();
            paint.setColor(color);
            new Canvas(bitmap).drawOval(25, 30, 95, 120, paint);
        } else {
            bitmap.eraseColor(color);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and keeps the transparent background; the quality value of 100 does
            // not apply to PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static void tap(AppHost host, String idName) throws Exception {
        host.tap(idName, 1);
        host.settle();
    }

    /** Lets the app run (virtual time, network in real time) until the condition holds, at most 60 s of app time. */
    public static void waitUntil(AppHost host, BooleanSupplier condition) throws Exception {
        // The cap is 300 waits of 200 ms, 60 s of app time. Unlike Fixtures.waitUntil, this
        // returns nothing, so callers must check the condition themselves.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            host.waitFor(200);
        }
    }

    /** Whether the app shows its loading popup (a server request or a photo load is under way). */
    public static boolean loading(AppHost host) {
        // The loading popup is found among the window roots, not inside the top activity.
        return host.roots().stream().anyMatch(view -> view instanceof LoadingDialog);
    }

    /** From the launcher: consent, home's take-photo button, the camera permission, one picture, the cut-out. */
    public static AdjustPhotoActivity toAdjust(AppHost host, File picture) throws Exception {
        // The app's camera hands back this file as the taken picture.
        System.setProperty("idphoto.camera.picture", picture.getPath());
        host.startApp();
        // Accepts the consent dialog shown at first start.
        tap(host, "tv_confirm");
        waitUntil(host, () -> host.top() instanceof MainActivity);
        // Lets the main screen finish its startup work before the first tap.
        host.waitFor(1000);
        // The first tap only opens the permission explanation. The system request is answered yes,
        // and the second tap takes the picture.
        tap(host, "iv_take_photo");
        tap(host, "Linpermission");
        host.answerPermissions(true);
        host.settle();
        tap(host, "iv_take_photo");
        waitUntil(host, () -> host.top() instanceof AdjustPhotoActivity && !loading(host));
        return (AdjustPhotoActivity) host.top();
    }
}
