/*
 * Stand-in backend (not part of the app): the shop and billing calls of the users screens
 * (app/api2/RechargeApi.kt, app/api2/ShopApi.kt). Coin balances, recharge orders, crystals and
 * their exchanges, room-lock days and the transaction records are kept here and every answer is
 * computed from them.
 *
 * A recharge order is credited only when Google Play (here: the billing stand-in, which reports
 * only the purchases a test has set) holds a purchase of the order's product with the token the
 * app sends, and each purchase credits once.
 *
 * The app's calls carry no token (app.base2.CommonParamsInterceptor passes requests on
 * unchanged), so a call without one is taken to come from the one user logged in on this server.
 */
package stubserver;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ShopCalls {

    /** The answer code for a purchase that can never be credited (the app drops its order). */
    public static final int BLOCKED = 2000;
    /** Not enough coins or crystals for a purchase. */
    public static final int NOT_ENOUGH = 1018;
    /** The literal the app signs its recharge callbacks with (PurchaseFlowManager.encodeSignature). */
    static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";

    /** Record types of TransactionDetails (RechargeDetailsActivity's titles). */
    static final int RECORD_GOLD = 1, RECORD_CRYSTAL = 3;
    static final int COIN_RECHARGE = 11, CRYSTAL_EXCHANGE = 3;

    /** A coin product of RechargeConfigList. */
    static final class Product {
        final String sku;
        final double amount;
        final int coin;

        Product(String sku, double amount, int coin) {
            this.sku = sku;
            this.amount = amount;
            this.coin = coin;
        }
    }

    /** A crystal exchange item of crystalExchangelist: crystals for days of a ware. */
    static final class Exchange {
        final long id;
        final int price;
        final int waresId;
        final long days;
        final String name;

        Exchange(long id, int price, int waresId, long days, String name) {
            this.id = id;
            this.price = price;
            this.waresId = waresId;
            this.days = days;
            this.name = name;
        }
    }

    static final class Order {
        final String id;
        final String userId;
        final Product product;
        boolean credited;

        Order(String id, String userId, Product product) {
            this.id = id;
            this.userId = userId;
            this.product = product;
        }
    }

    static final class Record {
        final int kind;
        final int type;
        final long amount;
        final long time;

        Record(int kind, int type, long amount, long time) {
            this.kind = kind;
            this.type = type;
            this.amount = amount;
            this.time = time;
        }
    }

    private static final Map<StubServer, ShopCalls> OF_SERVER = new WeakHashMap<>();

    private final StubServer server;
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final Map<Long, Exchange> exchanges = new LinkedHashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Set<String> usedTokens = new HashSet<>();
    private final Map<String, Long> coins = new HashMap<>();
    private final Map<String, Long> crystals = new HashMap<>();
    private final Map<String, Long> roomLockDays = new HashMap<>();
    private final Map<String, List<Record>> records = new HashMap<>();
    private long nextOrder = 1;

    private ShopCalls(StubServer server) {
        this.server = server;
        products.put("coins_60", new Product("coins_60", 0.99, 60));
        products.put("coins_330", new Product("coins_330", 4.99, 330));
        products.put("coins_700", new Product("coins_700", 9.99, 700));
        exchanges.put(1L, new Exchange(1, 300, 1, 7, "Room lock"));
        exchanges.put(2L, new Exchange(2, 1000, 1, 30, "Room lock"));
    }

    static void register(StubServer server) {
        ShopCalls calls = new ShopCalls(server);
        synchronized (OF_SERVER) {
            OF_SERVER.put(server, calls);
        }
        server.route("GET", "WebServers/Recharge/RechargeConfigList", calls::rechargeConfigList);
        server.route("GET", "WebServers/Recharge/RechargeCoinOrder", calls::rechargeCoinOrder);
        server.route("GET", "WebServers/Recharge/RechargeCoinAndroid", calls::rechargeCoinAndroid);
        server.route("GET", "WebServers/Recharge/TransactionDetails", calls::transactionDetails);
        server.route("GET", "WebServers/Shop/crystalExchangelist", calls::crystalExchangeList);
        server.route("GET", "WebServers/Shop/crystalExchange", calls::crystalExchange);
        server.route("GET", "WebServers/Shop/CrystalExchangeLog", calls::crystalExchangeLog);
    }

    /** This server's shop (for a test's set-up and checks). */
    public static ShopCalls of(StubServer server) {
        synchronized (OF_SERVER) {
            return OF_SERVER.get(server);
        }
    }

    public synchronized long coins(String userId) {
        return coins.getOrDefault(userId, 0L);
    }

    public synchronized long crystals(String userId) {
        return crystals.getOrDefault(userId, 0L);
    }

    public synchronized long roomLockDays(String userId) {
        return roomLockDays.getOrDefault(userId, 0L);
    }

    /** Crystals a user earns (tasks, gifts received). */
    public synchronized void addCrystals(String userId, long amount) {
        crystals.put(userId, crystals(userId) + amount);
    }

    // ---- calls ----

    /** GET Recharge/RechargeConfigList?sources= → RechargeModel: the coin products. */
    private synchronized JsonElement rechargeConfigList(StubServer.Call call) {
        JsonArray list = new JsonArray();
        for (Product p : products.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("amount", p.amount);
            item.addProperty("coin", p.coin);
            item.addProperty("diamonds", 0);
            item.addProperty("iconRid", 0);
            item.addProperty("isCheck", 0);
            item.addProperty("totalValue", p.coin);
            item.addProperty("sku", p.sku);
            item.addProperty("unit", "USD");
            list.add(item);
        }
        JsonObject reply = ok(list);
        reply.add("data1", new JsonArray());
        return reply;
    }

    /**
     * GET Recharge/RechargeCoinOrder?amount=&iden=&sku=&sign= → the new order's id.
     * sign = md5(md5(base64(userId + amount)) + iden), as rechargeCoinOrderCoroutine signs it.
     */
    private synchronized JsonElement rechargeCoinOrder(StubServer.Call call) throws ServerState.Refused {
        ServerState.User user = caller(call);
        String amount = call.get("amount");
        String iden = call.get("iden");
        Product product = products.get(call.get("sku"));
        if (amount == null || iden == null || product == null
                || Math.abs(parseDouble(amount) - product.amount) > 0.001) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        String base64 = Base64.getEncoder().encodeToString((user.id + amount).getBytes(StandardCharsets.UTF_8));
        if (!StubServer.md5(StubServer.md5(base64) + iden).equals(call.get("sign"))) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        Order order = new Order("RC" + System.currentTimeMillis() + "-" + nextOrder++, user.id, product);
        orders.put(order.id, order);
        StubServer.log("recharge order " + order.id + " for user " + user.id + ": " + product.sku);
        return ok(new com.google.gson.JsonPrimitive(order.id));
    }

    /**
     * GET Recharge/RechargeCoinAndroid?orderid=&productid=&purchasetoken=&sign= → {amount, balance}.
     * sign = md5(base64(md5(userId + orderId + salt))). The order is credited once, only for a
     * Play purchase of its product with this token; a token already used is blocked (2000).
     */
    private synchronized JsonElement rechargeCoinAndroid(StubServer.Call call) throws ServerState.Refused {
        Order order = orders.get(call.get("orderid"));
        String token = call.get("purchasetoken");
        if (order == null || token == null || !order.product.sku.equals(call.get("productid"))) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        String md5 = StubServer.md5(order.userId + order.id + SIGN_SALT);
        String sign = StubServer.md5(Base64.getEncoder().encodeToString(md5.getBytes(StandardCharsets.UTF_8)));
        if (!sign.equals(call.get("sign"))) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        if (order.credited || usedTokens.contains(token)) {
            throw new ServerState.Refused(BLOCKED);
        }
        Purchase purchase = playPurchase(token);
        if (purchase == null || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED
                || !purchase.getSkus().contains(order.product.sku)) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        order.credited = true;
        usedTokens.add(token);
        long balance = coins(order.userId) + order.product.coin;
        coins.put(order.userId, balance);
        record(order.userId, new Record(RECORD_GOLD, COIN_RECHARGE, order.product.coin, System.currentTimeMillis()));
        JsonObject data = new JsonObject();
        data.addProperty("amount", String.valueOf(order.product.amount));
        data.addProperty("balance", String.valueOf(balance));
        return ok(data);
    }

    /** GET Recharge/TransactionDetails?pageIndex=&pagesize=&type= → the caller's records, newest first. */
    private synchronized JsonElement transactionDetails(StubServer.Call call) throws ServerState.Refused {
        ServerState.User user = caller(call);
        int kind = intParam(call, "type");
        List<Record> mine = new ArrayList<>();
        for (Record r : records.getOrDefault(user.id, new ArrayList<>())) {
            if (r.kind == kind) mine.add(0, r);
        }
        JsonArray list = new JsonArray();
        for (Record r : page(mine, call)) {
            JsonObject item = new JsonObject();
            item.addProperty("amount", r.amount);
            item.addProperty("tradedate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new java.util.Date(r.time)));
            item.addProperty("tradetimesp", r.time / 1000);
            item.addProperty("type", r.type);
            list.add(item);
        }
        return ok(list);
    }

    /** GET Shop/crystalExchangelist → StoreCrystalProductModel list. */
    private synchronized JsonElement crystalExchangeList(StubServer.Call call) {
        JsonArray list = new JsonArray();
        int sort = 0;
        for (Exchange e : exchanges.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", e.id);
            item.addProperty("price", e.price);
            item.addProperty("shopId", String.valueOf(e.id));
            item.addProperty("sort", sort++);
            item.addProperty("state", 1);
            item.addProperty("timeLong", e.days);
            item.addProperty("waresId", e.waresId);
            item.addProperty("picUrl", "");
            item.addProperty("waresName", e.name);
            list.add(item);
        }
        return ok(list);
    }

    /** GET Shop/crystalExchange?exchangeId=&num= → {balance}: the crystals left after the exchange. */
    private synchronized JsonElement crystalExchange(StubServer.Call call) throws ServerState.Refused {
        ServerState.User user = caller(call);
        Exchange exchange = exchanges.get((long) intParam(call, "exchangeId"));
        int num = intParam(call, "num");
        if (exchange == null || num <= 0) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        long cost = (long) exchange.price * num;
        if (crystals(user.id) < cost) {
            throw new ServerState.Refused(NOT_ENOUGH);
        }
        long balance = crystals(user.id) - cost;
        crystals.put(user.id, balance);
        if (exchange.waresId == 1) {
            roomLockDays.put(user.id, roomLockDays(user.id) + exchange.days * num);
        }
        record(user.id, new Record(RECORD_CRYSTAL, CRYSTAL_EXCHANGE, -cost, System.currentTimeMillis()));
        exchangeLog.computeIfAbsent(user.id, k -> new ArrayList<>())
                .add(0, new long[]{cost, num, System.currentTimeMillis() / 1000, exchange.waresId});
        JsonObject reply = ok(null);
        reply.addProperty("balance", balance);
        return reply;
    }

    private final Map<String, List<long[]>> exchangeLog = new HashMap<>();

    /** GET Shop/CrystalExchangeLog?pageSize=&pageIndex= → CrystalExchangeModel list, newest first. */
    private synchronized JsonElement crystalExchangeLog(StubServer.Call call) throws ServerState.Refused {
        ServerState.User user = caller(call);
        JsonArray list = new JsonArray();
        for (long[] e : page(exchangeLog.getOrDefault(user.id, new ArrayList<>()), call)) {
            JsonObject item = new JsonObject();
            item.addProperty("crystalNum", e[0]);
            item.addProperty("exchangeNum", e[1]);
            item.addProperty("tradetimesp", e[2]);
            item.addProperty("type", e[3]);
            list.add(item);
        }
        return ok(list);
    }

    // ---- helpers ----

    /** The purchase Google Play holds with this token (the billing stand-in's, set by a test). */
    private static Purchase playPurchase(String token) {
        synchronized (BillingClient.PURCHASES) {
            for (List<Purchase> list : BillingClient.PURCHASES.values()) {
                for (Purchase p : list) {
                    if (token.equals(p.getPurchaseToken())) return p;
                }
            }
        }
        return null;
    }

    private void record(String userId, Record record) {
        records.computeIfAbsent(userId, k -> new ArrayList<>()).add(record);
    }

    /** pageIndex counts from 1 (the screens start there); pagesize/pageSize is the page length. */
    private static <T> List<T> page(List<T> all, StubServer.Call call) {
        int index = Math.max(1, parseInt(firstOf(call, "pageIndex", "pageindex"), 1));
        int size = Math.max(1, parseInt(firstOf(call, "pagesize", "pageSize"), 20));
        int from = Math.min(all.size(), (index - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static String firstOf(StubServer.Call call, String a, String b) {
        return call.get(a) != null ? call.get(a) : call.get(b);
    }

    private ServerState.User caller(StubServer.Call call) throws ServerState.Refused {
        if (call.token != null) return server.state.userOfToken(call.token);
        ServerState.User user = server.state.onlyLoggedInUser();
        if (user == null) throw new ServerState.Refused(ServerState.LOGIN_EXPIRED);
        return user;
    }

    private static int intParam(StubServer.Call call, String name) throws ServerState.Refused {
        try {
            return Integer.parseInt(call.get(name));
        } catch (NumberFormatException e) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
    }

    private static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double parseDouble(String s) throws ServerState.Refused {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", ServerState.OK);
        reply.addProperty("message", "success");
        reply.add("data", data);
        return reply;
    }
}
