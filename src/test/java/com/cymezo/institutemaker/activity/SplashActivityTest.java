package com.cymezo.institutemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import app.util.KvStore;
import apphost.AppHost;

/** Job 1: the start, from the launcher activity through the privacy consent to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    final AppHost host = new AppHost();

    @Test
    public void firstRunAgreedReachesMainWithUserKey() throws Exception {
        host.startApp();
        assertTrue(host.top() instanceof SplashActivity);
        assertEquals("温馨提示", host.find("tv_title", 1, TextView.class).getText().toString());
        host.find("tv_confirm", 1, View.class).performClick();
        // Five seconds covers the user-key request before the main screen opens.
        host.waitFor(5000);
        assertTrue(host.top() instanceof MainActivity);
        assertNotNull(KvStore.kv.getString("user_key", null));
        assertFalse(KvStore.kv.getBoolean("showPrivacyDialog", true));
        assertNotNull(host.find("navigation_service", 1, View.class));
    }

    @Test
    public void refusedConsentEndsTheApp() throws Exception {
        host.startApp();
        host.find("tv_cancel", 1, View.class).performClick();
        host.settle();
        // Refusing kills the process. The consent flag stays true, so the dialog shows on the next
        // start.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(KvStore.kv.getBoolean("showPrivacyDialog", true));
    }

    @Test
    public void failingUserKeyCallIsRetried() throws Exception {
        KvStore.kv.putBoolean("showPrivacyDialog", false);
        // The port is kept so the server comes back on the address the app already uses.
        int port = java.net.URI.create(AppHost.server().baseUrl()).getPort();
        AppHost.server().stop();
        host.startApp();
        host.waitFor(1000);
        // With the server down the app stays on the splash, retrying instead of failing.
        assertTrue(host.top() instanceof SplashActivity);
        AppHost.restartServer(port);
        host.waitFor(5000);
        assertNotNull(KvStore.kv.getString("user_key", null));
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void newerPrivacyAgreementAsksAgain() throws Exception {
        KvStore.kv.putBoolean("showPrivacyDialog", false);
        // A stored version 0 is older than 1, so the update notice shows; confirming stores 1.
        KvStore.INSTANCE.putInt("privacy_agreements_version", 0);
        host.startApp();
        host.waitFor(1000);
        assertEquals("隐私协议更新通知", host.find("tv_title", 1, TextView.class).getText().toString());
        host.find("tv_confirm", 1, View.class).performClick();
        host.waitFor(5000);
        assertEquals(1, KvStore.kv.getInt("privacy_agreements_version", -1));
        assertTrue(host.top() instanceof MainActivity);
    }
}
