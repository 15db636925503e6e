// Replacement for the app's server (https://api.photo-service.example/api/V2/, app.network.IdPhotoApi and
// DynamicUrlApi), which cannot be had here: a small HTTP server on loopback that does the work from its requests
// (user keys, uploads kept and served back, spec catalogue search, cut-out tasks, serial numbers, orders, feedback,
// mails, print keys). Its catalogue and settings are the plain data file apiserver/catalogue.json. The cut-out and
// beauty the real server computes are out of reach: a cut-out here is the uploaded photo sized to the spec, its plain
// background (what a flood fill from the border reaches in the top-left corner's colour) made transparent.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ApiServer {
    public static final String API_PATH = "/api/V2/";

    private final HttpServer http;
    private final JsonObject catalogue;
    private final String host;
    private final Map<String, byte[]> blobs = new ConcurrentHashMap<>();
    private final Map<String, String> users = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> tasks = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> serials = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private final Map<String, String> orderOwners = new ConcurrentHashMap<>();
    private final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    private final List<JsonObject> mails = new CopyOnWriteArrayList<>();
    private final java.util.Set<String> withdrawnClothes = ConcurrentHashMap.newKeySet();
    private final AtomicInteger counter = new AtomicInteger(1000);
    private final Gson gson = new Gson();

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("catalogue.json")) {
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts the server on a loopback port (0: any free port). */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    /** The base URL the app's setting (system property idphoto.api.url) points at. */
    public String baseUrl() {
        return host + API_PATH;
    }

    public void stop() {
        http.stop(0);
    }

    /** Feedback received, as posted (with "photos": the number of uploaded photos under its image_key). */
    public List<JsonObject> feedback() {
        return feedback;
    }

    public List<JsonObject> mails() {
        return mails;
    }

    public JsonObject order(String orderId) {
        return orders.get(orderId);
    }

    /** For tests only: marks an order paid, as the real payment platforms would. */
    public void markPaid(String orderId) {
        orders.get(orderId).addProperty("order_state", true);
    }

    /** For tests only: sets the beauty version the server answers (app_switch.server_beauty_version). */
    public void setBeautyVersion(int version) {
        catalogue.getAsJsonObject("app_switch").addProperty("server_beauty_version", version);
    }

    /** For tests only: withdraws a clothes item (the server no longer makes it) or puts it back. */
    public void setClothesWithdrawn(String clothesKey, boolean withdrawn) {
        if (withdrawn) {
            withdrawnClothes.add(clothesKey);
        } else {
            withdrawnClothes.remove(clothesKey);
        }
    }

    /** For tests only: switches the app's payment (app_switch.have_pay). */
    public void setHavePay(boolean havePay) {
        catalogue.getAsJsonObject("app_switch").addProperty("have_pay", havePay);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/static/")) {
                try (InputStream in = ApiServer.class.getResourceAsStream(path.substring(1))) {
                    if (in == null) {
                        send(ex, 404, "text/plain", new byte[0]);
                    } else {
                        send(ex, 200, "image/png", in.readAllBytes());
                    }
                }
                return;
            }
            if (path.startsWith("/oss/") || path.startsWith("/files/")) {
                String key = path.substring(path.indexOf('/', 1) + 1);
                if ("PUT".equals(ex.getRequestMethod()) || "POST".equals(ex.getRequestMethod())) {
                    // Any PUT or POST body is kept exactly as sent, with no signature,
                    // content-type or size check, and a later upload to the same key replaces it.
                    // Reads serve every key as image/jpeg, even the PNG cut-outs stored under
                    // made- keys.
                    blobs.put(key, ex.getRequestBody().readAllBytes());
                    send(ex, 200, "text/plain", new byte[0]);
                } else {
                    byte[] data = blobs.get(key);
                    send(ex, data == null ? 404 : 200, key.endsWith(".xls") ? "application/vnd.ms-excel" : "image/jpeg",
                            data == null ? new byte[0] : data);
                }
                return;
            }
            if (!path.startsWith(API_PATH)) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            String route = URLDecoder.decode(path.substring(API_PATH.length()), StandardCharsets.UTF_8);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            String query = ex.getRequestURI().getRawQuery();
            String userKey = ex.getRequestHeaders().getFirst("User-Key");
            JsonObject answer = route(ex.getRequestMethod(), route, query == null ? "" : query, request, userKey);
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private JsonObject route(String method, String route, String query, JsonObject req, String userKey) {
        Matcher m;
        boolean get = "GET".equals(method);
        if (get && route.equals("user_key")) {
            String key = UUID.randomUUID().toString().replace("-", "");
            String id = String.valueOf(counter.incrementAndGet());
            users.put(key, id);
            return ok().apply("user_key", key).apply("user_id", id).json;
        }
        if (get && route.equals("app_switch")) {
            return ok().merge(catalogue.getAsJsonObject("app_switch")).json;
        }
        if (get && route.equals("adver")) {
            return ok().apply("result", withHost(catalogue.get("ads"))).json;
        }
        if (get && route.equals("specs/hot/detail/group_url")) {
            JsonArray hot = new JsonArray();
            for (JsonElement id : catalogue.getAsJsonArray("hot_spec_ids")) {
                hot.add(spec(id.getAsInt()));
            }
            return ok().apply("result", hot).json;
        }
        if (get && route.equals("hot_specs")) {
            return ok().apply("result", catalogue.get("hot_search")).json;
        }
        if (get && (m = match("specs_by_id/(-?\\d+)", route)) != null) {
            JsonObject spec = spec(Integer.parseInt(m.group(1)));
            return spec == null ? fail(404, "规格不存在") : ok().apply("result", spec).json;
        }
        if (get && (m = match("specs/(.+)", route)) != null) {
            JsonArray found = new JsonArray();
            String word = m.group(1).trim().toLowerCase(Locale.ROOT);
            Matcher size = match("(\\d+)\\s*x\\s*(\\d+)", word); // the tips' forms: pixels or millimetres, WxH
            for (JsonElement e : catalogue.getAsJsonArray("specs")) {
                JsonObject params = e.getAsJsonObject().getAsJsonObject("photo_params");
                if (size != null ? sameSize(params.getAsJsonArray("px_size"), size) || sameSize(params.getAsJsonArray("mm_size"), size)
                        : params.get("spec_name").getAsString().toLowerCase(Locale.ROOT).contains(word)) {
                    found.add(withHost(e));
                }
            }
            return ok().apply("result", found).json;
        }
        if (get && (m = match("problem/(\\w+)", route)) != null) {
            return ok().apply("result", catalogue.get("questions")).json;
        }
        if (get && route.equals("phonenumber")) {
            return ok().merge(catalogue.getAsJsonObject("service_phone")).json;
        }
        if (get && route.equals("clothes")) {
            return ok().apply("data", withHost(catalogue.get("clothes"))).json;
        }
        if (get && (m = match("link_resources/(\\w+)", route)) != null) {
            JsonElement url = catalogue.getAsJsonObject("links").get(m.group(1));
            return url == null ? fail(404, "链接不存在") : ok().apply("url", url).json;
        }
        if (get && route.equals("original_oss_url")) {
            String key = "upload-" + counter.incrementAndGet();
            return ok().apply("url", host + "/oss/" + key).apply("key", key).json;
        }
        if (get && (m = match("multi_make_oss_url/(\\d+)", route)) != null) {
            String key = "feedback-" + counter.incrementAndGet();
            JsonArray urls = new JsonArray();
            for (int i = 1; i <= Integer.parseInt(m.group(1)); i++) {
                urls.add(host + "/oss/" + key + "-" + i);
            }
            return ok().apply("urls", urls).apply("key", key).json;
        }
        if (!get && route.equals("cutout_beauty_cut/async")) {
            return createTask(req);
        }
        if (get && (m = match("cutout_beauty_cut/async/(\\w+)", route)) != null) {
            JsonObject task = tasks.get(m.group(1));
            return task == null ? fail(404, "任务不存在") : task;
        }
        if (!get && route.equals("cutout_beauty_cut/serial_number")) {
            return createSerialNumber(req);
        }
        if (!get && route.equals("photos/background")) {
            return replaceBackground(req);
        }
        if (!get && route.equals("print_platform_picture_key")) {
            JsonObject serial = serials.get(str(req, "serial_number"));
            if (serial == null) {
                return fail(404, "单号不存在");
            }
            JsonArray sheets = serial.getAsJsonArray("url_print");
            int index = Math.max(0, Math.min(req.has("back_number") ? req.get("back_number").getAsInt() : 0, sheets.size() - 1));
            String url = sheets.get(index).getAsString();
            return ok().apply("image_key", url.substring(url.lastIndexOf('/') + 1))
                    .apply("spec_name", serial.get("spec_name")).apply("unit_per_printing", serial.get("unit_per_printing"))
                    .apply("image_url", url).json;
        }

        // everything below belongs to a user
        String userId = userKey == null ? null : users.get(userKey);
        if (userId == null) {
            return fail(401, "用户信息无效");
        }
        if (!get && route.equals("user/cancellation")) {
            users.remove(userKey);
            return ok().json;
        }
        if (get && route.equals("personal_info/excel")) {
            String name = "personal-" + userId + ".xls";
            StringBuilder sheet = new StringBuilder("用户ID\t订单号\t规格\t金额\n");
            for (JsonObject order : ordersOf(userId)) {
                sheet.append(userId).append('\t').append(str(order, "order_id")).append('\t')
                        .append(str(order, "spec_name")).append('\t').append(order.get("fee").getAsInt()).append('\n');
            }
            blobs.put(name, sheet.toString().getBytes(StandardCharsets.UTF_8));
            return ok().apply("url", host + "/files/" + name).json;
        }
        if (!get && route.equals("feedback")) {
            JsonObject received = req.deepCopy();
            String imageKey = str(req, "image_key");
            int photos = 0;
            for (String key : blobs.keySet()) {
                if (imageKey != null && key.startsWith(imageKey + "-")) {
                    photos++;
                }
            }
            received.addProperty("photos", photos);
            received.addProperty("user_id", userId);
            feedback.add(received);
            return ok().json;
        }
        if (!get && route.equals("ele_order")) {
            return createOrder(req, userId);
        }
        if (!get && route.equals("crop_creation_order")) {
            return createCropOrder(req, userId);
        }
        if (get && route.equals("multi_back_ele_order")) {
            JsonArray list = new JsonArray();
            boolean paidOnly = query.contains("order_state=paid");
            for (JsonObject order : ordersOf(userId)) {
                if (!paidOnly || order.get("order_state").getAsBoolean()) {
                    list.add(order);
                }
            }
            return ok().apply("order_list_final_ordered", list).json;
        }
        if ((m = match("(multi_back_ele_order|delete_ele_order|order_state|alipay|wechat_pay|email)/(\\w+)", route)) != null) {
            JsonObject order = orders.get(m.group(2));
            if (order == null || !userId.equals(orderOwners.get(m.group(2)))) {
                return fail(404, "订单不存在");
            }
            switch (m.group(1)) {
                case "multi_back_ele_order":
                    return ok().apply("result", order).json;
                case "delete_ele_order":
                    orders.remove(m.group(2));
                    orderOwners.remove(m.group(2));
                    return ok().json;
                case "order_state":
                    return ok().apply("pay_state", order.get("order_state")).json;
                case "alipay":
                    // fee is kept in cents, so a fee of 990 becomes total_amount=9.9. The string
                    // holds only the order number and amount, with no app id or signature, so
                    // Alipay's SDK would not accept it as a payment order.
                    return ok().apply("result", "out_trade_no=" + str(order, "order_id")
                            + "&total_amount=" + order.get("fee").getAsInt() / 100.0).json;
                case "wechat_pay":
                    JsonObject pay = new JsonObject();
                    pay.addProperty("appid", str(catalogue, "wx_app_id"));
                    pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                    pay.addProperty("partnerid", "1900000000");
                    pay.addProperty("prepayid", "wx" + str(order, "order_id"));
                    // sign is only the hex hash code of the order id, not a signature made with a
                    // merchant key, so WeChat Pay would not take it.
                    pay.addProperty("sign", Integer.toHexString(str(order, "order_id").hashCode()));
                    pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    return ok().apply("result", pay).json;
                default:
                    JsonObject mail = req.deepCopy();
                    mail.addProperty("order_id", m.group(2));
                    mail.add("urls", order.get("url"));
                    mails.add(mail);
                    return ok().json;
            }
        }
        return fail(404, "接口不存在: " + route);
    }

    // ---------------------------------------------------------------- photos

    private JsonObject createTask(JsonObject req) {
        String taskId = "task" + counter.incrementAndGet();
        String key = str(req, "key");
        JsonObject result;
        byte[] data = key == null ? null : blobs.get(key);
        BufferedImage photo = read(data);
        int[] size = specSize(req);
        String clothes = req.has("list_clothes_id") && !req.get("list_clothes_id").isJsonNull()
                ? req.get("list_clothes_id").getAsString() : null;
        if (data == null || photo == null) {
            result = fail(405, "照片不合格，请重新上传");
        } else if (isBlank(photo)) {
            result = fail(403, "未检测到人脸，请重新拍摄");
        } else if (size == null) {
            result = fail(404, "规格不存在");
        } else if (clothes != null && !knownClothes(clothes)) {
            result = fail(500, "换装失败，请重试");
        } else {
            byte[] made = png(cutOut(sized(photo, size[0], size[1])));
            String madeKey = "made-" + counter.incrementAndGet();
            blobs.put(madeKey, made);
            JsonObject item = new JsonObject();
            item.addProperty("cloth_id", clothes == null ? "-1" : clothes);
            item.addProperty("image_url", host + "/oss/" + madeKey);
            item.addProperty("key", madeKey);
            JsonArray items = new JsonArray();
            items.add(item);
            // beauty_intermediate_result carries the very same PNG as the result's image_url, so
            // no retouching is done.
            result = ok().apply("dress_up_message", clothes == null ? null : "换装完成")
                    .apply("beauty_intermediate_result", Base64.getEncoder().encodeToString(made))
                    .apply("result", items).json;
        }
        // The work is done within this request, so the task already holds its final answer,
        // success or failure, and the first poll of cutout_beauty_cut/async/ID returns it. No
        // pending state ever exists.
        tasks.put(taskId, result);
        return ok().apply("original_key", key).apply("task_id", taskId).json;
    }

    private JsonObject createSerialNumber(JsonObject req) {
        BufferedImage photo = read(blobs.get(str(req, "img_key")));
        if (photo == null) {
            return fail(405, "照片不合格，请重新上传");
        }
        JsonObject spec = req.has("spec_id") && !req.get("spec_id").isJsonNull() ? spec(req.get("spec_id").getAsInt()) : null;
        JsonObject params = spec != null ? spec.getAsJsonObject("photo_params") : null;
        JsonArray colors = params != null ? params.getAsJsonArray("background_color")
                : req.getAsJsonObject("custom_params").getAsJsonArray("background_color");
        JsonObject serial = serial(photo, colors, params);
        serial.addProperty("spec_id", params == null ? 0 : params.get("spec_id").getAsInt());
        serial.addProperty("spec_name", params == null ? str(req.getAsJsonObject("custom_params"), "spec_name") : str(params, "spec_name"));
        serial.addProperty("is_print", params != null && params.get("is_print").getAsBoolean());
        serial.add("spec", spec);
        JsonObject result = new JsonObject();
        for (String field : new String[]{"fee", "is_print", "serial_number", "file_bytes", "url", "url_print"}) {
            result.add(field, serial.get(field));
        }
        return ok().apply("result", result).json;
    }

    private JsonObject replaceBackground(JsonObject req) {
        BufferedImage photo = str(req, "key") == null ? null : read(blobs.get(str(req, "key")));
        if (photo == null) {
            return fail(405, "照片不合格，请重新上传");
        }
        JsonArray colors = catalogue.getAsJsonArray("replace_background_colors");
        JsonObject serial = serial(cutOut(photo), colors, null);
        serial.addProperty("spec_name", "换背景");
        serial.addProperty("spec_id", 0);
        serial.addProperty("fee", appSwitchInt("change_background_price"));
        serial.addProperty("multi_fee", appSwitchInt("change_multi_background_price"));
        sizes(serial, photo.getWidth(), photo.getHeight());
        JsonObject result = new JsonObject();
        result.add("serial_number", serial.get("serial_number"));
        result.add("fee", serial.get("fee"));
        result.add("file_name_list", serial.get("url"));
        result.add("back_colors", colors);
        return ok().apply("result", result).json;
    }

    /** One image per background colour (the photo on that colour) and one print sheet per colour. */
    private JsonObject serial(BufferedImage photo, JsonArray colors, JsonObject params) {
        JsonArray urls = new JsonArray();
        JsonArray sheets = new JsonArray();
        long bytes = 0;
        for (JsonElement c : colors) {
            JsonObject color = c.getAsJsonObject();
            BufferedImage image = onColor(photo, color.get("start_color").getAsInt(), color.get("enc_color").getAsInt());
            byte[] data = jpeg(image);
            bytes = data.length;
            String key = "photo-" + counter.incrementAndGet();
            blobs.put(key, data);
            urls.add(host + "/oss/" + key);
            String sheetKey = "sheet-" + counter.incrementAndGet();
            blobs.put(sheetKey, jpeg(sheet(image, params == null ? null : params.getAsJsonObject("place_params"))));
            sheets.add(host + "/oss/" + sheetKey);
        }
        JsonObject serial = new JsonObject();
        serial.addProperty("serial_number", "SN" + counter.incrementAndGet());
        serial.addProperty("fee", appSwitchInt("ele_price"));
        serial.addProperty("file_bytes", bytes / 1024 + "KB");
        serial.add("url", urls);
        serial.add("url_print", sheets);
        serial.add("colors", colors);
        serial.addProperty("unit_per_printing", params == null || params.get("place_params").isJsonNull()
                ? 1 : params.getAsJsonObject("place_params").getAsJsonArray("params").size());
        serials.put(serial.get("serial_number").getAsString(), serial);
        return serial;
    }

    // ---------------------------------------------------------------- orders

    private JsonObject createOrder(JsonObject req, String userId) {
        JsonObject serial = serials.get(str(req, "serial_number"));
        if (serial == null) {
            return fail(404, "单号不存在");
        }
        int backNumber = req.has("back_number") ? req.get("back_number").getAsInt() : 0;
        boolean allColors = backNumber < 0;
        boolean clothes = req.has("change_clothes") && req.get("change_clothes").getAsBoolean();
        int fee = clothes ? appSwitchInt(allColors ? "change_clothe_multi_background_price" : "change_clothe_price")
                : allColors ? (serial.has("multi_fee") ? serial.get("multi_fee").getAsInt() : appSwitchInt("multiple_background_price"))
                : serial.get("fee").getAsInt();
        int discount = 0;
        String code = str(req, "promotion_code");
        if (code != null && !code.isEmpty()) {
            JsonElement off = catalogue.getAsJsonObject("promotion_codes").get(code);
            if (off == null) {
                return fail(400, "优惠码无效");
            }
            discount = Math.min(fee, off.getAsInt());
        }
        boolean free = !catalogue.getAsJsonObject("app_switch").get("have_pay").getAsBoolean();
        JsonObject order = order(serial, backNumber, fee, discount, userId);
        // Nothing here ever pays an order: with have_pay on, the order stays unpaid until markPaid
        // is called. With have_pay off, it is created paid and pay_fee is 0.
        order.addProperty("order_state", free);
        return ok().apply("pay_fee", free ? 0 : fee - discount).apply("promotion_price", discount)
                .apply("order_id", order.get("order_id")).json;
    }

    private JsonObject createCropOrder(JsonObject req, String userId) {
        BufferedImage photo = str(req, "key") == null ? null : read(blobs.get(str(req, "key")));
        if (photo == null) {
            return fail(405, "照片不合格，请重新上传");
        }
        JsonArray cropSize = req.getAsJsonArray("crop_size");
        BufferedImage cropped = sized(photo, cropSize.get(0).getAsInt(), cropSize.get(1).getAsInt());
        String key = "crop-" + counter.incrementAndGet();
        blobs.put(key, jpeg(cropped));
        JsonObject serial = new JsonObject();
        serial.addProperty("serial_number", "SN" + counter.incrementAndGet());
        serial.addProperty("spec_name", str(req, "spec_name"));
        serial.addProperty("spec_id", 0);
        serial.addProperty("is_print", false);
        serial.addProperty("fee", appSwitchInt("cut_price"));
        serial.addProperty("file_bytes", blobs.get(key).length / 1024 + "KB");
        JsonArray urls = new JsonArray();
        urls.add(host + "/oss/" + key);
        serial.add("url", urls);
        serial.add("url_print", new JsonArray());
        serial.add("colors", new JsonArray());
        sizes(serial, cropped.getWidth(), cropped.getHeight());
        serials.put(serial.get("serial_number").getAsString(), serial);
        int fee = serial.get("fee").getAsInt();
        JsonObject order = order(serial, 0, fee, 0, userId);
        JsonObject result = new JsonObject();
        result.addProperty("fee", fee);
        result.add("order_id", order.get("order_id"));
        result.addProperty("payment_state", 0);
        result.addProperty("promotion_price", 0);
        result.addProperty("share_price", 0);
        result.addProperty("comment_price", 0);
        result.add("serial_number", serial.get("serial_number"));
        return ok().apply("result", result).json;
    }

    private JsonObject order(JsonObject serial, int backNumber, int fee, int discount, String userId) {
        String orderId = "O" + System.currentTimeMillis() / 1000 + counter.incrementAndGet();
        JsonArray urls = serial.getAsJsonArray("url");
        JsonArray sheets = serial.getAsJsonArray("url_print");
        JsonArray colors = serial.getAsJsonArray("colors");
        JsonArray orderUrls = new JsonArray();
        JsonArray orderSheets = new JsonArray();
        JsonArray orderColors = new JsonArray();
        for (int i = 0; i < urls.size(); i++) {
            if (backNumber < 0 || i == backNumber || colors.size() == 0) {
                orderUrls.add(urls.get(i));
                if (i < sheets.size()) {
                    orderSheets.add(sheets.get(i));
                }
                if (i < colors.size()) {
                    orderColors.add(colors.get(i));
                }
            }
        }
        JsonObject spec = serial.has("spec") && serial.get("spec").isJsonObject() ? serial.getAsJsonObject("spec") : null;
        JsonObject params = spec == null ? null : spec.getAsJsonObject("photo_params");
        JsonObject order = new JsonObject();
        order.addProperty("ppi", params == null ? 300 : params.get("ppi").getAsInt());
        order.addProperty("order_id", orderId);
        order.add("spec_name", serial.get("spec_name"));
        order.addProperty("create_time", System.currentTimeMillis() / 1000);
        order.addProperty("waiver_amount", discount);
        order.add("url", orderUrls);
        order.add("url_print", orderSheets);
        order.add("serial_number", serial.get("serial_number"));
        order.add("spec_id", serial.get("spec_id"));
        order.addProperty("fee", fee - discount);
        order.add("is_print", serial.get("is_print"));
        order.addProperty("order_state", false);
        // The code is derived from the order id, not drawn at random, and is zero-padded to six
        // digits: a hash of 4321 gives "004321".
        order.addProperty("extraction_code", String.format(Locale.ROOT, "%06d", Math.abs(orderId.hashCode()) % 1000000));
        order.addProperty("is_fair", true);
        order.addProperty("back_number", backNumber);
        if (params != null) {
            order.add("mm_size", params.get("mm_size"));
            order.add("px_size", params.get("px_size"));
        } else if (serial.has("px_size")) {
            order.add("mm_size", serial.get("mm_size"));
            order.add("px_size", serial.get("px_size"));
        }
        JsonObject addParams = new JsonObject();
        addParams.add("background_color", orderColors);
        order.add("spec_add_params", addParams);
        order.add("file_bytes", serial.get("file_bytes"));
        orders.put(orderId, order);
        orderOwners.put(orderId, userId);
        return order;
    }

    /** The photo's size of a serial made without a spec: its pixels, and millimetres at 300 dpi. */
    private static void sizes(JsonObject serial, int width, int height) {
        JsonArray px = new JsonArray();
        px.add(String.valueOf(width));
        px.add(String.valueOf(height));
        JsonArray mm = new JsonArray();
        // The millimetres assume 300 dpi whatever the photo's own resolution: 600 px gives
        // round(600 * 25.4 / 300) = round(50.8) = 51 mm.
        mm.add(String.valueOf(Math.round(width * 25.4 / 300)));
        mm.add(String.valueOf(Math.round(height * 25.4 / 300)));
        serial.add("px_size", px);
        serial.add("mm_size", mm);
    }

    private List<JsonObject> ordersOf(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : orders.entrySet()) {
            if (userId.equals(orderOwners.get(e.getKey()))) {
                list.add(e.getValue());
            }
        }
        list.sort((a, b) -> str(b, "order_id").compareTo(str(a, "order_id")));
        return list;
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject spec(int specId) {
        for (JsonElement e : catalogue.getAsJsonArray("specs")) {
            if (e.getAsJsonObject().getAsJsonObject("photo_params").get("spec_id").getAsInt() == specId) {
                return withHost(e).getAsJsonObject();
            }
        }
        return null;
    }

    private int[] specSize(JsonObject req) {
        JsonArray px;
        if (req.has("custom_params") && req.get("custom_params").isJsonObject()) {
            px = req.getAsJsonObject("custom_params").getAsJsonArray("custom_size");
        } else {
            JsonObject spec = req.has("spec_id") && !req.get("spec_id").isJsonNull() ? spec(req.get("spec_id").getAsInt()) : null;
            if (spec == null) {
                return null;
            }
            px = spec.getAsJsonObject("photo_params").getAsJsonArray("px_size");
        }
        return new int[]{px.get(0).getAsInt(), px.get(1).getAsInt()};
    }

    private boolean knownClothes(String clothesKey) {
        if ("-1".equals(clothesKey)) {
            return true;
        }
        if (withdrawnClothes.contains(clothesKey)) {
            return false;
        }
        for (JsonElement group : catalogue.getAsJsonArray("clothes")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("value")) {
                if (clothesKey.equals(str(item.getAsJsonObject(), "clothes_key"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private int appSwitchInt(String name) {
        return catalogue.getAsJsonObject("app_switch").get(name).getAsInt();
    }

    private JsonElement withHost(JsonElement element) {
        return JsonParser.parseString(gson.toJson(element).replace("{host}", host));
    }

    // ---------------------------------------------------------------- images

    private static BufferedImage read(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] jpeg(BufferedImage image) {
        BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rgb.createGraphics();
        g.drawImage(image, 0, 0, Color.WHITE, null);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(rgb, "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** PNG keeps the photo's transparency: the app lays the chosen background colour under it. */
    private static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A photo of one colour all over has no face in it. */
    private static boolean isBlank(BufferedImage photo) {
        int first = photo.getRGB(0, 0);
        for (int y = 0; y < photo.getHeight(); y += Math.max(1, photo.getHeight() / 64)) {
            for (int x = 0; x < photo.getWidth(); x += Math.max(1, photo.getWidth() / 64)) {
                // Every photo that shows any variation passes as having a face. For a 640 x 480
                // photo, pixels are sampled every 7 rows (480 / 64) and every 10 columns (640 /
                // 64). A sample whose channel differences from the top-left pixel add up to more
                // than 24 ends the check at once.
                if (distance(photo.getRGB(x, y), first) > 24) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Sum of the red, green and blue differences of two colours. */
    private static int distance(int p, int q) {
        return Math.abs(((p >> 16) & 0xff) - ((q >> 16) & 0xff)) + Math.abs(((p >> 8) & 0xff) - ((q >> 8) & 0xff))
                + Math.abs((p & 0xff) - (q & 0xff));
    }

    /** The cut-out: a flood fill from the border makes the photo's plain background (pixels connected to the border
     *  whose colour is close to the top-left corner's) transparent; the person stays. */
    private static BufferedImage cutOut(BufferedImage photo) {
        int w = photo.getWidth();
        int h = photo.getHeight();
        int[] rgb = photo.getRGB(0, 0, w, h, null, 0, w);
        int background = rgb[0];
        boolean[] gone = new boolean[w * h];
        int[] todo = new int[w * h];
        int n = 0;
        for (int i = 0; i < w * h; i++) {
            // A border pixel starts the fill when its summed channel difference from the corner is
            // at most 60. With a corner of (250, 250, 250), a pixel of (230, 240, 245) gives 20 +
            // 10 + 5 = 35 and becomes transparent, while (200, 220, 240) gives 50 + 30 + 10 = 90
            // and stays.
            if ((i < w || i >= w * (h - 1) || i % w == 0 || i % w == w - 1) && distance(rgb[i], background) <= 60) {
                gone[i] = true;
                todo[n++] = i;
            }
        }
        while (n > 0) {
            int i = todo[--n];
            rgb[i] = 0;
            for (int j : new int[]{i % w > 0 ? i - 1 : -1, i % w < w - 1 ? i + 1 : -1, i - w, i + w}) {
                if (j >= 0 && j < w * h && !gone[j] && distance(rgb[j], background) <= 60) {
                    gone[j] = true;
                    todo[n++] = j;
                }
            }
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        out.setRGB(0, 0, w, h, rgb, 0, w);
        return out;
    }

    /** The spec's size (pixels or millimetres) is the searched width x height. */
    private static boolean sameSize(JsonArray size, Matcher wanted) {
        return size.get(0).getAsInt() == Integer.parseInt(wanted.group(1)) && size.get(1).getAsInt() == Integer.parseInt(wanted.group(2));
    }

    /** The photo cut to the aspect of width x height around its centre and scaled to that size. */
    private static BufferedImage sized(BufferedImage src, int width, int height) {
        // The crop is centred on the photo, whatever the photo shows. Sizing 1000 x 800 to 295 x
        // 413 gives scale = max(0.295, 0.516) = 0.516, a source window of 571 x 800, and x = (1000
        // - 571) / 2 = 214, y = 0.
        double scale = Math.max(width / (double) src.getWidth(), height / (double) src.getHeight());
        int w = (int) Math.round(width / scale);
        int h = (int) Math.round(height / scale);
        int x = (src.getWidth() - w) / 2;
        int y = (src.getHeight() - h) / 2;
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, width, height, x, y, x + w, y + h, null);
        g.dispose();
        return out;
    }

    private static BufferedImage onColor(BufferedImage photo, int start, int end) {
        BufferedImage out = new BufferedImage(photo.getWidth(), photo.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setPaint(new GradientPaint(0, 0, new Color(start, true), 0, photo.getHeight(), new Color(end, true)));
        g.fillRect(0, 0, photo.getWidth(), photo.getHeight());
        g.drawImage(photo, 0, 0, null);
        g.dispose();
        return out;
    }

    /** The 6-inch print sheet (1795 x 1205 px): the photo at each place of place_params, or once in the middle. */
    private static BufferedImage sheet(BufferedImage photo, JsonObject placeParams) {
        BufferedImage out = new BufferedImage(1795, 1205, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, out.getWidth(), out.getHeight());
        boolean rotate = placeParams != null && placeParams.get("is_rotate").getAsBoolean();
        BufferedImage place = photo;
        if (rotate) {
            place = new BufferedImage(photo.getHeight(), photo.getWidth(), BufferedImage.TYPE_INT_RGB);
            Graphics2D r = place.createGraphics();
            r.rotate(-Math.PI / 2);
            r.drawImage(photo, -photo.getWidth(), 0, null);
            r.dispose();
        }
        if (placeParams == null || placeParams.get("params").isJsonNull()) {
            g.drawImage(place, (out.getWidth() - place.getWidth()) / 2, (out.getHeight() - place.getHeight()) / 2, null);
        } else {
            for (JsonElement p : placeParams.getAsJsonArray("params")) {
                g.drawImage(place, p.getAsJsonArray().get(0).getAsInt(), p.getAsJsonArray().get(1).getAsInt(), null);
            }
        }
        g.dispose();
        return out;
    }

    // ---------------------------------------------------------------- JSON helpers

    private static Matcher match(String regex, String route) {
        Matcher m = Pattern.compile(regex).matcher(route);
        return m.matches() ? m : null;
    }

    private static String str(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }

    private static Answer ok() {
        return new Answer(200, null);
    }

    private static JsonObject fail(int code, String error) {
        return new Answer(code, error).json;
    }

    private static final class Answer {
        final JsonObject json = new JsonObject();

        Answer(int code, String error) {
            json.addProperty("code", code);
            if (error != null) {
                json.addProperty("error", error);
            }
        }

        Answer apply(String name, Object value) {
            if (value instanceof JsonElement) {
                json.add(name, (JsonElement) value);
            } else if (value instanceof Number) {
                json.addProperty(name, (Number) value);
            } else if (value instanceof Boolean) {
                json.addProperty(name, (Boolean) value);
            } else if (value != null) {
                json.addProperty(name, value.toString());
            }
            return this;
        }

        Answer merge(JsonObject other) {
            for (Map.Entry<String, JsonElement> e : other.entrySet()) {
                json.add(e.getKey(), e.getValue());
            }
            return this;
        }
    }

}
