/*
 * Drives a single order's details screen, which is opened straight from main with an order id. The
 * tests pay an unpaid order, then use the paid order's options to copy the extraction code, mail
 * it and open print. Other tests cancel with a confirm popup, or save every colour's photo and
 * count the new files. The server's record stays the reference for states, codes and mails.
 */
package com.cymezo.institutemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.dialog.PhotoDownloadTask;
import apphost.AppHost;

/** Job 11: one order's details and what can be done with it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {
    final AppHost host = new AppHost();

    /**
     * Starts the details screen for one order from whatever activity is on top, then lets its
     * loading finish before any assertion reads the views.
     */
    void open(String orderId) throws Exception {
        host.launch(new Intent(host.top(), OrderDetailsActivity.class).putExtra("orderId", orderId), host.top(), -1);
        Fixtures.idle(host);
    }

    void tap(String id) throws Exception {
        Fixtures.tap(host, id, 1);
    }

    /**
     * Reads the first view with that id as text, which is enough because the details screen shows
     * one order.
     */
    String text(String id) {
        return host.find(id, 1, TextView.class).getText().toString();
    }

    @Test
    public void payThenSaveMailCopyCodeAndPrint() throws Exception {
        Fixtures.startToMain(host);
        String orderId = Fixtures.order(Fixtures.serialNumber(), 0);
        open(orderId);
        assertEquals(orderId, text("tv_order_id"));
        assertEquals("订单待付款", text("tv_order_state"));
        assertEquals("295x413px", text("tv_spec_px"));
        // The order is marked paid on the server before tapping pay, so the pay check finds it
        // paid and returns to the details, which then show the new state.
        tap("bt_right");
        assertTrue(host.top() instanceof PayActivity);
        AppHost.server().markPaid(orderId);
        tap("bt_pay");
        assertTrue(host.top() instanceof OrderDetailsActivity);
        assertEquals("订单已付款", text("tv_order_state"));

        // On a paid order the left button opens the save options; on an unpaid one it cancels, as
        // the next test shows.
        tap("bt_left");
        tap("iv_extract_code");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String code = AppHost.server().order(orderId).get("extraction_code").getAsString();
        // Only the end of the clip is checked because the copied text holds more before the code.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("提取码: " + code));
        // The options panel is opened again because copying the code leaves it.
        tap("bt_left");
        host.find("et_mail", 1, EditText.class).setText("me@example.com");
        tap("iv_send_email");
        assertEquals("邮件已发送", ShadowToast.getTextOfLatestToast());
        // The newest mail the server received is the one this tap sent.
        JsonObject mail = AppHost.server().mails().get(AppHost.server().mails().size() - 1);
        assertEquals(orderId, mail.get("order_id").getAsString());
        assertEquals("me@example.com", mail.get("user_email").getAsString());

        // For this one-colour order the right button goes straight to the print page; an
        // all-colour order asks for a colour first.
        tap("bt_right");
        assertTrue(host.top() instanceof PrintPlatformActivity);
        assertTrue(((PrintPlatformActivity) host.top()).url.startsWith("https://print.example/ipd/?image_url="));
    }

    @Test
    public void cancelAsksFirstThenDeletesAndCloses() throws Exception {
        Fixtures.startToMain(host);
        String orderId = Fixtures.order(Fixtures.serialNumber(), 0);
        open(orderId);
        tap("bt_left");
        assertEquals("确认删除订单吗？", text("tv_title"));
        // Cancelling the popup keeps the order and the screen.
        tap("tv_cancel");
        assertTrue(host.top() instanceof OrderDetailsActivity);
        tap("bt_left");
        tap("tv_confirm");
        assertNull(AppHost.server().order(orderId));
        // After the delete the details screen closes and main is on top.
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void savingAllColoursDownloadsEveryPhotoToItsOwnFile() throws Exception {
        Fixtures.startToMain(host);
        String orderId = Fixtures.order(Fixtures.serialNumber(), -1);
        AppHost.server().markPaid(orderId);
        open(orderId);
        // The folder may not exist yet, when list() gives null; the names already there are saved
        // so that only files this test writes are counted.
        File dir = PhotoDownloadTask.Companion.getDownloadSaveDir();
        Set<String> before = new HashSet<>(Arrays.asList(dir.list() == null ? new String[0] : dir.list()));
        tap("bt_left");
        tap("iv_save_photo");
        // Grants the storage permission the save asks for.
        host.answerPermissions(true);
        // String.valueOf turns a missing toast into the text "null", so the wait only ends on the
        // save's own message.
        Fixtures.waitUntil(host, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("照片"));
        Set<String> saved = new HashSet<>(Arrays.asList(dir.list()));
        saved.removeAll(before);
        // Six new files, one per colour photo of the all-colour order.
        assertEquals(6, saved.size());
        assertEquals("照片已经保存至" + dir + "文件夹", ShadowToast.getTextOfLatestToast());
    }
}
