/*
 * Stand-in for the shop back end, which cannot be had here: the in-memory store behind
 * backend.ShopServer, loaded from the seed file (stubs/server/seed.json). Money is in cents, times
 * in epoch seconds; the JSON built here has the shapes of the app's beans (bean/*).
 */
package backend;

import com.google.gson.*;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Store {
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Pattern RELATIVE = Pattern.compile("-(\\d+)d (\\d{1,2}):(\\d{2})");

    final JsonObject account, shop, settings, contract, contact, app;
    final List<JsonObject> carousels = new ArrayList<>(), categories = new ArrayList<>(), marketProducts = new ArrayList<>(),
            products = new ArrayList<>(), orders = new ArrayList<>(), members = new ArrayList<>(), feedbacks = new ArrayList<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    /** mobile -> {code, expiry millis}; the SMS gateway's side. */
    final Map<String, String[]> smsCodes = new HashMap<>();
    int nextProductId;

    Store(Path seedFile) throws Exception {
        JsonObject seed;
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        account = seed.getAsJsonObject("account");
        shop = seed.getAsJsonObject("shop");
        settings = seed.getAsJsonObject("settings");
        contact = seed.getAsJsonObject("contact");
        app = seed.getAsJsonObject("app");
        contract = seed.getAsJsonObject("contract");
        for (String k : new String[]{"contract_sign_at", "contract_start_at", "contract_end_at"})
            contract.addProperty(k, LocalDate.parse(contract.get(k).getAsString()).atStartOfDay(ZONE).toEpochSecond());
        objects(seed, "carousels", carousels);
        objects(seed, "categories", categories);
        objects(seed, "members", members);
        for (JsonObject m : objects(seed, "market_products", marketProducts)) {
            JsonArray pics = new JsonArray();
            for (int i = 0; i < m.get("pictures").getAsInt(); i++) pics.add("files/products/" + m.get("product_id").getAsInt() + "-" + i + ".png");
            m.add("pictures", pics);
        }
        for (JsonObject p : objects(seed, "shop_products", products))
            nextProductId = Math.max(nextProductId, p.get("shop_product_id").getAsInt() + 1);
        JsonObject receivers = seed.getAsJsonObject("receivers");
        for (JsonObject o : objects(seed, "orders", orders)) {
            int id = o.get("product_order_id").getAsInt();
            boolean express = o.get("express_type").getAsInt() == 2;
            JsonObject r = receivers.getAsJsonObject(o.get("market_member_id").getAsString());
            for (String k : new String[]{"receiver_name", "receiver_phone", "receiver_address"}) o.addProperty(k, express ? str(r, k) : "");
            o.addProperty("self_delivery_phone", express ? "" : str(r, "receiver_phone"));
            for (String k : new String[]{"delivery_no", "delivery_code"}) o.addProperty(k, str(o, k));
            long created = at(str(o, "created_at")), deliver = at(str(o, "deliver_at")), self = at(str(o, "self_delivery_at"));
            o.addProperty("no", "DD" + dateTime(created).substring(0, 10).replace("-", "") + String.format("%04d", id));
            o.addProperty("created_at", created);
            o.addProperty("pay_at", at(str(o, "pay_at")));
            o.addProperty("deliver_at", deliver == 0 ? "" : dateTime(deliver));
            o.addProperty("self_delivery_at", self == 0 ? "" : dateTime(self).substring(0, 16));
            JsonArray items = new JsonArray();
            long total = 0;
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject p = product(e.getAsJsonArray().get(0).getAsInt()), item = new JsonObject();
                int number = e.getAsJsonArray().get(1).getAsInt();
                item.addProperty("id", id * 10 + items.size() + 1);
                item.add("order_item_id", item.get("id"));
                item.add("shop_product_id", p.get("shop_product_id"));
                item.add("product_name", marketProduct(p.get("product_id").getAsInt()).get("product_name"));
                item.add("product_spec", p.get("spec"));
                item.add("product_price", p.get("price"));
                item.addProperty("product_number", number);
                item.addProperty("product_pic", picture(p));
                total += (long) number * p.get("price").getAsInt();
                items.add(item);
            }
            o.remove("items");
            o.addProperty("total_amount", total);
            o.add("product_order_items", items);
        }
    }

    private static List<JsonObject> objects(JsonObject seed, String key, List<JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(key)) into.add(e.getAsJsonObject());
        return into;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** "-Nd HH:mm" of the seed as epoch seconds, never later than now; "" gives 0. */
    static long at(String relative) {
        Matcher m = RELATIVE.matcher(relative);
        if (!m.matches()) return 0;
        LocalDateTime t = LocalDate.now(ZONE).minusDays(Long.parseLong(m.group(1)))
                .atTime(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        return Math.min(t.atZone(ZONE).toEpochSecond(), System.currentTimeMillis() / 1000);
    }

    static String dateTime(long epochSeconds) {
        return DATE_TIME.format(LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSeconds), ZONE));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The record of the list whose key field holds id, or null. */
    static JsonObject find(List<JsonObject> list, String key, int id) {
        for (JsonObject o : list) if (o.get(key).getAsInt() == id) return o;
        return null;
    }

    JsonObject product(int id) {
        return find(products, "shop_product_id", id);
    }

    JsonObject marketProduct(int id) {
        return find(marketProducts, "product_id", id);
    }

    JsonObject category(int id) {
        return find(categories, "id", id);
    }

    JsonObject order(int id) {
        return find(orders, "product_order_id", id);
    }

    JsonObject member(int id) {
        return find(members, "id", id);
    }

    /** Relative path of a shop product's cover: the first checked picture of its market product. */
    String picture(JsonObject p) {
        JsonArray pics = marketProduct(p.get("product_id").getAsInt()).getAsJsonArray("pictures");
        JsonArray checked = p.getAsJsonArray("checked_images");
        return checked.size() > 0 ? pics.get(Integer.parseInt(checked.get(0).getAsString())).getAsString() : "";
    }

    static String abs(String base, String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    // ---- JSON in the shapes of the beans ----

    /** LoginBean (token only after a login). */
    JsonObject user(String token, String base) {
        JsonObject u = new JsonObject();
        for (String k : new String[]{"id", "market_id", "user_shop", "market_name", "no", "true_name", "phone", "card_no", "status"})
            u.add(k, account.get(k));
        u.addProperty("shop_id", shop.get("id").getAsInt());
        u.addProperty("business_permit", abs(base, str(account, "business_permit")));
        u.addProperty("business_license", abs(base, str(account, "business_license")));
        u.addProperty("token_type", token == null ? "" : "Bearer");
        u.addProperty("token", token == null ? "" : token);
        return u;
    }

    /** MainBean.ShopBean: the shop record joined with its owner, settings and sales. */
    JsonObject shopBean(String base) {
        JsonObject s = shop.deepCopy();
        s.addProperty("logo_url", abs(base, str(shop, "logo_url")));
        s.addProperty("shop_id", shop.get("id").getAsInt());
        s.addProperty("user_shop_id", account.get("id").getAsInt());
        s.addProperty("status", settings.get("status").getAsInt());
        s.addProperty("is_express", settings.get("is_method_delivery").getAsInt());
        s.addProperty("is_self_mention", settings.get("is_method_self").getAsInt());
        s.addProperty("shop_user_name", str(account, "true_name"));
        s.addProperty("shop_user_phone", str(account, "phone"));
        s.addProperty("shop_user_card_no", str(account, "card_no"));
        int sales = 0, monthly = 0;
        for (JsonObject p : products) sales += p.get("sales").getAsInt();
        for (JsonObject o : paidOrders(LocalDate.now(ZONE).withDayOfMonth(1).atStartOfDay(ZONE).toEpochSecond(), Long.MAX_VALUE))
            for (JsonElement i : o.getAsJsonArray("product_order_items")) monthly += i.getAsJsonObject().get("product_number").getAsInt();
        s.addProperty("sales", sales);
        s.addProperty("monthly_sales", monthly);
        return s;
    }

    /** GoodsBean.Data: the shop product joined with its market product and categories. */
    JsonObject productData(JsonObject p, String base) {
        JsonObject m = marketProduct(p.get("product_id").getAsInt());
        JsonObject child = category(m.get("category_id").getAsInt());
        JsonObject parent = category(child.get("parent_id").getAsInt());
        JsonObject d = p.deepCopy();
        d.add("product_name", m.get("product_name"));
        d.add("product_category_id", child.get("id"));
        d.add("product_category_name", child.get("name"));
        d.add("parent_category_id", parent.get("id"));
        d.add("parent_category_name", parent.get("name"));
        d.add("images", pictures(m, base));
        return d;
    }

    JsonArray pictures(JsonObject marketProduct, String base) {
        JsonArray a = new JsonArray();
        for (JsonElement e : marketProduct.getAsJsonArray("pictures")) a.add(abs(base, e.getAsString()));
        return a;
    }

    /** OrdersBean.Data with absolute picture urls and the payment/express names. */
    JsonObject orderData(JsonObject o, String base) {
        JsonObject d = o.deepCopy();
        d.addProperty("payment_type_name", o.get("payment_type").getAsInt() == 1 ? "微信支付" : "支付宝");
        d.addProperty("express_type_name", o.get("express_type").getAsInt() == 2 ? "商家配送" : "到店自提");
        for (JsonElement i : d.getAsJsonArray("product_order_items"))
            i.getAsJsonObject().addProperty("product_pic", abs(base, str(i.getAsJsonObject(), "product_pic")));
        return d;
    }

    /** Orders paid in [from, to) that count as sales: sent (1), to pick up (2), done (3), to send (5). */
    List<JsonObject> paidOrders(long from, long to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) {
            int st = o.get("status").getAsInt();
            long pay = o.get("pay_at").getAsLong();
            if (pay != 0 && pay >= from && pay < to && (st == 1 || st == 2 || st == 3 || st == 5)) list.add(o);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("pay_at").getAsLong()).reversed());
        return list;
    }

    static long sum(List<JsonObject> orders) {
        long s = 0;
        for (JsonObject o : orders) s += o.get("total_amount").getAsLong();
        return s;
    }

    static String yuan(long cents) {
        return String.format("%.2f", cents / 100.0);
    }

    int countProducts(int condition) {
        int n = 0;
        for (JsonObject p : products) if (matches(p, condition)) n++;
        return n;
    }

    /** condition: -1 all, 1 on sale, 0 off sale, 2 on sale with stock at or below the warning value. */
    boolean matches(JsonObject p, int condition) {
        int st = p.get("status").getAsInt();
        if (condition == 2) return st == 1 && p.get("stock").getAsInt() <= settings.get("stock_warning").getAsInt();
        return condition == -1 || st == condition;
    }

    int countOrders(int status) {
        int n = 0;
        for (JsonObject o : orders) if (status == -1 || o.get("status").getAsInt() == status) n++;
        return n;
    }

    /** RevenuesBean: totals of the paid orders and the top 10 products by amount and by quantity. */
    JsonObject revenues(long from, long to) {
        List<JsonObject> paid = paidOrders(from, to);
        Map<Integer, long[]> byProduct = new LinkedHashMap<>(); // amount, quantity, orders
        Map<Integer, String> names = new HashMap<>();
        for (JsonObject o : paid)
            for (JsonElement e : o.getAsJsonArray("product_order_items")) {
                JsonObject i = e.getAsJsonObject();
                int id = i.get("shop_product_id").getAsInt();
                long[] t = byProduct.computeIfAbsent(id, k -> new long[3]);
                t[0] += i.get("product_price").getAsLong() * i.get("product_number").getAsLong();
                t[1] += i.get("product_number").getAsLong();
                t[2]++;
                names.put(id, i.get("product_name").getAsString());
            }
        List<Integer> ids = new ArrayList<>(byProduct.keySet());
        JsonObject r = new JsonObject();
        r.addProperty("sum_total_amount", String.valueOf(sum(paid)));
        r.addProperty("paid_order_count", paid.size());
        JsonArray amounts = new JsonArray(), quantities = new JsonArray();
        ids.sort(Comparator.comparingLong((Integer id) -> byProduct.get(id)[0]).reversed());
        for (Integer id : ids.subList(0, Math.min(10, ids.size()))) {
            JsonObject a = new JsonObject();
            a.addProperty("name", names.get(id));
            a.addProperty("sum_amount", String.valueOf(byProduct.get(id)[0]));
            a.addProperty("shop_product_id", id);
            amounts.add(a);
        }
        ids.sort(Comparator.comparingLong((Integer id) -> byProduct.get(id)[1]).reversed());
        for (Integer id : ids.subList(0, Math.min(10, ids.size()))) {
            JsonObject q = new JsonObject();
            q.addProperty("name", names.get(id));
            q.addProperty("product_number_sum", byProduct.get(id)[1]);
            q.addProperty("shop_product_id", id);
            q.addProperty("order_count", byProduct.get(id)[2]);
            quantities.add(q);
        }
        r.add("top_10_amount", amounts);
        r.add("top_10_order", quantities);
        return r;
    }

    /** RevenuesOrdersBean.Data: one paid order with its buyer. */
    JsonObject revenueOrder(JsonObject o, String base) {
        JsonObject m = member(o.get("market_member_id").getAsInt());
        JsonObject d = new JsonObject();
        d.addProperty("id", o.get("product_order_id").getAsInt());
        d.addProperty("product_order_id", o.get("product_order_id").getAsInt());
        d.addProperty("market_member_id", m.get("id").getAsInt());
        d.addProperty("market_member_name", m.get("name").getAsString());
        d.addProperty("market_member_username", m.get("username").getAsString());
        d.addProperty("market_member_avatar", m.has("avatar") ? abs(base, m.get("avatar").getAsString()) : null);
        d.addProperty("total_amount", o.get("total_amount").getAsLong());
        d.addProperty("pay_at", dateTime(o.get("pay_at").getAsLong()));
        d.addProperty("created_at", dateTime(o.get("created_at").getAsLong()));
        return d;
    }

    /** ContractBean: the contract record joined with the account, shop and market. */
    JsonObject contractBean() {
        JsonObject c = contract.deepCopy();
        for (String k : new String[]{"phone", "card_no"}) c.add(k, account.get(k));
        c.add("user_shop_name", account.get("true_name"));
        c.add("user_shop_id", account.get("id"));
        for (String k : new String[]{"market_id", "market_name", "shop_name", "position", "position_no"}) c.add(k, shop.get(k));
        c.add("shop_id", shop.get("id"));
        return c;
    }
}
