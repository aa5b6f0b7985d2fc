/*
 * Stand-in for the shop back end, its SMS gateway and Aliyun OSS (bucket "sinvotrade"), which cannot
 * be had here. One HTTP server on 127.0.0.1 answers every ShopApi endpoint from the in-memory Store
 * (seed: system property "backend.seed", default stubs/server/seed.json), writes SMS codes to its log,
 * takes the OSS SDK's PutObject and serves objects, placeholder pictures and the update apk. As the
 * JVM's http proxy it also answers absolute-form requests ("GET http://oss.test/key") by their path.
 * Errors travel as HTTP 200 with an envelope code other than 200, so ApiObserver shows the message.
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class ShopServer implements HttpHandler {
    static final String BUCKET = "sinvotrade";
    static final String PHONE = "1\\d{10}";
    static final long SMS_TTL_MS = 5 * 60 * 1000;

    /** An answer with envelope code other than 200 (HTTP 200, or 404 for an unknown route). */
    static class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final String base;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pngs = new ConcurrentHashMap<>(), objects = new ConcurrentHashMap<>(), apks = new ConcurrentHashMap<>();
    private final Map<String, String> objectTypes = new ConcurrentHashMap<>();
    private final List<String> log = new CopyOnWriteArrayList<>();

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] shop back end, SMS gateway and OSS stand-in listening on " + s.baseUrl());
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("backend: cannot start on port " + port, e);
        }
    }

    private ShopServer(int port) throws Exception {
        System.setProperty("java.awt.headless", "true");
        store = new Store(Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json")));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last code the SMS gateway sent to this mobile, or null. */
    public String lastSmsCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** The request log, one line per request. */
    public List<String> requestLog() {
        return new ArrayList<>(log);
    }

    /** Publishes another app version (app-version answers it; its url serves a matching apk). */
    public void setAppVersion(String version, int isForce) {
        synchronized (store) {
            store.app.addProperty("version", version);
            store.app.addProperty("is_force", isForce);
        }
    }

    /** The network cuts each of the next count downloads of the apk (whole or resumed) after this many bytes. */
    public void dropDownloads(int count, int bytes) {
        dropAfter = bytes;
        drops = count;
    }

    private volatile int dropAfter, drops;

    /** The next request for this path (without its query) fails with HTTP 500, as a broken server's would. */
    public void failNext(String path) {
        failing = path;
    }

    private volatile String failing;

    /** The market's banner now holds the seed's first count pictures. */
    public void showCarousels(int count) {
        shownCarousels = count;
    }

    private volatile int shownCarousels = Integer.MAX_VALUE;

    @Override
    public void handle(HttpExchange ex) throws IOException {
        long t0 = System.currentTimeMillis();
        java.net.URI uri = ex.getRequestURI();
        String method = ex.getRequestMethod(), path = uri.getPath(), note = "";
        byte[] body = ex.getRequestBody().readAllBytes();
        int status;
        try {
            if (path.equals(failing)) {
                failing = null;
                status = send(ex, 500, "text/plain; charset=utf-8", "server error".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/")) {
                Map<String, String> params = parse(ex.getRequestURI().getRawQuery()), form = new LinkedHashMap<>();
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) form = parse(new String(body, StandardCharsets.UTF_8));
                params.putAll(form);
                JsonObject envelope = new JsonObject();
                int http = 200;
                try {
                    JsonElement data;
                    synchronized (store) {
                        data = api(method, path.replaceAll("/+$", ""), params, ex.getRequestHeaders().getFirst("Authorization"));
                    }
                    envelope.addProperty("code", 200);
                    envelope.addProperty("message", "success");
                    envelope.add("data", data);
                } catch (ApiError e) {
                    envelope.addProperty("code", e.code);
                    envelope.addProperty("message", e.getMessage());
                    envelope.add("data", JsonNull.INSTANCE);
                    http = e.getMessage().startsWith("接口不存在") ? 404 : 200;
                }
                if (form.containsKey("password")) form.put("password", "***");
                note = (form.isEmpty() ? "" : " " + form) + " code " + envelope.get("code");
                status = send(ex, http, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            } else {
                if (body.length > 0) note = " (" + body.length + " bytes)";
                status = serveFile(ex, method, path, body);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            status = send(ex, 500, "text/plain; charset=utf-8", ("server error: " + e).getBytes(StandardCharsets.UTF_8));
        }
        String line = method + " " + ex.getRequestURI() + note + " -> " + status + " (" + (System.currentTimeMillis() - t0) + " ms)";
        log.add(line);
        System.out.println("[http] " + line);
    }

    private JsonElement api(String m, String path, Map<String, String> p, String auth) throws ApiError {
        Matcher idMatch = Pattern.compile("/(\\d{1,9})(?=/|$)").matcher(path);
        int id = idMatch.find() ? Integer.parseInt(idMatch.group(1)) : 0;
        String route = m + " " + path.replaceAll("/\\d{1,9}(?=/|$)", "/{id}");
        if (path.startsWith("/api/shop") && (auth == null || !auth.startsWith("Bearer ") || !store.tokens.containsKey(auth.substring(7).trim())))
            throw new ApiError(401, "未登录");
        switch (route) {
            case "POST /api/auth/user-shop/login": {
                account(need(p, "phone", "手机号码"));
                if (!need(p, "password", "密码").equals(Store.str(store.account, "password"))) throw new ApiError(422, "密码错误");
                return login();
            }
            case "POST /api/auth/user-shop/login-for-sms":
                checkSms(account(need(p, "phone", "手机号码")), p.get("sms_code"), true);
                return login();
            case "PUT /api/auth/user-shop/reset-password-for-sms": {
                String phone = account(need(p, "phone", "手机号码")), password = need(p, "password", "密码");
                if (password.length() < 6 || password.length() > 20) throw new ApiError(422, "密码格式不正确");
                checkSms(phone, p.get("sms_code"), true);
                store.account.addProperty("password", password);
                return JsonNull.INSTANCE;
            }
            case "GET /api/sms-code": {
                String mobile = phone(need(p, "mobile", "手机号码")), code = String.format("%06d", random.nextInt(1_000_000));
                store.smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_TTL_MS)});
                lastCodes.put(mobile, code);
                System.out.println("[sms] " + mobile + " code " + code + " (source " + p.get("source") + ")");
                return JsonNull.INSTANCE;
            }
            case "GET /api/sms-code/is-valid":
                checkSms(phone(need(p, "mobile", "手机号码")), p.get("sms_code"), false);
                return JsonNull.INSTANCE;
            case "GET /api/app-version": {
                app(p);
                JsonObject a = new JsonObject();
                for (String k : new String[]{"app_id", "app_name", "app_version_id"}) a.addProperty(k, Store.str(store.app, k));
                a.addProperty("version", new java.math.BigDecimal(Store.str(store.app, "version")));
                a.addProperty("url", Store.abs(base, Store.str(store.app, "url")));
                a.addProperty("is_force", store.app.get("is_force").getAsInt());
                return a;
            }
            case "PUT /api/app-download-times": {
                app(p);
                store.app.addProperty("download_times", store.app.get("download_times").getAsInt() + 1);
                JsonObject a = new JsonObject();
                a.addProperty("app_id", Store.str(store.app, "app_id"));
                a.add("download_times", store.app.get("download_times"));
                return a;
            }
            case "POST /api/feedback": {
                String content = opt(p, "content");
                if (content == null) throw new ApiError(422, "反馈内容不能为空");
                JsonObject f = new JsonObject();
                f.addProperty("id", store.feedbacks.size() + 1);
                f.addProperty("content", content);
                f.addProperty("created_at", Store.now());
                store.feedbacks.add(f);
                return f;
            }
            case "GET /api/shop":
                return shopInfo();
            case "PUT /api/shop/update":
                for (String k : new String[]{"shop_name", "logo_url", "address", "phone"})
                    if (opt(p, k) != null) store.shop.addProperty(k, opt(p, k));
                return shopInfo();
            case "GET /api/shop/home":
                return home();
            case "GET /api/shop/revenues": {
                long[] r = range(p);
                return store.revenues(r[0], r[1]);
            }
            case "GET /api/shop/revenue-orders": {
                long[] r = range(p);
                List<JsonObject> paid = store.paidOrders(r[0], r[1]);
                JsonObject d = new JsonObject();
                d.addProperty("sum_total_amount", String.valueOf(Store.sum(paid)));
                d.addProperty("paid_order_count", paid.size());
                d.add("orders", page(paid, p, path, o -> store.revenueOrder(o, base)));
                return d;
            }
            case "GET /api/shop/orders": {
                int status = integer(p, "status", -1, "订单状态");
                if (status < -1 || status > 6) throw new ApiError(422, "订单状态错误");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : store.orders) if (status == -1 || o.get("status").getAsInt() == status) list.add(o);
                list.sort(Comparator.comparingLong((JsonObject o) -> o.get("created_at").getAsLong()).reversed());
                return page(list, p, path, o -> store.orderData(o, base));
            }
            case "GET /api/shop/orders/{id}":
                return store.orderData(order(id), base);
            case "PUT /api/shop/orders/{id}/set-delivery": {
                JsonObject o = order(id);
                String no = opt(p, "delivery_no");
                if (no == null) throw new ApiError(422, "物流单号不能为空");
                o.addProperty("delivery_no", no);
                return store.orderData(o, base);
            }
            case "PUT /api/shop/orders/{id}/set-status": {
                JsonObject o = order(id);
                int status = integer(p, "status", -2, "订单状态");
                if (status < 0 || status > 6) throw new ApiError(422, "订单状态错误");
                o.addProperty("status", status);
                if (status == 1 && Store.str(o, "deliver_at").isEmpty()) o.addProperty("deliver_at", Store.dateTime(Store.now()));
                return store.orderData(o, base);
            }
            case "GET /api/shop/product-categories": {
                Map<Integer, JsonObject> used = new TreeMap<>();
                for (JsonObject sp : store.products) {
                    JsonObject c = store.category(store.marketProduct(sp.get("product_id").getAsInt()).get("category_id").getAsInt());
                    used.put(c.get("id").getAsInt(), category(c));
                }
                return array(new ArrayList<>(used.values()), c -> c);
            }
            case "GET /api/shop/market-product-categories": {
                int parent = integer(p, "parent_id", 0, "上级分类");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : store.categories) if (c.get("parent_id").getAsInt() == parent) list.add(c);
                return array(list, this::category);
            }
            case "GET /api/shop/market-products": {
                int category = integer(p, "product_category_id", -1, "商品分类");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject mp : store.marketProducts) if (mp.get("category_id").getAsInt() == category) list.add(mp);
                return array(list, mp -> {
                    JsonObject g = new JsonObject();
                    g.add("id", mp.get("product_id"));
                    g.add("product_id", mp.get("product_id"));
                    g.add("product_name", mp.get("product_name"));
                    g.add("images", store.pictures(mp, base));
                    return g;
                });
            }
            case "GET /api/shop/products":
                return products(p, path);
            case "POST /api/shop/products": {
                JsonObject mp = store.marketProduct(integer(p, "product_id", -1, "商品"));
                if (mp == null) throw new ApiError(422, "商品不能为空");
                JsonObject sp = new JsonObject();
                sp.addProperty("shop_product_id", store.nextProductId++);
                sp.add("product_id", mp.get("product_id"));
                edit(sp, mp, p);
                sp.addProperty("status", 1);
                sp.addProperty("sales", 0);
                store.products.add(sp);
                return store.productData(sp, base);
            }
            case "GET /api/shop/products/{id}":
                return store.productData(product(id), base);
            case "PUT /api/shop/products/{id}": {
                JsonObject sp = product(id);
                edit(sp, store.marketProduct(sp.get("product_id").getAsInt()), p);
                return store.productData(sp, base);
            }
            case "DELETE /api/shop/products/{id}":
                store.products.remove(product(id));
                return JsonNull.INSTANCE;
            case "PUT /api/shop/products/{id}/set-status": {
                JsonObject sp = product(id);
                int status = integer(p, "status", -1, "商品状态");
                if (status != 0 && status != 1) throw new ApiError(422, "商品状态错误");
                sp.addProperty("status", status);
                return store.productData(sp, base);
            }
            case "GET /api/shop/contract":
                return store.contractBean();
            case "GET /api/shop/settings":
                return store.settings.deepCopy();
            case "PUT /api/shop/settings":
                return settings(p);
            case "GET /api/shop/contact-us":
                return store.contact.deepCopy();
            case "GET /api/shop/user":
                return store.user(null, base);
            case "PUT /api/shop/user": {
                String phone = phone(need(p, "phone", "手机号码"));
                checkSms(phone, p.get("sms_code"), true);
                store.account.addProperty("phone", phone);
                return store.user(null, base);
            }
            default:
                throw new ApiError(404, "接口不存在: " + m + " " + path);
        }
    }

    // ---- pieces of the api ----

    private JsonObject login() {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, store.account);
        return store.user(token, base);
    }

    private JsonObject shopInfo() {
        JsonObject s = new JsonObject();
        s.add("shop", store.shopBean(base));
        return s;
    }

    /** MainBean: the shop, the banners, product and order counters, today's and this month's sales (yuan). */
    private JsonObject home() {
        JsonObject h = shopInfo();
        List<JsonObject> carousels = new ArrayList<>(store.carousels.subList(0, Math.min(shownCarousels, store.carousels.size())));
        carousels.sort(Comparator.comparingInt(c -> c.get("sort").getAsInt()));
        h.add("carousels", array(carousels, c -> {
            JsonObject d = c.deepCopy();
            d.addProperty("pic", Store.abs(base, Store.str(c, "pic")));
            return d;
        }));
        h.addProperty("on_sale_count", store.countProducts(1));
        h.addProperty("stock_warning_count", store.countProducts(2));
        h.addProperty("off_sale_count", store.countProducts(0));
        h.addProperty("all_order_count", store.countOrders(-1));
        h.addProperty("paid_order_count", store.countOrders(5));
        h.addProperty("self_order_count", store.countOrders(2));
        h.addProperty("finished_order_count", store.countOrders(3));
        LocalDate today = LocalDate.now(Store.ZONE);
        long dayStart = today.atStartOfDay(Store.ZONE).toEpochSecond(), dayEnd = today.plusDays(1).atStartOfDay(Store.ZONE).toEpochSecond();
        List<JsonObject> day = store.paidOrders(dayStart, dayEnd);
        List<JsonObject> month = store.paidOrders(today.withDayOfMonth(1).atStartOfDay(Store.ZONE).toEpochSecond(), dayEnd);
        h.addProperty("today_order_count", day.size());
        h.addProperty("today_total_amount", Store.yuan(Store.sum(day)));
        h.addProperty("order_avg_amount", Store.yuan(day.isEmpty() ? 0 : Store.sum(day) / day.size()));
        h.addProperty("month_order_count", month.size());
        h.addProperty("month_total_amount", Store.yuan(Store.sum(month)));
        return h;
    }

    private JsonObject products(Map<String, String> p, String path) throws ApiError {
        int condition = integer(p, "condition", -1, "筛选条件");
        if (condition < -1 || condition > 2) throw new ApiError(422, "筛选条件错误");
        String name = opt(p, "product_name"), description = opt(p, "description"), category = opt(p, "product_category_id");
        Long min = opt(p, "min_price") == null ? null : cents(p, "min_price", "最小金额"), max = opt(p, "max_price") == null ? null : cents(p, "max_price", "最大金额");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sp : store.products) {
            JsonObject d = store.productData(sp, base);
            long price = d.get("price").getAsLong();
            if (store.matches(sp, condition) && (name == null || d.get("product_name").getAsString().contains(name))
                    && (description == null || d.get("description").getAsString().contains(description))
                    && (category == null || category.equals(d.get("product_category_id").getAsString()) || category.equals(d.get("parent_category_id").getAsString()))
                    && (min == null || price >= min) && (max == null || price <= max)) list.add(d);
        }
        list.sort(Comparator.comparingInt((JsonObject d) -> d.get("shop_product_id").getAsInt()).reversed());
        return page(list, p, path, d -> d);
    }

    /** Sets spec, description, pictures (indexes into the market product's pictures), stock and price. */
    private void edit(JsonObject sp, JsonObject mp, Map<String, String> p) throws ApiError {
        String spec = need(p, "spec", "商品规格"), description = need(p, "description", "商品描述");
        JsonArray chosen, checked = new JsonArray();
        try {
            chosen = JsonParser.parseString(need(p, "images", "商品图片")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(422, "商品图片格式不正确");
        }
        if (chosen.size() == 0) throw new ApiError(422, "商品图片不能为空");
        if (chosen.size() > 6) throw new ApiError(422, "最多可选择6张图片");
        for (JsonElement e : chosen) {
            int i;
            try {
                i = (int) Double.parseDouble(e.getAsString());
            } catch (RuntimeException x) {
                throw new ApiError(422, "商品图片格式不正确");
            }
            if (i < 0 || i >= mp.getAsJsonArray("pictures").size()) throw new ApiError(422, "商品图片不存在");
            checked.add(String.valueOf(i));
        }
        int stock = integer(p, "stock", -1, "商品库存");
        if (stock < 0) throw new ApiError(422, "商品库存格式不正确");
        long price = cents(p, "price", "商品价格");
        sp.addProperty("spec", spec);
        sp.addProperty("description", description);
        sp.add("checked_images", checked);
        sp.addProperty("stock", stock);
        sp.addProperty("price", price);
    }

    private JsonObject settings(Map<String, String> p) throws ApiError {
        JsonObject s = store.settings;
        for (String k : new String[]{"status", "is_method_self", "is_method_delivery"}) {
            if (opt(p, k) == null) continue;
            int v = integer(p, k, -1, "设置");
            if (v != 0 && v != 1) throw new ApiError(422, "设置格式不正确");
            s.addProperty(k, v);
        }
        boolean alerts = opt(p, "is_send_sms") == null ? "1".equals(Store.str(s, "is_send_sms"))
                : "1".equals(p.get("is_send_sms")) || "true".equals(p.get("is_send_sms"));
        if (alerts && (opt(p, "stock_warning") == null || opt(p, "phone") == null)) throw new ApiError(422, "预警值和接收短信手机号码不能为空");
        if (opt(p, "stock_warning") != null) {
            int warning = integer(p, "stock_warning", -1, "预警值");
            if (warning < 0) throw new ApiError(422, "预警值格式不正确");
            s.addProperty("stock_warning", warning);
        }
        if (opt(p, "phone") != null) s.addProperty("phone", phone(opt(p, "phone")));
        s.addProperty("is_send_sms", alerts ? "1" : "0");
        return s.deepCopy();
    }

    /** [start of start_at, start of the day after end_at) in epoch seconds. */
    private long[] range(Map<String, String> p) throws ApiError {
        LocalDate start, end;
        try {
            start = LocalDate.parse(need(p, "start_at", "开始时间"));
            end = LocalDate.parse(need(p, "end_at", "结束时间"));
        } catch (DateTimeParseException e) {
            throw new ApiError(422, "日期格式不正确");
        }
        if (start.isAfter(end)) throw new ApiError(422, "开始时间不能晚于结束时间");
        return new long[]{start.atStartOfDay(Store.ZONE).toEpochSecond(), end.plusDays(1).atStartOfDay(Store.ZONE).toEpochSecond()};
    }

    /** A page in the paginator's shape (GoodsBean, OrdersBean, RevenuesOrdersBean.Orders). */
    private JsonObject page(List<JsonObject> all, Map<String, String> p, String path, Function<JsonObject, JsonObject> item) throws ApiError {
        int perPage = integer(p, "per_page", 10, "每页条数"), page = integer(p, "page", 1, "页码");
        if (perPage < 1 || page < 1) throw new ApiError(422, "分页参数错误");
        int total = all.size(), last = Math.max(1, (total + perPage - 1) / perPage), from = Math.min(total, (page - 1) * perPage), to = Math.min(total, from + perPage);
        String url = base + path.substring(1) + "?page=";
        JsonObject r = new JsonObject();
        r.addProperty("current_page", page);
        r.add("data", array(all.subList(from, to), item));
        r.addProperty("first_page_url", url + 1);
        r.addProperty("from", from < to ? from + 1 : null);
        r.addProperty("last_page", last);
        r.addProperty("last_page_url", url + last);
        r.addProperty("next_page_url", page < last ? url + (page + 1) : null);
        r.addProperty("path", base + path.substring(1));
        r.addProperty("per_page", perPage);
        r.addProperty("prev_page_url", page > 1 ? url + (page - 1) : null);
        r.addProperty("to", from < to ? to : null);
        r.addProperty("total", total);
        return r;
    }

    private static JsonArray array(List<JsonObject> list, Function<JsonObject, JsonObject> item) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(item.apply(o));
        return a;
    }

    /** ShopCategories. */
    private JsonObject category(JsonObject c) {
        JsonObject d = new JsonObject();
        d.add("id", c.get("id"));
        d.add("product_category_id", c.get("id"));
        d.add("product_category_name", c.get("name"));
        d.add("parent_id", c.get("parent_id"));
        return d;
    }

    private JsonObject order(int id) throws ApiError {
        JsonObject o = store.order(id);
        if (o == null) throw new ApiError(404, "订单不存在");
        return o;
    }

    private JsonObject product(int id) throws ApiError {
        JsonObject sp = store.product(id);
        if (sp == null) throw new ApiError(404, "商品不存在");
        return sp;
    }

    private void app(Map<String, String> p) throws ApiError {
        if (!Store.str(store.app, "app_id").equals(p.get("app_id"))) throw new ApiError(404, "应用不存在");
    }

    /** The account's phone, or an error for a malformed or unknown one. */
    private String account(String phone) throws ApiError {
        if (!phone(phone).equals(Store.str(store.account, "phone"))) throw new ApiError(422, "账号不存在");
        return phone;
    }

    private void checkSms(String mobile, String code, boolean use) throws ApiError {
        if (code == null || code.trim().isEmpty()) throw new ApiError(422, "验证码不能为空");
        String[] sent = store.smsCodes.get(mobile);
        if (sent == null || !sent[0].equals(code.trim())) throw new ApiError(422, "验证码错误");
        if (Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            store.smsCodes.remove(mobile);
            throw new ApiError(422, "验证码已过期");
        }
        if (use) store.smsCodes.remove(mobile);
    }

    private static String phone(String phone) throws ApiError {
        if (!phone.matches(PHONE)) throw new ApiError(422, "手机号码格式不正确");
        return phone;
    }

    private static String opt(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    private static String need(Map<String, String> p, String key, String label) throws ApiError {
        String v = opt(p, key);
        if (v == null) throw new ApiError(422, label + "不能为空");
        return v;
    }

    private static int integer(Map<String, String> p, String key, int absent, String label) throws ApiError {
        String v = opt(p, key);
        try {
            return v == null ? absent : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiError(422, label + "格式不正确");
        }
    }

    /** Cents, sent as a number that may carry a fraction ("1250.0"). */
    private static long cents(Map<String, String> p, String key, String label) throws ApiError {
        try {
            double v = Double.parseDouble(need(p, key, label));
            if (v < 0 || Double.isNaN(v) || Double.isInfinite(v)) throw new NumberFormatException();
            return Math.round(v);
        } catch (NumberFormatException e) {
            throw new ApiError(422, label + "格式不正确");
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> m = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return m;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---- files: OSS objects, placeholder pictures, the apk ----

    private int serveFile(HttpExchange ex, String method, String path, byte[] body) throws IOException {
        boolean get = method.equals("GET") || method.equals("HEAD");
        if (get && path.startsWith("/files/") && path.endsWith(".png")) return send(ex, 200, "image/png", png(path));
        if (get && path.startsWith("/files/") && path.endsWith(".apk")) return ranged(ex, apk());
        // OSS: SDK 2.9.5 puts to "/key" on a custom-domain endpoint (oss.test), newer SDKs to
        // "/sinvotrade/key"; presignPublicObjectURL names "/key". All name the one bucket.
        String key = path.replaceFirst("^/+", "");
        if (key.startsWith(BUCKET + "/")) key = key.substring(BUCKET.length() + 1);
        ex.getResponseHeaders().set("x-oss-request-id", requestId());
        // Any PUT with a key stores its body as is, whereas OSS first checks the request's
        // signature and any Content-MD5 it carries and rejects a mismatch.
        if (method.equals("PUT") && !key.isEmpty()) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            objects.put(key, body);
            objectTypes.put(key, type == null ? "application/octet-stream" : type);
            byte[] md5 = md5(body);
            ex.getResponseHeaders().set("ETag", "\"" + hex(md5) + "\"");
            ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
            return send(ex, 200, null, new byte[0]);
        }
        // Object reads ignore any Range header and answer 200 with the whole object, whereas OSS's
        // GetObject honours Range and answers 206 with the requested bytes.
        if (get && objects.containsKey(key)) {
            ex.getResponseHeaders().set("ETag", "\"" + hex(md5(objects.get(key))) + "\"");
            return send(ex, 200, objectTypes.get(key), objects.get(key));
        }
        // Every other object request, such as a DELETE or a multipart-upload POST, ends in this
        // NoSuchKey 404, whereas OSS would delete the object (answering 204) or carry out the
        // multipart call.
        return send(ex, 404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message><RequestId>"
                + requestId() + "</RequestId><HostId>127.0.0.1</HostId><Key>" + key + "</Key></Error>").getBytes(StandardCharsets.UTF_8));
    }

    /** Honours "Range: bytes=N-" and "bytes=N-M" (M past the end is cut to the end). */
    private int ranged(HttpExchange ex, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range == null ? "" : range.trim());
        if (!m.matches()) return cut(ex, 200, data);
        long start = Long.parseLong(m.group(1)), end = m.group(2).isEmpty() ? data.length - 1 : Math.min(data.length - 1, Long.parseLong(m.group(2)));
        if (start >= data.length || start > end) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            return send(ex, 416, null, new byte[0]);
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
        return cut(ex, 206, Arrays.copyOfRange(data, (int) start, (int) end + 1));
    }

    /** Sends apk bytes, or cuts the connection after dropAfter of them while drops are left. */
    private int cut(HttpExchange ex, int status, byte[] bytes) throws IOException {
        if (drops <= 0 || dropAfter >= bytes.length) return send(ex, status, "application/vnd.android.package-archive", bytes);
        drops--;
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes, 0, dropAfter);
        ex.close(); // short of the length: the connection is cut
        return status;
    }

    /** An apk-like zip of apk_kb KB for the published version. */
    private byte[] apk() {
        String version;
        int kb;
        synchronized (store) {
            version = Store.str(store.app, "version");
            kb = store.app.get("apk_kb").getAsInt();
        }
        return apks.computeIfAbsent(version, v -> {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(out)) {
                    zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                    zip.write(("<manifest package=\"com.pelvivik.wwtrademerchant\" android:versionCode=\"" + v + "\"/>").getBytes(StandardCharsets.UTF_8));
                    zip.putNextEntry(new ZipEntry("classes.dex"));
                    byte[] filler = new byte[kb * 1024];
                    new Random(v.hashCode()).nextBytes(filler);
                    zip.write(filler);
                }
                return out.toByteArray();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** A solid-colour 96x96 PNG, its colour taken from the path. */
    private byte[] png(String path) {
        return pngs.computeIfAbsent(path, k -> {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[96 * 96];
            Arrays.fill(pixels, java.awt.Color.HSBtoRGB((k.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f));
            img.setRGB(0, 0, 96, 96, pixels, 0, 96);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    private static int send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, body.length == 0 || head ? -1 : body.length);
        if (body.length > 0 && !head) try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        ex.close();
        return status;
    }

    private String requestId() {
        return String.format("%024X", new java.math.BigInteger(96, random));
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02X", b));
        return s.toString();
    }

    /** CRC-64/ECMA-182 as OSS reports it (reflected, initial and final value all ones). */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xff;
            for (int k = 0; k < 8; k++) crc = (crc >>> 1) ^ (0xC96C5795D7870F42L & -(crc & 1));
        }
        return ~crc;
    }
}
