// Stand-in for the app's backend (api.example): an in-memory HTTP server on 127.0.0.1 seeded from catalogue.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

public final class BackendServer {
    private static final int PAGE = 10, BOX_PAGE = 4;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, String> PAGES = Map.of("user", "用户协议", "privacy", "隐私政策",
            "charge", "充值协议", "service", "客服中心", "recovery", "回收规则");

    private final HttpServer http;
    private final String base;
    private final JsonObject cat;
    private final Map<String, User> usersByCode = new HashMap<>(), usersByToken = new HashMap<>();
    private final Map<String, Pay> pays = new HashMap<>();
    private final List<JsonObject> records;
    private final Random random = new Random();
    private int nextId = 1000, initReports;

    private static final class User {
        String nickname, avatar;
        int coins;
        final List<JsonObject> cabinet = new ArrayList<>(), addresses = new ArrayList<>(), orders = new ArrayList<>();
    }

    private static final class Pay {
        User user;
        String kind, orderInfo;
        int coins;
        boolean paid, used;
        JsonObject order;
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) { super(message); this.code = code; }
    }

    private BackendServer(HttpServer http) throws IOException {
        this.http = http;
        base = "http://127.0.0.1:" + port() + "/";
        try (InputStream in = BackendServer.class.getResourceAsStream("catalogue.json")) {
            // 目录里的相对地址（img/、html/、apk/）改成本服务器的绝对地址
            cat = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replaceAll("\"(img|html|apk)/", "\"" + base + "$1/")).getAsJsonObject();
        }
        records = list(cat.getAsJsonArray("bagRecords"), o -> true);
    }

    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer server = new BackendServer(http);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return base; }

    public void stop() { http.stop(0); }

    public synchronized int initReports() { return initReports; }

    public synchronized void setLatestVersion(String version, int force) {
        put(cat.getAsJsonObject("update"), "version", version, "force", force);
    }

    /** Ships an order as the merchant would: the order and its goods become shipped. */
    public synchronized boolean ship(String orderNo, String company, String code) {
        for (User u : usersByCode.values()) {
            for (JsonObject o : u.orders) {
                if (!o.get("order_no").getAsString().equals(orderNo)) continue;
                o.addProperty("order_state", 1);
                for (JsonElement g : o.getAsJsonArray("orderGoods")) express(g.getAsJsonObject(), company, code);
                for (JsonObject b : u.cabinet) {
                    if (orderNo.equals(str(b, "order_no"))) express(b, company, code).addProperty("express_time", now());
                }
                return true;
            }
        }
        return false;
    }

    /** Stocks box boxId with only its first count goods, as the merchant may. */
    public synchronized void stockGoods(int boxId, int count) {
        JsonArray goods = find(cat.getAsJsonArray("boxes"), "id", boxId, "盲盒不存在").getAsJsonArray("goods");
        while (goods.size() > count) goods.remove(goods.size() - 1);
    }

    private static JsonObject express(JsonObject o, String company, String code) {
        return put(o, "state", 2, "express_company", company, "express_code", code);
    }

    /** 依次写入键值对 */
    private static JsonObject put(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    private static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        int status = 200;
        byte[] out;
        if (path.startsWith("/img/")) {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int p = 0; p < 256; p++) img.setRGB(p % 16, p / 16, path.hashCode() & 0xFFFFFF);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            out = png.toByteArray();
            type = "image/png";
        } else if (path.startsWith("/apk/")) {
            out = ("fuqi " + cat.getAsJsonObject("update").get("version")).getBytes(StandardCharsets.UTF_8);
            type = "application/vnd.android.package-archive";
        } else if (path.matches("/html/\\w+\\.htm") && PAGES.containsKey(path.substring(6, path.length() - 4))) {
            String title = PAGES.get(path.substring(6, path.length() - 4));
            out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>盲盒" + title + "。</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            JsonObject env;
            try {
                String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject body = raw.isBlank() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
                JsonElement data;
                synchronized (this) {
                    data = route(ex.getRequestMethod() + " " + path, query(ex.getRequestURI().getRawQuery()), body,
                            ex.getRequestHeaders().getFirst("token"));
                }
                env = obj("code", 0, "message", "ok", "data", data);
            } catch (Fail f) {
                env = obj("code", f.code, "message", f.getMessage());
                status = f.code == 404 ? 404 : 200;
            } catch (RuntimeException e) {
                env = obj("code", 400, "message", "请求参数错误");
            }
            out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private JsonElement route(String key, Map<String, String> q, JsonObject b, String token) {
        int page = Integer.parseInt(q.getOrDefault("page", "0"));
        switch (key) {
            case "POST /user/login": return login(str(b, "code"));
            case "POST /sys/initialization": initReports++; return new JsonObject();
            case "GET /sys/configure": return cat.get("configure");
            case "GET /update/check": return cat.get("update");
            case "GET /pay/notify": return notifyPaid(q.get("out_trade_no"));
            case "GET /bag/record": return GSON.toJsonTree(records);
            case "GET /bag/category": return cat.get("boxCategories");
            case "GET /bag/recommend": {
                int tab = Integer.parseInt(q.getOrDefault("tab", "0"));
                return page(list(cat.getAsJsonArray("boxes"), o -> tab == 0 || i(o, "categoryId") == tab), page, BOX_PAGE);
            }
            case "GET /goods/category": return cat.get("goodsCategories");
            case "GET /goods/info": {
                int cid = Integer.parseInt(q.getOrDefault("cid", "0"));
                return page(list(cat.getAsJsonArray("goods"), o -> cid == 0 || i(o, "cid") == cid), page, PAGE);
            }
            default: break;
        }
        User u = token == null ? null : usersByToken.get(token);
        if (!PRIVATE.contains(key)) throw new Fail(404, "接口不存在");
        if (u == null) throw new Fail(401, "请先登录");
        switch (key) {
            case "GET /user/profile": return profile(u);
            case "GET /user/address": return GSON.toJsonTree(u.addresses);
            case "POST /user/address": return saveAddress(u, b);
            case "POST /bag/lucky": return lucky(u, b);
            case "GET /box/info": {
                int state = Integer.parseInt(q.getOrDefault("type", "0"));
                return page(list(u.cabinet, o -> i(o, "state") == state), page, PAGE);
            }
            case "POST /goods/recovery": return recovery(u, b, Integer.parseInt(q.getOrDefault("event", "0")));
            case "POST /goods/express": return expressQuote(u, b);
            case "POST /goods/deliver": return deliver(u, b);
            case "GET /order/info": {
                int tab = Integer.parseInt(q.getOrDefault("tab", "9"));
                return page(list(u.orders, o -> tab == 9 || i(o, "order_state") == tab), page, PAGE);
            }
            case "GET /pay/goods": return cat.get("payGoods");
            case "POST /pay/order": {
                JsonObject box = find(cat.getAsJsonArray("boxes"), "id", i(b, "boxId"), "盲盒不存在");
                int quantity = i(b, "quantity");
                if (quantity != 1 && quantity != 5) throw new Fail(400, "购买数量错误");
                int coins = i(box, quantity == 1 ? "salePrice" : "multipleSalePrice");
                return orderInfoOnly(newPay(u, "box", coins / 10.0, coins, null));
            }
            case "POST /pay/orderCharge": {
                JsonObject pkg = find(cat.getAsJsonArray("payGoods"), "gid", i(b, "gid"), "充值套餐不存在");
                return orderInfoOnly(newPay(u, "charge", i(pkg, "price"), i(pkg, "coins"), null));
            }
            case "POST /pay/orderGoods": return orderGoods(u, b);
            default: return verify(u, q.get("out_trade_no"));
        }
    }

    private static final List<String> PRIVATE = List.of("GET /user/profile", "GET /user/address", "POST /user/address",
            "POST /bag/lucky", "GET /box/info", "POST /goods/recovery", "POST /goods/express", "POST /goods/deliver",
            "GET /order/info", "GET /pay/goods", "POST /pay/order", "POST /pay/orderCharge", "POST /pay/orderGoods",
            "GET /pay/verify");

    private JsonElement login(String code) {
        if (code.isEmpty()) throw new Fail(400, "登录失败，缺少授权码");
        User u = usersByCode.computeIfAbsent(code, c -> {
            User n = new User();
            n.nickname = "用户" + c;
            n.avatar = base + "img/avatar_" + c.hashCode() + ".png";
            n.coins = i(cat, "startCoins");
            return n;
        });
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, u);
        return obj("token", token);
    }

    private static JsonElement profile(User u) {
        return obj("nickname", u.nickname, "avatar", u.avatar, "virtualCurrency", u.coins);
    }

    private JsonElement lucky(User u, JsonObject b) {
        JsonObject box = find(cat.getAsJsonArray("boxes"), "id", i(b, "box_id"), "盲盒不存在");
        int multiple = i(b, "multiple");
        if (multiple != 1 && multiple != 5) throw new Fail(400, "开盒次数错误");
        int price = i(box, multiple == 1 ? "salePrice" : "multipleSalePrice");
        if (u.coins < price) throw new Fail(20000, new BigDecimal(price).movePointLeft(1).stripTrailingZeros().toPlainString());
        u.coins -= price;
        box.addProperty("totalSalesVolume", i(box, "totalSalesVolume") + multiple);
        JsonArray result = new JsonArray();
        for (int n = 0; n < multiple; n++) {
            // group[k] 是 type k+1 的百分比概率
            double roll = random.nextDouble() * 100, acc = 0;
            int level = 4;
            JsonArray group = box.getAsJsonArray("group");
            for (int k = 0; k < group.size(); k++) {
                acc += group.get(k).getAsJsonObject().get("rate").getAsDouble();
                if (roll < acc) {
                    level = k + 1;
                    break;
                }
            }
            int lv = level;
            List<JsonObject> pool = list(box.getAsJsonArray("goods"), g -> i(g, "type") == lv);
            if (pool.isEmpty()) pool = list(box.getAsJsonArray("goods"), g -> true);
            JsonObject g = pool.get(random.nextInt(pool.size()));
            String name = str(g, "goodsName"), image = str(g, "mainImage");
            u.cabinet.add(0, obj("id", ++nextId, "state", 0, "type", 1, "boxName", str(box, "name"),
                    "boxSalePrice", i(box, "salePrice"), "goodsName", name, "goodsImage", image, "goodsQuantity", 1,
                    "goodsSalePrice", g.get("salePrice").getAsDouble(), "goodsRecoverPrice", i(g, "recoverPrice"),
                    "totalAmount", price / 10.0 / multiple, "deliveryAmount", 0, "addressId", 0, "express_code", "",
                    "express_company", "", "express_time", "", "recoveryTime", "", "updateTime", now()));
            records.add(0, obj("avatarUrl", u.avatar, "content", u.nickname + "开出了 " + name));
            result.add(obj("level", i(g, "type"), "image", image, "name", name, "title", name, "orderGoodsId", nextId));
        }
        return result;
    }

    /** The cabinet items named by orderGoodsId, all still in the cabinet (state 0). */
    private static List<JsonObject> items(User u, JsonObject b) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement id : b.has("orderGoodsId") ? b.getAsJsonArray("orderGoodsId") : new JsonArray()) {
            JsonObject item = u.cabinet.stream().filter(o -> i(o, "id") == id.getAsInt() && i(o, "state") == 0)
                    .findFirst().orElseThrow(() -> new Fail(400, "商品不存在或已处理"));
            if (!items.contains(item)) items.add(item);
        }
        if (items.isEmpty()) throw new Fail(400, "请选择商品");
        return items;
    }

    private JsonElement recovery(User u, JsonObject b, int event) {
        int sum = 0;
        for (JsonObject item : items(u, b)) {
            sum += i(item, "goodsRecoverPrice");
            if (event == 1) put(item, "state", 4, "recoveryTime", now(), "updateTime", now());
        }
        if (event == 1) u.coins += sum;
        return obj("virtualCurrency", sum);
    }

    private int postage(int count) {
        JsonObject p = cat.getAsJsonObject("postage");
        return count >= i(p, "freeQuantity") ? 0 : i(p, "fee");
    }

    private JsonElement expressQuote(User u, JsonObject b) {
        int fee = postage(items(u, b).size());
        return obj("fee", fee, "freeQuantity", i(cat.getAsJsonObject("postage"), "freeQuantity"),
                "orderInfo", fee > 0 ? newPay(u, "postage", fee, 0, null).orderInfo : "");
    }

    private JsonElement deliver(User u, JsonObject b) {
        JsonObject address = find(u.addresses, "id", i(b, "addressId"), "请选择收货地址");
        List<JsonObject> items = items(u, b);
        int fee = postage(items.size());
        if (fee > 0) {
            Pay p = pays.get(str(b, "out_trade_no"));
            if (p == null || p.user != u || !p.kind.equals("postage") || !p.paid || p.used) throw new Fail(400, "请先支付邮费");
            p.used = true;
        }
        JsonArray goods = new JsonArray();
        JsonObject order = order(1, items.size(), fee, fee, address, str(b, "mark"), goods);
        for (JsonObject item : items) {
            put(item, "state", 1, "addressId", i(address, "id"), "deliveryAmount", fee, "updateTime", now(),
                    "order_no", str(order, "order_no"));
            goods.add(orderGoods(i(item, "boxSalePrice"), str(item, "goodsImage"), str(item, "goodsName"),
                    item.get("goodsSalePrice").getAsDouble(), 1));
        }
        finish(order);
        u.orders.add(0, order);
        return order;
    }

    private JsonElement orderGoods(User u, JsonObject b) {
        JsonObject goods = find(cat.getAsJsonArray("goods"), "goodsId", i(b, "goodsId"), "商品不存在");
        int quantity = i(b, "quantity"), fee = postage(quantity);
        if (quantity < 1) throw new Fail(400, "购买数量错误");
        double total = goods.get("salePrice").getAsDouble() * quantity + fee;
        JsonObject o = obj("fee", fee, "total_amount", total);
        if (i(b, "event") == 1) {
            JsonObject address = find(u.addresses, "id", i(b, "addressId"), "请选择收货地址");
            JsonArray list = new JsonArray();
            list.add(orderGoods(0, str(goods, "mainImage"), str(goods, "name"), goods.get("salePrice").getAsDouble(), 2));
            JsonObject order = order(2, quantity, (int) Math.round(total), fee, address, "", list);
            finish(order);
            o.addProperty("orderInfo", newPay(u, "goods", total, 0, order).orderInfo);
        } else {
            o.addProperty("orderInfo", orderInfo("", total));
        }
        return o;
    }

    private JsonObject order(int type, int quantity, int amount, int fee, JsonObject address, String mark, JsonArray goods) {
        JsonObject o = obj("order_no", "D" + System.currentTimeMillis() + (++nextId), "order_type", type, "order_state", 0,
                "order_quantity", quantity, "order_amount", amount, "deliver_amount", fee, "create_at", now(), "mark", mark);
        JsonObject a = new JsonObject();
        for (String k : new String[] {"name", "phone", "provinceName", "cityName", "areaName", "detailAddress"}) a.add(k, address.get(k));
        o.add("orderAddress", a);
        o.add("orderGoods", goods);
        return o;
    }

    /** 由订单商品生成 image（最多 4 张）和 name */
    private static void finish(JsonObject order) {
        JsonArray goods = order.getAsJsonArray("orderGoods"), images = new JsonArray();
        for (int k = 0; k < Math.min(4, goods.size()); k++) images.add(str(goods.get(k).getAsJsonObject(), "goodsImage"));
        order.add("image", images);
        String name = str(goods.get(0).getAsJsonObject(), "goodsName");
        order.addProperty("name", goods.size() > 1 ? name + " 等" + goods.size() + "件" : name);
    }

    private static JsonObject orderGoods(int boxPrice, String image, String name, double salePrice, int type) {
        return obj("boxPrice", boxPrice, "goodsImage", image, "goodsName", name, "goodsSalePrice", (int) Math.round(salePrice),
                "state", 1, "type", type, "express_company", "", "express_code", "");
    }

    private Pay newPay(User u, String kind, double amount, int coins, JsonObject order) {
        Pay p = new Pay();
        p.user = u;
        p.kind = kind;
        p.coins = coins;
        p.order = order;
        String no = "T" + System.currentTimeMillis() + (++nextId);
        p.orderInfo = orderInfo(no, amount);
        pays.put(no, p);
        return p;
    }

    private String orderInfo(String no, double amount) {
        JsonObject biz = obj("out_trade_no", no, "total_amount", String.format(Locale.ROOT, "%.2f", amount));
        return "app_id=2021000000000000&method=alipay.trade.app.pay&notify_url="
                + URLEncoder.encode(base + "pay/notify", StandardCharsets.UTF_8)
                + "&biz_content=" + URLEncoder.encode(GSON.toJson(biz), StandardCharsets.UTF_8);
    }

    private static JsonElement orderInfoOnly(Pay p) { return obj("orderInfo", p.orderInfo); }

    /** 支付宝异步通知：订单置为已支付，并一次性入账（金币或商城订单） */
    private JsonElement notifyPaid(String no) {
        Pay p = no == null ? null : pays.get(no);
        if (p == null) throw new Fail(400, "订单不存在");
        if (!p.paid) {
            p.paid = true;
            p.user.coins += p.coins;
            if (p.order != null) p.user.orders.add(0, p.order);
        }
        return new JsonObject();
    }

    private JsonElement verify(User u, String no) {
        Pay p = no == null ? null : pays.get(no);
        if (p == null || p.user != u || !p.paid) throw new Fail(10001, "未支付");
        return obj("out_trade_no", no);
    }

    private JsonElement saveAddress(User u, JsonObject b) {
        int id = i(b, "addressId");
        if (i(b, "isDel") == 1) {
            u.addresses.remove(address(u, id));
        } else if (!b.has("name")) {
            JsonObject a = address(u, id);
            u.addresses.forEach(o -> o.addProperty("isDefault", 0));
            a.addProperty("isDefault", 1);
        } else {
            if (str(b, "name").isBlank()) throw new Fail(400, "请填写收货人姓名");
            if (!str(b, "phone").matches("1\\d{10}")) throw new Fail(400, "请填写正确的手机号");
            if (str(b, "provinceName").isBlank() || str(b, "cityName").isBlank() || str(b, "areaName").isBlank()) {
                throw new Fail(400, "请选择所在地区");
            }
            if (str(b, "detailAddress").isBlank()) throw new Fail(400, "请填写详细地址");
            JsonObject a = id != 0 ? address(u, id) : new JsonObject();
            if (id == 0) {
                a.addProperty("id", ++nextId);
                u.addresses.add(a);
            }
            for (String k : new String[] {"provinceCode", "cityCode", "areaCode"}) a.addProperty(k, i(b, k));
            for (String k : new String[] {"name", "phone", "provinceName", "cityName", "areaName", "detailAddress"}) {
                a.addProperty(k, str(b, k));
            }
            if (i(b, "isDefault") == 1) u.addresses.forEach(o -> o.addProperty("isDefault", 0));
            a.addProperty("isDefault", i(b, "isDefault") == 1 ? 1 : 0);
        }
        // 有地址时始终保留一个默认地址
        if (!u.addresses.isEmpty() && u.addresses.stream().noneMatch(o -> i(o, "isDefault") == 1)) {
            u.addresses.get(0).addProperty("isDefault", 1);
        }
        return GSON.toJsonTree(u.addresses);
    }

    private static JsonObject address(User u, int id) {
        return find(u.addresses, "id", id, "地址不存在");
    }

    private static JsonObject find(Iterable<? extends JsonElement> array, String key, int id, String missing) {
        List<JsonObject> hit = list(array, o -> i(o, key) == id);
        if (hit.isEmpty()) throw new Fail(400, missing);
        return hit.get(0);
    }

    private static List<JsonObject> list(Iterable<? extends JsonElement> array, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray page(List<JsonObject> all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int k = page * size; k >= 0 && k < Math.min(all.size(), (page + 1) * size); k++) out.add(all.get(k));
        return out;
    }

    private static int i(JsonObject o, String key) { return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0; }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()); }
}
