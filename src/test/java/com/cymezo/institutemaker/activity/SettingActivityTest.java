/*
 * Opens settings from main with consent already stored, and checks where each row leads. Rows can
 * lead to a share chooser, web pages, a clipboard copy or a download. Withdrawing consent and
 * deleting the account must both finish main, clear the store and restart at the splash's notice.
 * For the delete, the server is then queried with the old key.
 */
package com.cymezo.institutemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.util.KvStore;
import apphost.AppHost;

/** Job 16: settings, from the home tab's settings button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SettingActivityTest {
    final AppHost host = new AppHost();
    /**
     * Kept so the reset tests can check that main was destroyed.
     */
    Activity main;

    void openSettings() throws Exception {
        // Marks the privacy dialog as seen and the agreement version as 1, so startup reaches main
        // without asking; the 6000 ms wait covers the splash.
        KvStore.kv.putBoolean("showPrivacyDialog", false);
        KvStore.INSTANCE.putInt("privacy_agreements_version", 1);
        host.startApp();
        host.waitFor(6000);
        main = host.top();
        tap("iv_setting");
        assertTrue(host.top() instanceof SettingActivity);
    }

    void tap(String id) throws Exception {
        host.tap(id, 1);
        host.waitFor(600);
    }

    String webUrl() {
        assertTrue(host.top() instanceof WebActivity);
        return host.top().getIntent().getStringExtra("url");
    }

    void back() throws Exception {
        host.back();
        host.waitFor(600);
    }

    /**
     * After a reset the splash shows its notice titled "温馨提示" again because the stored consent and
     * user key are gone.
     */
    void endsAtTheSplashWithTheStoreCleared() {
        assertTrue(host.top() instanceof SplashActivity);
        assertTrue(main.isDestroyed());
        assertNull(KvStore.kv.getString("user_key", null));
        assertEquals("温馨提示", host.find("tv_title", 1, TextView.class).getText().toString());
    }

    @Test
    public void eachRowDoesItsJob() throws Exception {
        openSettings();
        tap("layout_recommend");
        // The share is the last intent sent outside the app, wrapped in a chooser.
        String share = host.sentOutside().get(host.sentOutside().size() - 1);
        assertTrue(share, share.startsWith("android.intent.action.CHOOSER") && share.contains("http://share.example/mobile"));

        tap("layout_app_info");
        assertEquals("https://info.example/app/", webUrl());
        back();

        tap("layout_copy_user_id");
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals(KvStore.kv.getString("user_id", null), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功~", ShadowToast.getTextOfLatestToast());

        tap("tv_privacy");
        assertEquals("https://portal.example/privacy.html", webUrl());
        // The privacy page's top button reads "撤回", the withdraw action used in the next test.
        assertEquals("撤回", host.find("txtSave", 1, TextView.class).getText().toString());
        back();

        tap("ll_person");
        // The personal-info page carries the user key in its URL; its top button starts an export
        // download.
        assertTrue(webUrl().contains("User-Key=" + KvStore.kv.getString("user_key", null)));
        tap("txtSave");
        host.waitFor(1000);
        ShadowDownloadManager downloads = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class));
        ShadowDownloadManager.ShadowRequest export = Shadow.extract(downloads.getRequest(downloads.getRequestCount() - 1));
        // The export URI is the server base with "/api/V2/" swapped for the file path, so
        // ".../api/V2/" with user id 7 becomes ".../files/personal-7.xls".
        assertEquals(AppHost.server().baseUrl().replace("/api/V2/", "/files/personal-" + KvStore.kv.getString("user_id", null) + ".xls"),
                export.getUri().toString());
        back();

        tap("ll_other");
        assertTrue(webUrl().startsWith("https://portal.example/agreement.html"));
    }

    @Test
    public void withdrawingConsentRestartsAtTheSplash() throws Exception {
        openSettings();
        tap("tv_privacy");
        tap("txtSave");
        // button1 is the positive button of the confirm alert.
        tap("button1");
        endsAtTheSplashWithTheStoreCleared();
    }

    @Test
    public void deletingTheAccountRestartsAtTheSplashAndTheServerForgetsTheUser() throws Exception {
        openSettings();
        String userKey = KvStore.kv.getString("user_key", null);
        tap("layout_delete_account");
        tap("tv_confirm");
        host.waitFor(2000);
        endsAtTheSplashWithTheStoreCleared();
        // The deleted user's old key now gets code 401 in the response body.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHost.server().baseUrl() + "personal_info/excel").openConnection();
        connection.setRequestProperty("User-Key", userKey);
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":401"));
        }
    }
}
