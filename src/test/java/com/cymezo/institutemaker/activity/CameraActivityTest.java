/*
 * Runs the camera screen end to end under Robolectric, where the picture the camera takes is the
 * file named by the idphoto.camera.picture system property. Each test starts the app and opens the
 * camera, either from the home screen or by launching CameraActivity directly. It answers the
 * permission prompt reached through Linpermission and taps iv_take_photo. It then checks where the
 * flow ends: the adjust screen with spec, upload key and result; the camera screen with an error
 * image; or a toast carrying the server's message.
 */
package com.cymezo.institutemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymezo.IDphotomaker.R;
import com.cymezo.comm.model.IdphotoResult;
import com.cymezo.comm.model.PhotoParams;
import com.cymezo.comm.model.SpecInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import apphost.AppHost;

/** Job 5: the camera screen takes a picture, the server cuts it out, the adjust screen opens. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    /**
     * A fresh folder per test for the generated pictures.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    final AppHost host = new AppHost();

    @Test
    public void pictureWithChosenSpecIsCutOutForAdjust() throws Exception {
        // The path is read at capture time from this property, so it must be set before the
        // capture tap.
        System.setProperty("idphoto.camera.picture", PhotoFlow.picture(folder.newFile("me.png"), Color.rgb(230, 190, 160), true).getPath());
        host.startApp();
        PhotoFlow.tap(host, "tv_confirm");
        // Confirming the first-run dialog and waiting for MainActivity plus one more second lets
        // start-up requests finish before the home screen is used.
        PhotoFlow.waitUntil(host, () -> host.top() instanceof MainActivity);
        host.waitFor(1000);
        PhotoFlow.tap(host, "iv_take_photo");
        PhotoFlow.tap(host, "layout_spec");
        // Searches for 二寸 so the test can check that it was picked and that its spec id, 2,
        // reaches the adjust screen.
        host.find("et_search_input", 1, TextView.class).setText("二寸");
        PhotoFlow.tap(host, "bt_search");
        PhotoFlow.waitUntil(host, () -> !PhotoFlow.loading(host));
        PhotoFlow.tap(host, "tv_spec_name");
        assertEquals("已选规格：二寸", host.find("tv_spec_name", 1, TextView.class).getText().toString());
        // Permissions must be granted and settled before the capture tap; the denied-permissions
        // test shows the camera stays closed otherwise.
        PhotoFlow.tap(host, "Linpermission");
        host.answerPermissions(true);
        host.settle();
        PhotoFlow.tap(host, "iv_take_photo");
        PhotoFlow.waitUntil(host, () -> host.top() instanceof AdjustPhotoActivity);

        Intent intent = host.top().getIntent();
        assertEquals(2, ((SpecInfo) intent.getSerializableExtra("specInfo")).getPhoto_params().getSpec_id());
        // An imgKey starting with upload- shows the picture went through the server upload, and
        // result code 200 shows the cut-out succeeded.
        assertTrue(intent.getStringExtra("imgKey").startsWith("upload-"));
        assertEquals(200, ((IdphotoResult) intent.getSerializableExtra("result")).getCode());
    }

    @Test
    public void withoutSpecTheServersFirstSpecIsUsed() throws Exception {
        File me = PhotoFlow.picture(folder.newFile("me.png"), Color.rgb(230, 190, 160), true);
        System.setProperty("idphoto.camera.picture", me.getPath());
        host.startApp();
        // Launching the camera directly skips choosing a spec, so iv_no_spec shows and the
        // server's first spec, id 1, is used.
        host.launch(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class), null, -1);
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.iv_no_spec).getVisibility());
        PhotoFlow.tap(host, "Linpermission");
        host.answerPermissions(true);
        host.settle();
        PhotoFlow.tap(host, "iv_take_photo");
        PhotoFlow.waitUntil(host, () -> host.top() instanceof AdjustPhotoActivity);
        assertEquals(1, ((SpecInfo) host.top().getIntent().getSerializableExtra("specInfo")).getPhoto_params().getSpec_id());
    }

    @Test
    public void deniedPermissionsLeaveTheCameraClosedAndTheAlbumShut() throws Exception {
        System.setProperty("idphoto.camera.picture", PhotoFlow.picture(folder.newFile("me.png"), Color.RED, true).getPath());
        host.startApp();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class), null, -1);
        PhotoFlow.tap(host, "Linpermission");
        // After a denial, Linpermission stays visible and a capture tap, given three seconds, must
        // not leave the camera screen.
        host.answerPermissions(false);
        host.settle();
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.Linpermission).getVisibility());
        PhotoFlow.tap(host, "iv_take_photo");
        host.waitFor(3000);
        assertTrue(host.top() instanceof CameraActivity);

        // The album asks for permission on its own; denying it keeps the camera on top.
        PhotoFlow.tap(host, "layout_album");
        host.answerPermissions(false);
        host.settle();
        assertTrue(host.top() instanceof CameraActivity);
    }

    @Test
    public void noFaceAndInvalidPhotoShowTheirImages() throws Exception {
        // Both a plain picture and a file that is not an image bring up the error image, each with
        // its own drawable.
        File plain = PhotoFlow.picture(folder.newFile("wall.png"), Color.BLUE, false);
        File broken = folder.newFile("broken.png");
        Files.write(broken.toPath(), "not an image".getBytes());
        System.setProperty("idphoto.camera.picture", plain.getPath());
        host.startApp();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class), null, -1);
        PhotoFlow.tap(host, "Linpermission");
        host.answerPermissions(true);
        host.settle();
        // One ImageView serves both errors, so it is found once and its drawable is compared by
        // resource id.
        ImageView error = host.top().findViewById(R.id.iv_error_meg);

        PhotoFlow.tap(host, "iv_take_photo");
        PhotoFlow.waitUntil(host, () -> error.getVisibility() == View.VISIBLE);
        assertEquals(R.mipmap.no_face, shadowOf(error.getDrawable()).getCreatedFromResId());
        // The error image hides itself after six seconds, so the second capture's image is not a
        // leftover from the first.
        host.waitFor(6000);
        assertEquals(View.GONE, error.getVisibility());

        // Only the property changes, because the path is read again at each capture.
        System.setProperty("idphoto.camera.picture", broken.getPath());
        PhotoFlow.tap(host, "iv_take_photo");
        PhotoFlow.waitUntil(host, () -> error.getVisibility() == View.VISIBLE);
        assertEquals(R.mipmap.photo_invalid, shadowOf(error.getDrawable()).getCreatedFromResId());
        assertTrue(host.top() instanceof CameraActivity);
    }

    @Test
    public void failedCutOutToastsTheServersError() throws Exception {
        System.setProperty("idphoto.camera.picture", PhotoFlow.picture(folder.newFile("me.png"), Color.RED, true).getPath());
        // Spec id 99 is unknown to the server, so the cut-out request fails.
        PhotoParams withdrawn = new PhotoParams();
        withdrawn.setSpec_id(99);
        withdrawn.setSpec_name("已下架规格");
        host.startApp();
        // Passing specInfo in the launch intent bypasses the spec list.
        host.launch(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)
                .putExtra("specInfo", new SpecInfo(false, Collections.emptyList(), withdrawn, false)), null, -1);
        PhotoFlow.tap(host, "Linpermission");
        host.answerPermissions(true);
        host.settle();
        PhotoFlow.tap(host, "iv_take_photo");
        // Waits for that toast, then checks that the error image stays hidden, so a server error
        // is kept apart from a photo error.
        PhotoFlow.waitUntil(host, () -> "规格不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("规格不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof CameraActivity);
        assertFalse(host.top().findViewById(R.id.iv_error_meg).isShown());
    }
}
