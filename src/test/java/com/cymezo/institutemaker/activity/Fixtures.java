package com.cymezo.institutemaker.activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import android.view.View;

import com.cymezo.gallery.activity.GalleryActivity;

import app.idphoto.task.BaseActivity;
import app.util.KvStore;
import apphost.AppHost;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** What the tests of the order screens start from: the app at its main screen (consent given, user key and app
 *  switch fetched), a photo, and a serial number made on the replacement server as the camera flow makes it. */
final class Fixtures {
    /**
     * One client for the tests' own calls to the server, made outside the app.
     */
    static final OkHttpClient http = new OkHttpClient();

    static void startToMain(AppHost host) throws Exception {
        KvStore.kv.putBoolean("showPrivacyDialog", false);
        host.startApp();
        waitUntil(host, () -> host.top() instanceof MainActivity);
    }

    /** Lets the app run until the condition holds (network answers and image work take real time), at most 40 s. */
    static boolean waitUntil(AppHost host, java.util.function.BooleanSupplier condition) throws Exception {
        // The cap is 200 waits of 200 ms, 40 s in all. The last check is returned so callers can
        // assert on it.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            host.waitFor(200);
        }
        return condition.getAsBoolean();
    }

    /**
     * Static, so the spacing also holds between taps of different tests in the same JVM.
     */
    static long lastTap;

    /** Taps the n-th view of that id and lets the app work until no loading dialog shows. The app's click
     *  debounce counts real time (500 ms), so taps are at least 600 ms of real time apart. */
    static void tap(AppHost host, String id, int n) throws Exception {
        // max(0, ...) keeps the sleep from going negative, since Thread.sleep throws on a negative
        // time.
        Thread.sleep(Math.max(0, lastTap + 600 - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
        host.tap(id, n);
        idle(host);
    }

    /** Lets the app run a second, then until the top screen shows no loading dialog. */
    static void idle(AppHost host) throws Exception {
        host.waitFor(1000);
        // A screen that is not a BaseActivity, or that has no loading dialog, counts as idle.
        waitUntil(host, () -> !(host.top() instanceof BaseActivity) || ((BaseActivity) host.top()).loadingDialog == null
                || !((BaseActivity) host.top()).loadingDialog.isShow());
    }

    /** A PNG photo of that size: a shaded oval (not one plain colour) on a transparent background. */
    static File photo(int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // dx and dy run from -1 at the edges to 1. Points with dx² + dy² above 0.8 stay
                // fully transparent.
                double dx = (x - width / 2.0) / (width / 2.0), dy = (y - height / 2.0) / (height / 2.0);
                // Red rises with x, green with y, and blue is fixed at 90. At the centre of
                // 300x400, red is 150*255/300 = 127 and green is 127.
                image.setRGB(x, y, dx * dx + dy * dy > 0.8 ? 0 : 0xff000000 | (x * 255 / width) << 16 | (y * 255 / height) << 8 | 90);
            }
        }
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Uploads a photo and makes its serial number for spec 1 (一寸, three colours). */
    static String serialNumber() throws Exception {
        String base = AppHost.server().baseUrl();
        JsonObject oss = call(new Request.Builder().url(base + "original_oss_url").build());
        // The photo bytes are PUT to the upload URL the server handed out, and the key from the
        // same answer names them below.
        http.newCall(new Request.Builder().url(oss.get("url").getAsString())
                .put(RequestBody.create(Files.readAllBytes(photo(300, 400).toPath()), null)).build()).execute().close();
        String body = "{\"img_key\":\"" + oss.get("key").getAsString() + "\",\"spec_id\":1,\"need_resize\":true}";
        JsonObject serial = call(new Request.Builder().url(base + "cutout_beauty_cut/serial_number")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build());
        return serial.getAsJsonObject("result").get("serial_number").getAsString();
    }

    /** Makes that photo the only one of the device's photo library (the --photos folder of ./start). */
    static void library(File photo) throws Exception {
        // A new folder on each call, so the library holds only this photo. The app's gallery reads
        // the folder from the system property.
        File folder = Files.createTempDirectory("library").toFile();
        Files.copy(photo.toPath(), new File(folder, photo.getName()).toPath());
        System.setProperty("idphoto.photo.library", folder.getPath());
    }

    /** In the in-app gallery the app has opened: selects the first photo and taps "完成". */
    static void pickFirstInGallery(AppHost host) throws Exception {
        if (!(host.top() instanceof GalleryActivity)) {
            throw new IllegalStateException("the gallery is not open: " + host.top());
        }
        tap(host, "v_selector", 1);
        tap(host, "tv_done", 1);
    }

    /** Orders that serial number for one colour (colorIndex) as PayActivity does, unpaid; returns the order id. */
    static String order(String serialNumber, int colorIndex) throws Exception {
        // colorIndex -1 orders all colours.
        String body = "{\"serial_number\":\"" + serialNumber + "\",\"is_fair\":true,\"back_number\":" + colorIndex + "}";
        return call(new Request.Builder().url(AppHost.server().baseUrl() + "ele_order")
                .header("User-Key", KvStore.kv.getString("user_key", ""))
                .post(RequestBody.create(body, MediaType.get("application/json"))).build()).get("order_id").getAsString();
    }

    /** The user's orders on the server, newest first. */
    static JsonArray orders() throws Exception {
        return call(new Request.Builder().url(AppHost.server().baseUrl() + "multi_back_ele_order?order_state=all")
                .header("User-Key", KvStore.kv.getString("user_key", "")).build())
                .getAsJsonArray("order_list_final_ordered");
    }

    static JsonObject call(Request request) throws Exception {
        try (okhttp3.Response response = http.newCall(request).execute()) {
            // The body must be a JSON object, or parsing throws.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
