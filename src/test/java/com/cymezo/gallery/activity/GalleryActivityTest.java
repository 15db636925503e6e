/*
 * Points the app's photo library at a temporary folder through the idphoto.photo.library system
 * property, fills it with plain-colour pictures and drives the in-app gallery through AppHost. The
 * first test opens the album from the camera screen, passes the permission screen and checks the
 * grid and the album list. It then picks the second photo, previews it and expects the cut-out on
 * the adjust screen to be red. The second test opens the gallery directly and checks that it asks
 * for read storage before loading the single photo.
 */
package com.cymezo.gallery.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cymezo.IDphotomaker.R;
import com.cymezo.comm.model.IdphotoResult;
import com.cymezo.comm.util.PermissionGrantActivity;
import com.cymezo.institutemaker.activity.AdjustPhotoActivity;
import com.cymezo.institutemaker.activity.CameraActivity;
import com.cymezo.institutemaker.activity.PhotoFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

import apphost.AppHost;

/** Job 6: the camera's album button, the in-app gallery over the device's photo library, preview and done. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    final AppHost host = new AppHost();

    @Test
    public void pickedPhotoIsCutOutForAdjust() throws Exception {
        File camera = folder.newFolder("Camera");
        // Red is made 60 s older than green; the test later expects the second grid cell to be
        // red, so the grid lists the newest photo first.
        PhotoFlow.picture(new File(camera, "red.png"), Color.RED, true).setLastModified(System.currentTimeMillis() - 60_000);
        PhotoFlow.picture(new File(camera, "green.png"), Color.GREEN, true);
        System.setProperty("idphoto.photo.library", folder.getRoot().getPath());
        host.startApp();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class), null, -1);
        PhotoFlow.tap(host, "layout_album");
        // The album button first leads to PermissionGrantActivity; answering yes lets it continue
        // to the gallery.
        assertTrue(host.top() instanceof PermissionGrantActivity);
        host.answerPermissions(true);
        host.settle();
        assertTrue(host.top() instanceof GalleryActivity);
        RecyclerView grid = host.find("rv_photos", 1, RecyclerView.class);
        PhotoFlow.waitUntil(host, () -> grid.getAdapter().getItemCount() > 0);
        assertEquals(2, grid.getAdapter().getItemCount());
        PhotoFlow.tap(host, "tv_album_items");
        assertEquals(2, ((RecyclerView) host.find("rv_album_items", 1, View.class)).getAdapter().getItemCount());
        // Tapping the second album name should close the album list, which is checked by its root
        // view going GONE.
        AppHost.clickable(host.find("tv_album_name", 2, View.class)).performClick();
        host.waitFor(500);
        assertEquals(View.GONE, host.top().findViewById(R.id.root_view_album_items).getVisibility());

        AppHost.clickable(host.find("v_selector", 2, View.class)).performClick();
        host.settle();
        PhotoFlow.tap(host, "tv_preview");
        assertTrue(host.top() instanceof PreviewActivity);
        PhotoFlow.tap(host, "tv_done");
        PhotoFlow.waitUntil(host, () -> host.top() instanceof AdjustPhotoActivity);
        IdphotoResult result = (IdphotoResult) host.top().getIntent().getSerializableExtra("result");
        // The result's first image URL is read directly with ImageIO, and its centre pixel shows
        // which source colour was cut out.
        BufferedImage cutOut = ImageIO.read(new URL(result.getResult().get(0).getImage_url()));
        int centre = cutOut.getRGB(cutOut.getWidth() / 2, cutOut.getHeight() / 2);
        // getRGB returns ARGB, so 0xFFFF0000 is opaque pure red.
        assertEquals("the older (red) photo was picked", 0xFFFF0000, centre);
    }

    @Test
    public void galleryWithoutReadPermissionAsksForItThenLoads() throws Exception {
        PhotoFlow.picture(new File(folder.newFolder("Camera"), "red.png"), Color.RED, true);
        System.setProperty("idphoto.photo.library", folder.getRoot().getPath());
        host.startApp();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class), null, -1);
        host.settle();
        // Opening the gallery directly must leave exactly one pending request, for
        // READ_EXTERNAL_STORAGE, until it is answered.
        assertArrayEquals(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, host.pendingPermissions().requestedPermissions);
        host.answerPermissions(true);
        host.settle();
        RecyclerView grid = host.find("rv_photos", 1, RecyclerView.class);
        PhotoFlow.waitUntil(host, () -> grid.getAdapter().getItemCount() > 0);
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
