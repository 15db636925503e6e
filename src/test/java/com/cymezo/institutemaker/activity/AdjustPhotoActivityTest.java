/*
 * Drives the adjust screen under Robolectric and checks the extras that reach PreviewActivity.
 * Each test reaches the adjust screen through PhotoFlow.toAdjust with a generated face picture,
 * then taps through the background, clothes or beauty panels. It compares the preview's
 * colorIndex, clothesKey, fairLevel and result image with what the adjust screen started from.
 * Tests that change the shared server (withdrawn clothes, beauty version, a stopped server) reset
 * it in a finally block, because AppHost.server() is static and later tests reuse it.
 */
package com.cymezo.institutemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.cymezo.IDphotomaker.R;
import com.cymezo.comm.model.AppSwitch;
import com.cymezo.comm.model.FairLevel;
import com.cymezo.comm.model.IdphotoResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.util.KvStore;
import apphost.AppHost;

/** Job 7: the adjust screen (background colour, clothes, beauty) and on to the preview. */
@RunWith(RobolectricTestRunner.class)
public class AdjustPhotoActivityTest {
    /**
     * Gives each test a fresh folder, so face() can create me.png without clashing with an earlier
     * test's file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    final AppHost host = new AppHost();

    /**
     * Writes the picture into the temporary folder. Calling this twice in one test would fail,
     * because TemporaryFolder.newFile refuses a name that already exists.
     */
    File face() throws Exception {
        return PhotoFlow.picture(folder.newFile("me.png"), Color.rgb(230, 190, 160), true);
    }

    /**
     * Taps the n-th view with that id and then only settles the host, so callers that trigger a
     * server request must wait for loading themselves.
     */
    void tap(String idName, int n) throws Exception {
        host.tap(idName, n);
        host.settle();
    }

    /**
     * Reads the image url of the first result entry; this throws if the intent has no result extra
     * or its list is empty.
     */
    String firstImageUrl(Intent intent) {
        return ((IdphotoResult) intent.getSerializableExtra("result")).getResult().get(0).getImage_url();
    }

    @Test
    public void chosenColourAndClothesGoToPreview() throws Exception {
        // Keeps the cut-out url the adjust screen started with, so the end of the test can show
        // that the preview carries a different image.
        String cutOut = firstImageUrl(PhotoFlow.toAdjust(host, face()).getIntent());
        PhotoFlow.tap(host, "iv_change_background");
        // Taps the second colour swatch, which the preview reports as colorIndex 1: this tap index
        // counts from 1 and the extra counts from 0.
        tap("round_color_view", 2);
        PhotoFlow.tap(host, "iv_confirm");
        PhotoFlow.tap(host, "iv_change_clothes");
        // The second body item is clothes 101; the first is the no-formal-wear choice.
        tap("layout_body", 2);
        // Choosing clothes starts a remake on the server, and confirming before loading ends could
        // pass on the old result.
        PhotoFlow.waitUntil(host, () -> !PhotoFlow.loading(host));
        PhotoFlow.tap(host, "iv_confirm");
        PhotoFlow.tap(host, "bt_preview");

        assertTrue(host.top() instanceof PreviewActivity);
        Intent preview = host.top().getIntent();
        assertEquals(1, preview.getIntExtra("colorIndex", -1));
        assertEquals("101", preview.getStringExtra("clothesKey"));
        assertEquals("101", ((IdphotoResult) preview.getSerializableExtra("result")).getResult().get(0).getCloth_id());
        assertNotEquals(cutOut, firstImageUrl(preview));
    }

    @Test
    public void failedRemakeRevertsTheClothes() throws Exception {
        // Marks clothes 101 as withdrawn so the remake fails. The finally block clears it because
        // the server is shared with later tests.
        AppHost.server().setClothesWithdrawn("101", true);
        try {
            PhotoFlow.toAdjust(host, face());
            PhotoFlow.tap(host, "iv_change_clothes");
            tap("layout_body", 2);
            PhotoFlow.waitUntil(host, () -> !PhotoFlow.loading(host));
            assertEquals("换装失败，请重试", ShadowToast.getTextOfLatestToast());
            // "no formal wear" is selected again
            assertEquals(View.GONE, host.find("layout_body", 1, View.class).findViewById(R.id.v_line).getVisibility());
            PhotoFlow.tap(host, "iv_confirm");
            PhotoFlow.tap(host, "bt_preview");
            // -1 is the clothesKey sent when no clothes are chosen, so the failed choice was not
            // carried into the preview.
            assertEquals("-1", host.top().getIntent().getStringExtra("clothesKey"));

            // the failure is not kept: once the server makes the clothes again, choosing them again makes them
            host.back();
            host.settle();
            AppHost.server().setClothesWithdrawn("101", false);
            Thread.sleep(600); // the app's buttons ignore a second tap within half a second
            PhotoFlow.tap(host, "iv_change_clothes");
            tap("layout_body", 2);
            PhotoFlow.waitUntil(host, () -> !PhotoFlow.loading(host));
            PhotoFlow.tap(host, "iv_confirm");
            PhotoFlow.tap(host, "bt_preview");
            assertEquals("101", host.top().getIntent().getStringExtra("clothesKey"));
        } finally {
            AppHost.server().setClothesWithdrawn("101", false);
        }
    }

    @Test
    public void clothesOpenedBeforeTheyLoadShowTheFirstGroup() throws Exception {
        // Takes the adjust intent from a normal run, so a copy can be relaunched while the server
        // is down.
        Intent adjust = PhotoFlow.toAdjust(host, face()).getIntent();
        // Keeps the port so the server comes back where the app's base url still points.
        int port = java.net.URI.create(AppHost.server().baseUrl()).getPort();
        AppHost.server().stop(); // a slow network: the clothes arrive after the dialog is open
        try {
            host.launch(new Intent(adjust), null, -1);
            // performClick runs at once with no settling, so the dialog is open before any clothes
            // can arrive.
            AppHost.clickable(host.find("iv_change_clothes", 1, View.class)).performClick();
        } finally {
            AppHost.restartServer(port);
        }
        RecyclerView groups = host.find("rv_clothes_group", 1, RecyclerView.class);
        // Waits for the groups that arrive after the restart; the next assertion checks the
        // already-open dialog then filled its list from the first group.
        PhotoFlow.waitUntil(host, () -> groups.getAdapter().getItemCount() > 0);
        assertEquals("no formal wear, 101, 102", 3, host.find("rv_clothes", 1, RecyclerView.class).getAdapter().getItemCount());
    }

    @Test
    public void autoBeautyWithoutStoredSettingsKeepsTheScreen() throws Exception {
        PhotoFlow.toAdjust(host, face());
        // Removes the stored AppSwitch after the screen is open, so auto beauty runs without
        // stored settings and must leave the adjust screen in place.
        KvStore.kv.remove(AppSwitch.class.getName());
        PhotoFlow.tap(host, "iv_beauty");
        PhotoFlow.tap(host, "iv_auto_beauty");
        assertTrue(host.top() instanceof AdjustPhotoActivity);
        assertTrue(host.find("seek_bar_1", 1, SeekBar.class).isShown());
    }

    @Test
    public void beautyIsAppliedByTheLibraryWhenVersionsMatch() throws Exception {
        String cutOut = firstImageUrl(PhotoFlow.toAdjust(host, face()).getIntent());
        PhotoFlow.tap(host, "iv_beauty");
        PhotoFlow.tap(host, "iv_auto_beauty");
        SeekBar skinSoft = host.find("seek_bar_1", 1, SeekBar.class);
        skinSoft.setProgress(50);
        // setProgress alone does not fire onStopTrackingTouch, so the listener is called by hand
        // as if a drag had ended.
        shadowOf(skinSoft).getOnSeekBarChangeListener().onStopTrackingTouch(skinSoft);
        host.waitFor(3000);
        PhotoFlow.tap(host, "iv_confirm");
        PhotoFlow.tap(host, "iv_confirm");
        PhotoFlow.tap(host, "bt_preview");

        Intent preview = host.top().getIntent();
        // A progress of 50 reaches the preview as skinsoft 5, one tenth of the slider value.
        assertEquals(5, ((FairLevel) preview.getParcelableExtra("fairLevel")).getSkinsoft());
        // The same url shows the beauty was applied on the device and not remade by the server.
        assertEquals(cutOut, firstImageUrl(preview));
    }

    @Test
    public void beautyIsRemadeByTheServerWhenVersionsDiffer() throws Exception {
        // Beauty version 2 on the server makes auto beauty go through the server; the finally
        // block puts back version 1.
        AppHost.server().setBeautyVersion(2);
        try {
            String cutOut = firstImageUrl(PhotoFlow.toAdjust(host, face()).getIntent());
            PhotoFlow.tap(host, "iv_beauty");
            PhotoFlow.tap(host, "iv_auto_beauty");
            PhotoFlow.waitUntil(host, () -> !PhotoFlow.loading(host));
            PhotoFlow.tap(host, "iv_confirm");
            PhotoFlow.tap(host, "iv_confirm");
            PhotoFlow.tap(host, "bt_preview");

            Intent preview = host.top().getIntent();
            // Auto beauty with no slider moved gives skinsoft 3, and the url differs because the
            // server remade the image.
            assertEquals(3, ((FairLevel) preview.getParcelableExtra("fairLevel")).getSkinsoft());
            assertNotEquals(cutOut, firstImageUrl(preview));
        } finally {
            AppHost.server().setBeautyVersion(1);
        }
    }
}
