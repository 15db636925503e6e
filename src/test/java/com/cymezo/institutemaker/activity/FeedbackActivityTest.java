/*
 * Tests the feedback screen in three ways. A full run starts at the customer-service tab, adds
 * photos from the in-app gallery and checks what the replacement server received. A second run
 * stops the server before submitting. A third checks the four-photo limit of the photo list. The
 * tests read the list directly from feedback.adapter.dataList, where a null entry is the add slot.
 */
package com.cymezo.institutemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import app.idphoto.task.FeedbackAddImageCallback;
import app.util.KvStore;
import apphost.AppHost;

/** Job 15: feedback, from the customer service tab, with photos from the in-app gallery. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FeedbackActivityTest {
    final AppHost host = new AppHost();
    /**
     * Folder for the library photos used by the first test.
     */
    @Rule
    public final TemporaryFolder photos = new TemporaryFolder();

    /**
     * Spaces taps with 800 ms of host time rather than Fixtures.tap's real-time gap.
     */
    void tap(String id, int n) throws Exception {
        host.tap(id, n);
        host.waitFor(800);
    }

    @Test
    public void feedbackWithTwoGalleryPhotosReachesTheServer() throws Exception {
        // Three PNGs that differ in one pixel. For i = 2 the value 0x1fe0000 keeps only its low 24
        // bits, 0xfe0000, in an RGB image.
        for (int i = 1; i <= 3; i++) {
            BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
            image.setRGB(5, 5, 0xff0000 * i);
            ImageIO.write(image, "png", new File(photos.getRoot(), "p" + i + ".png"));
        }
        System.setProperty("idphoto.photo.library", photos.getRoot().getPath());
        // Stored consent flags skip the privacy dialog, so startApp reaches the home screen.
        KvStore.kv.putBoolean("showPrivacyDialog", false);
        KvStore.INSTANCE.putInt("privacy_agreements_version", 1);
        host.startApp();
        host.waitFor(6000);
        tap("navigation_service", 1);
        tap("iv_feedback", 1);
        tap("iv_photo", 1);
        host.answerPermissions(true);
        host.waitFor(1000);
        tap("v_selector", 1);
        tap("tv_done", 1);
        tap("iv_photo", 1);
        tap("v_selector", 2);
        tap("tv_done", 1);
        FeedbackActivity feedback = (FeedbackActivity) host.top();
        // Two photos plus the add slot make three entries, while the server counts only the two
        // photos.
        assertEquals(3, feedback.adapter.dataList.size());

        host.find("et_describe", 1, EditText.class).setText("保存的照片找不到");
        host.find("et_contact", 1, EditText.class).setText("13800000000");
        tap("bt_feedback", 1);
        host.waitFor(3000);
        List<JsonObject> received = AppHost.server().feedback();
        JsonObject last = received.get(received.size() - 1);
        assertEquals("保存的照片找不到", last.get("content").getAsString());
        assertEquals("13800000000", last.get("user_contact").getAsString());
        assertEquals(2, last.get("photos").getAsInt());
        assertTrue(feedback.isFinishing());
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerEndsInAnErrorMessage() throws Exception {
        int port = java.net.URI.create(AppHost.server().baseUrl()).getPort();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class), null, -1);
        host.find("et_describe", 1, EditText.class).setText("保存的照片找不到");
        // The screen is already open when the server stops, so only the submit request finds no
        // server.
        AppHost.server().stop();
        try {
            tap("bt_feedback", 1);
            // Ten seconds lets the request fail before the finally block restarts the server.
            host.waitFor(10000);
        } finally {
            AppHost.restartServer(port);
        }
        assertEquals("未知错误，请重试", ShadowToast.getTextOfLatestToast());
        // The loading dialog closes and the screen stays open for a retry.
        assertFalse(((FeedbackActivity) host.top()).loadingDialog.isShow());
        assertFalse(host.top().isFinishing());
    }

    @Test
    public void fourPhotosRefuseAFifthAndRemovingOneBringsBackTheAddSlot() throws Exception {
        AppHost.server();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class), null, -1);
        FeedbackActivity feedback = (FeedbackActivity) host.top();
        Uri[] uris = new Uri[5];
        for (int i = 0; i < 5; i++) {
            uris[i] = Uri.parse("content://media/external/images/media/" + (i + 1));
            // Adds five photos straight through the gallery's callback; the list keeps the first
            // four and drops the fifth.
            new FeedbackAddImageCallback(feedback).invoke(uris[i], "");
        }
        host.settle();
        assertEquals(Arrays.asList(uris[0], uris[1], uris[2], uris[3]), feedback.adapter.dataList);

        // The first removal turns that place into a null add slot instead of shrinking the list.
        // The second removal drops a photo and keeps a single null at the front.
        tap("iv_remove", 1);
        assertEquals(Arrays.asList(null, uris[1], uris[2], uris[3]), feedback.adapter.dataList);
        tap("iv_remove", 1);
        assertEquals(Arrays.asList(null, uris[2], uris[3]), feedback.adapter.dataList);
        assertNull(feedback.adapter.dataList.get(0));
        assertFalse(host.top().isFinishing());
    }
}
