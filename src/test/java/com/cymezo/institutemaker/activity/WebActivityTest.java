package com.cymezo.institutemaker.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cymezo.comm.util.PermissionGrantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.dialog.PhotoDownloadTask;
import app.glide.AppSwitchStore;
import app.util.KvStore;
import apphost.AppHost;

/** Job 17: the in-app browser, opened as the settings rows open it (extra "url"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WebActivityTest {
    final AppHost host = new AppHost();

    WebView open(String url) throws Exception {
        // Consent and agreement version 1 are preset so the start reaches the main screen without
        // dialogs.
        KvStore.kv.putBoolean("showPrivacyDialog", false);
        KvStore.INSTANCE.putInt("privacy_agreements_version", 1);
        host.startApp();
        host.waitFor(6000);
        host.launch(new Intent(host.top(), WebActivity.class).putExtra("url", url), host.top(), -1);
        host.settle();
        return host.find("web_view", 1, WebView.class);
    }

    /**
     * The first part names the web-view event to raise and the second the view it goes to. The
     * wait lets the app react.
     */
    void command(String... parts) throws Exception {
        host.command(parts);
        host.waitFor(600);
    }

    static Set<String> saved() {
        // File.list() gives null when the folder does not exist, which counts as nothing saved.
        String[] names = PhotoDownloadTask.Companion.getDownloadSaveDir().list();
        return new HashSet<>(Arrays.asList(names == null ? new String[0] : names));
    }

    String longPressImageAndSave() throws Exception {
        // The image is served by the test server: ".../api/V2/" in the base URL becomes
        // ".../static/banner-1.png".
        String image = AppHost.server().baseUrl().replace("api/V2/", "static/banner-1.png");
        command("webimage", "web_view", image);
        assertEquals("图片选项", host.find("alertTitle", 1, TextView.class).getText().toString());
        // button1 is the dialog's positive button, which saves the image.
        AppHost.clickable(host.find("button1", 1, View.class)).performClick();
        host.settle();
        // Saving asks for the storage permission before anything is written.
        assertTrue(host.top() instanceof PermissionGrantActivity);
        return image;
    }

    @Test
    public void pageLoadsAndALongPressedImageIsSaved() throws Exception {
        WebView web = open("https://info.example/app/");
        assertEquals("https://info.example/app/", shadowOf(web).getLastLoadedUrl());
        command("page", "web_view");
        assertEquals("「证件照研究院」", host.find("tv_title", 1, TextView.class).getText().toString());
        // The "page" event ends the load: the title comes from the page and the progress bar
        // hides.
        assertEquals(View.INVISIBLE, host.top().findViewById(app.ids.ViewIds.progress_bar).getVisibility());

        // Only files added since this snapshot count, as earlier tests may have saved into the
        // same folder.
        Set<String> before = saved();
        String image = longPressImageAndSave();
        host.answerPermissions(true);
        host.waitFor(2000);
        assertTrue(host.top() instanceof WebActivity);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Set<String> added = saved();
        added.removeAll(before);
        assertEquals(1, added.size());
        // The saved file must hold exactly the bytes the server serves for that image.
        try (InputStream in = new URL(image).openStream()) {
            assertArrayEquals(in.readAllBytes(),
                    Files.readAllBytes(new File(PhotoDownloadTask.Companion.getDownloadSaveDir(), added.iterator().next()).toPath()));
        }
    }

    @Test
    public void savingWithTheStoragePermissionDeniedSavesNothing() throws Exception {
        open("https://info.example/app/");
        command("page", "web_view");
        Set<String> before = saved();
        longPressImageAndSave();
        host.answerPermissions(false);
        host.waitFor(2000);
        assertTrue(host.top() instanceof WebActivity);
        // With the permission denied, the folder stays unchanged and no success toast shows.
        assertEquals(before, saved());
        assertNotEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksGoWhereTheCodeRoutesThem() throws Exception {
        open("https://info.example/app/");
        command("page", "web_view");
        // Phone links go to the dialer outside the app.
        command("weblink", "web_view", "tel:400-800-0000");
        assertEquals("android.intent.action.DIAL tel:400-800-0000", host.sentOutside().get(host.sentOutside().size() - 1));
        // An .apk link is handed to another app to view.
        command("weblink", "web_view", "https://download.example/app.apk");
        assertEquals("android.intent.action.VIEW https://download.example/app.apk", host.sentOutside().get(host.sentOutside().size() - 1));
        // An image on that storage host opens in a new WebActivity with the link as its "url"
        // extra.
        command("weblink", "web_view", "https://idphoto.oss-cn-hangzhou.aliyuncs.com/photo.jpg");
        assertTrue(host.top() instanceof WebActivity);
        assertEquals("https://idphoto.oss-cn-hangzhou.aliyuncs.com/photo.jpg", host.top().getIntent().getStringExtra("url"));
        // Any other link loads in the same web view.
        command("weblink", "web_view", "https://info.example/app/next.html");
        assertEquals("https://info.example/app/next.html", shadowOf(host.find("web_view", 1, WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void fileChooserAsksForTheStoragePermissionFirst() throws Exception {
        app.glide.AppSwitchStore.readStorageDeniedCount = 0; // an in-memory count that other tests of this JVM raise
        open("https://info.example/app/");
        command("page", "web_view");
        command("webfile", "web_view");
        assertTrue(host.top() instanceof PermissionGrantActivity);
        host.answerPermissions(true);
        host.waitFor(600);
        assertTrue(host.top() instanceof WebActivity);
        // Once granted, the chooser opens straight away as a GET_CONTENT intent.
        command("webfile", "web_view");
        assertTrue(host.sentOutside().get(host.sentOutside().size() - 1).startsWith("android.intent.action.GET_CONTENT"));
    }

    @Test
    public void offlineTheAgreementOpensTheBundledPage() throws Exception {
        KvStore.kv.putBoolean("showPrivacyDialog", false);
        host.startApp();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Giving every network empty capabilities makes the app see no connection, so the
        // agreement falls back to the page bundled in the assets.
        for (Network network : connectivity.getAllNetworks()) {
            shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance());
        }
        host.launch(new Intent(host.top(), WebActivity.class).putExtra("url", AppSwitchStore.agreementUrl), host.top(), -1);
        host.settle();
        assertEquals("file:///android_asset/privacy/index.html",
                shadowOf(host.find("web_view", 1, WebView.class)).getLastLoadedUrl());
    }
}
