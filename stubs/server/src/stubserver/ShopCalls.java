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

    static {
        ServerState.ERROR_TEXTS.put(NOT_ENOUGH, "Not enough coins or crystals");
    }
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
    private final Map<String, Long> coins;
    private final Map<String, Long> crystals = new HashMap<>();
    private final Map<String, Long> roomLockDays = new HashMap<>();
    private final Map<String, List<Record>> records = new HashMap<>();
    private long nextOrder = 1;

    private ShopCalls(StubServer server) {
        this.server = server;
        this.coins = server.state.coins;
        products.put("coins_60", new Product("coins_60", 0.99, 60));
        products.put("coins_330", new Product("coins_330", 4.99, 330));
        products.put("coins_700", new Product("coins_700", 9.99, 700));
        // The store's exchange handles the aristocracy (waresId 3) only (ItemClickHandler).
        exchanges.put(3L, new Exchange(3, 500, VIP_WARES, 7, "Knight"));
        for (int level = 1; level <= VIP_LEVELS; level++) {
            // Levels 1 and 2 are Play subscriptions (their sku); 3 and up are bought with coins.
            levels.add(new VipLevel(level, String.valueOf(LEVEL_SHOP_IDS[level - 1]), level * 1200, level * 1000, level * 800,
                    level == 1 ? "vip_knight_month" : level == 2 ? "vip_baron_month" : null,
                    level == 1 ? "4.99" : "9.99", level == 1 ? 300 : 700));
        }
        lockProducts.put("101", new LockProduct("101", 1, 100));
        lockProducts.put("107", new LockProduct("107", 7, 600));
        lockProducts.put("130", new LockProduct("130", 30, 2000));
        for (int i = 1; i <= 3; i++) topCards.put("top" + i, new TopCard("top" + i, 500L * i));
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
        server.route("GET", "WebServers/Shop/ShopUserBuy", calls::shopUserBuy);
        server.route("GET", "WebServers/Shop/ShopUnitPrice", calls::shopUnitPrice);
        server.route("GET", "WebServers/Shop/ShopPurchase", calls::shopPurchase);
        server.route("GET", "WebServers/User/VipPrivilege", calls::vipPrivilege);
        server.route("GET", "WebServers/Recharge/RechargeShopConfigList", calls::rechargeShopConfigList);
        server.route("GET", "WebServers/Recharge/RechargeShopOrder", calls::rechargeShopOrder);
        server.route("GET", "WebServers/Recharge/RechargeShopAndroid", calls::rechargeShopAndroid);
        server.route("GET", "WebServers/Shop/SetTopList", calls::setTopList);
        server.route("GET", "WebServers/Shop/SetTopBid", calls::setTopBid);
        server.route("GET", "WebServers/Shop/SetTopPurchase", calls::setTopPurchase);
        server.route("GET", "WebServers/Bar/FeedbackUrl", calls::feedbackUrl);
        server.route("POST", "WebServers/Recharge/RechargeErrort", calls::rechargeError);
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
        if (exchange.waresId == VIP_WARES && vipLevel(user.id) > 1) {
            // Crystals buy the first level only, never over a higher running one.
            throw new ServerState.Refused(REFUSED_LEVEL);
        }
        long balance = crystals(user.id) - cost;
        crystals.put(user.id, balance);
        if (exchange.waresId == 1) {
            roomLockDays.put(user.id, roomLockDays(user.id) + exchange.days * num);
        }
        if (exchange.waresId == VIP_WARES) {
            Vip vip = vip(user.id);
            long now = System.currentTimeMillis();
            if (vipLevel(user.id) == 0) {
                vip.since = now;
                vip.expiry = now;
            }
            vip.level = 1;
            vip.expiry += exchange.days * num * DAY;
            RoomCalls.of(server).vipBought(user, 1);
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

    // ---- aristocracy (VIP levels), room lock and pin-on-top ----

    static final int VIP_WARES = 3, ROOM_LOCK_WARES = 1, VIP_LEVELS = 6;
    /** The levels' shop ids (AristocracyFragment asks the privileges of 5, 19, 20 and 21). */
    static final int[] LEVEL_SHOP_IDS = {5, 19, 20, 21, 22, 23};
    static final long DAY = 24L * 3600 * 1000;
    /** A lower level while a higher one runs, or a one-off level while subscribed. */
    public static final int REFUSED_LEVEL = 1019;

    /** One aristocracy level: its coin prices, or (levels 1-2) its Play subscription. */
    static final class VipLevel {
        final int level;
        final String shopId;
        final int price, promotion, renew;
        final String sku;
        final String amount;
        final int returnMoney;

        VipLevel(int level, String shopId, int price, int promotion, int renew, String sku, String amount, int returnMoney) {
            this.level = level;
            this.shopId = shopId;
            this.price = price;
            this.promotion = promotion;
            this.renew = renew;
            this.sku = sku;
            this.amount = amount;
            this.returnMoney = returnMoney;
        }
    }

    /** A user's level: which, until when, and whether it comes from a Play subscription. */
    static final class Vip {
        int level;
        long expiry;
        boolean subscribed;
        boolean everSubscribed;
        String subscriptionToken = "";
        long since;
    }

    static final class ShopOrder {
        final String id;
        final String userId;
        final VipLevel level;
        final boolean upgrade;
        boolean credited;

        ShopOrder(String id, String userId, VipLevel level, boolean upgrade) {
            this.id = id;
            this.userId = userId;
            this.level = level;
            this.upgrade = upgrade;
        }
    }

    static final class LockProduct {
        final String shopId;
        final int days;
        final int price;

        LockProduct(String shopId, int days, int price) {
            this.shopId = shopId;
            this.days = days;
            this.price = price;
        }

        /** What a user of level 4 and up pays (RoomLockAdapter shows it to them). */
        int discount() {
            return price * 8 / 10;
        }
    }

    /** A pin-on-top card: bid on for six hours, then the highest bidder may buy it. */
    static final class TopCard {
        final String id;
        final long floor;
        long price;
        String bidder;
        long biddingEnds;
        long pinnedUntil;

        TopCard(String id, long floor) {
            this.id = id;
            this.floor = floor;
            this.price = floor;
        }
    }

    static final long BID_TIME = 6 * 3600L * 1000, PIN_TIME = 6 * 3600L * 1000;

    private final List<VipLevel> levels = new ArrayList<>();
    private final Map<String, Vip> vips = new HashMap<>();
    private final Map<String, ShopOrder> shopOrders = new HashMap<>();
    private final Map<String, LockProduct> lockProducts = new LinkedHashMap<>();
    private final Map<String, Long> roomLockUntil = new HashMap<>();
    private final Map<String, TopCard> topCards = new LinkedHashMap<>();

    /** The user's running level (0 once it has expired). */
    public synchronized int vipLevel(String userId) {
        Vip vip = vips.get(userId);
        return vip == null || vip.expiry <= System.currentTimeMillis() ? 0 : vip.level;
    }

    /** Coins a user has (a test's set-up: coins bought earlier). */
    public synchronized void addCoins(String userId, long amount) {
        coins.put(userId, coins(userId) + amount);
    }

    private Vip vip(String userId) {
        return vips.computeIfAbsent(userId, k -> new Vip());
    }

    private VipLevel levelOfShop(String shopId) {
        for (VipLevel l : levels) if (l.shopId.equals(shopId)) return l;
        return null;
    }

    /** Whole days left until [until], counting a begun day. */
    private static long daysLeft(long until) {
        long left = until - System.currentTimeMillis();
        return left <= 0 ? 0 : (left + DAY - 1) / DAY;
    }

    private static String countdown(long until) {
        long left = Math.max(0, until - System.currentTimeMillis()) / 1000;
        return String.format("%02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60);
    }

    /** GET Shop/ShopUserBuy?waresid= → 3: the level's state (UserVipModel); 1: room-lock days left. */
    private synchronized JsonElement shopUserBuy(StubServer.Call call) throws ServerState.Refused {
        ServerState.User user = caller(call);
        int wares = intParam(call, "waresid");
        JsonObject data = new JsonObject();
        if (wares == VIP_WARES) {
            Vip vip = vip(user.id);
            boolean running = vipLevel(user.id) > 0;
            data.addProperty("state", running ? 1 : 0);
            data.addProperty("sub", running && vip.subscribed);
            data.addProperty("daynum", running ? String.valueOf((System.currentTimeMillis() - vip.since) / DAY + 1) : "");
            data.addProperty("time", running ? String.valueOf(daysLeft(vip.expiry)) : "");
        } else if (wares == ROOM_LOCK_WARES) {
            long until = roomLockUntil.getOrDefault(user.id, 0L);
            long days = daysLeft(until) + roomLockDays(user.id);
            data.addProperty("daynum", days);
            data.addProperty("state", days > 0 ? 1 : 0);
            data.addProperty("time", days > 0 ? String.valueOf(days) : "");
        } else {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        return ok(data);
    }

    /** GET Shop/ShopUnitPrice?waresid=&paytype=&viplevel= → the levels' coin prices, or the room-lock products. */
    private synchronized JsonElement shopUnitPrice(StubServer.Call call) throws ServerState.Refused {
        caller(call);
        int wares = intParam(call, "waresid");
        JsonArray list = new JsonArray();
        if (wares == VIP_WARES) {
            for (VipLevel l : levels) {
                JsonObject item = new JsonObject();
                item.addProperty("price", l.price);
                item.addProperty("promotionprice", l.promotion);
                item.addProperty("renew", l.renew);
                item.addProperty("shopid", l.shopId);
                item.addProperty("waresname", "Aristocracy " + l.level);
                item.addProperty("picurl", "");
                list.add(item);
            }
            JsonObject reply = ok(list);
            reply.addProperty("paytype", call.get("paytype"));
            return reply;
        } else if (wares == ROOM_LOCK_WARES) {
            for (LockProduct p : lockProducts.values()) {
                JsonObject item = new JsonObject();
                item.addProperty("timelong", p.days);
                item.addProperty("shopid", p.shopId);
                item.addProperty("waresname", "Room lock");
                item.addProperty("price", String.valueOf(p.price));
                item.addProperty("promotionprice", String.valueOf(p.price));
                item.addProperty("discountprice", String.valueOf(p.discount()));
                item.addProperty("picurl", "");
                item.addProperty("unit", "d");
                list.add(item);
            }
            return ok(list);
        }
        throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
    }

    /**
     * GET Shop/ShopPurchase?shopid= → {daynum, paytype, balance}: a level of 3 and up or a room lock,
     * paid with coins. The same level renews at its renewal price; a lower level than the running
     * one, or any level while a subscription runs, is refused.
     */
    private synchronized JsonElement shopPurchase(StubServer.Call call) throws ServerState.Refused {
        ServerState.User user = caller(call);
        String shopId = call.get("shopid");
        VipLevel level = shopId == null ? null : levelOfShop(shopId);
        LockProduct lock = shopId == null ? null : lockProducts.get(shopId);
        long now = System.currentTimeMillis();
        long cost;
        long days;
        if (level != null) {
            if (level.sku != null) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
            Vip vip = vip(user.id);
            int running = vipLevel(user.id);
            if (running > 0 && (vip.subscribed || level.level < running)) throw new ServerState.Refused(REFUSED_LEVEL);
            boolean renew = running == level.level;
            cost = renew ? level.renew : level.promotion;
            if (coins(user.id) < cost) throw new ServerState.Refused(NOT_ENOUGH);
            if (!renew) vip.since = now;
            vip.expiry = (renew ? vip.expiry : now) + 30 * DAY;
            vip.level = level.level;
            days = daysLeft(vip.expiry);
            RoomCalls.of(server).vipBought(user, level.level);
        } else if (lock != null) {
            cost = vipLevel(user.id) >= 4 ? lock.discount() : lock.price;
            if (coins(user.id) < cost) throw new ServerState.Refused(NOT_ENOUGH);
            long until = Math.max(now, roomLockUntil.getOrDefault(user.id, 0L)) + lock.days * DAY;
            roomLockUntil.put(user.id, until);
            days = daysLeft(until) + roomLockDays(user.id);
        } else {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        long balance = coins(user.id) - cost;
        coins.put(user.id, balance);
        record(user.id, new Record(RECORD_GOLD, SHOP_PURCHASE, -cost, now));
        JsonObject data = new JsonObject();
        data.addProperty("daynum", days);
        data.addProperty("paytype", 1);
        data.addProperty("balance", balance);
        return ok(data);
    }

    static final int SHOP_PURCHASE = 2;

    /** GET User/VipPrivilege?shopid= → the level's privileges, the ones its level has marked on. */
    private synchronized JsonElement vipPrivilege(StubServer.Call call) throws ServerState.Refused {
        caller(call);
        VipLevel level = levelOfShop(String.valueOf(call.get("shopid")));
        if (level == null) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        JsonArray list = new JsonArray();
        String[] names = {"Badge", "Avatar frame", "Entry effect", "Room lock discount", "Pin on top", "Unique ID"};
        for (int i = 0; i < names.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("identId", i + 1);
            item.addProperty("privilegeid", i + 1);
            item.addProperty("shopId", Long.parseLong(level.shopId));
            item.addProperty("state", i < level.level ? 1 : 0);
            item.addProperty("privilegeName", names[i]);
            item.addProperty("privilegeRemark", names[i] + " of level " + level.level);
            item.addProperty("imgUrl", "");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("sumcount", names.length);
        data.addProperty("vipcount", Math.min(level.level, names.length));
        data.add("data", list);
        return ok(data);
    }

    /** GET Recharge/RechargeShopConfigList?waresid=3&sources= → the subscription levels (1 and 2). */
    private synchronized JsonElement rechargeShopConfigList(StubServer.Call call) throws ServerState.Refused {
        if (intParam(call, "waresid") != VIP_WARES) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        JsonArray list = new JsonArray();
        for (VipLevel l : levels) {
            if (l.sku == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("shopid", l.shopId);
            item.addProperty("sku", l.sku);
            item.addProperty("amount", l.amount);
            item.addProperty("returnMoney", String.valueOf(l.returnMoney));
            list.add(item);
        }
        return ok(list);
    }

    /**
     * GET Recharge/RechargeShopOrder?shopid=&amount=&iden=&sign=&subscribeUpt= → {orderid, aToken}.
     * Signed as a coin order. subscribeUpt 1 switches a running subscription: aToken is then its
     * Play token; a new subscription gets none. A one-off level of 3 and up blocks a subscription.
     */
    private synchronized JsonElement rechargeShopOrder(StubServer.Call call) throws ServerState.Refused {
        ServerState.User user = caller(call);
        VipLevel level = levelOfShop(String.valueOf(call.get("shopid")));
        String amount = call.get("amount");
        String iden = call.get("iden");
        if (level == null || level.sku == null || amount == null || iden == null || !amount.equals(level.amount)) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        String base64 = Base64.getEncoder().encodeToString((user.id + amount).getBytes(StandardCharsets.UTF_8));
        if (!StubServer.md5(StubServer.md5(base64) + iden).equals(call.get("sign"))) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        Vip vip = vip(user.id);
        int running = vipLevel(user.id);
        boolean upgrade = intParam(call, "subscribeUpt") == 1;
        if (running > 0 && !vip.subscribed) throw new ServerState.Refused(REFUSED_LEVEL);
        if (upgrade != (running > 0 && vip.subscribed)) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        ShopOrder order = new ShopOrder("RS" + System.currentTimeMillis() + "-" + nextOrder++, user.id, level, upgrade);
        shopOrders.put(order.id, order);
        StubServer.log("subscription order " + order.id + " for user " + user.id + ": " + level.sku);
        JsonObject data = new JsonObject();
        data.addProperty("orderid", order.id);
        data.addProperty("aToken", upgrade ? vip.subscriptionToken : "");
        return ok(data);
    }

    /**
     * GET Recharge/RechargeShopAndroid?orderid=&productid=&purchasetoken=&sign= → the level of the
     * order for 30 days, once, only for a Play subscription purchase of its sku with this token.
     */
    private synchronized JsonElement rechargeShopAndroid(StubServer.Call call) throws ServerState.Refused {
        ShopOrder order = shopOrders.get(call.get("orderid"));
        String token = call.get("purchasetoken");
        if (order == null || token == null || !order.level.sku.equals(call.get("productid"))) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        String md5 = StubServer.md5(order.userId + order.id + SIGN_SALT);
        String sign = StubServer.md5(Base64.getEncoder().encodeToString(md5.getBytes(StandardCharsets.UTF_8)));
        if (!sign.equals(call.get("sign"))) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        if (order.credited || usedTokens.contains(token)) throw new ServerState.Refused(BLOCKED);
        Purchase purchase = playPurchase(token);
        if (purchase == null || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED
                || !purchase.getSkus().contains(order.level.sku)) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        order.credited = true;
        usedTokens.add(token);
        Vip vip = vip(order.userId);
        long now = System.currentTimeMillis();
        if (vipLevel(order.userId) == 0) vip.since = now;
        vip.level = order.level.level;
        vip.expiry = now + 30 * DAY;
        vip.subscribed = true;
        vip.everSubscribed = true;
        vip.subscriptionToken = token;
        coins.put(order.userId, coins(order.userId) + order.level.returnMoney);
        record(order.userId, new Record(RECORD_GOLD, COIN_RECHARGE, order.level.returnMoney, now));
        return ok(null);
    }

    /** GET Shop/SetTopList → the cards: bidding open, the winner's purchase, or pinned; isRoom/isTop of the caller. */
    private synchronized JsonElement setTopList(StubServer.Call call) throws ServerState.Refused {
        ServerState.User user = caller(call);
        long now = System.currentTimeMillis();
        long pinned = 0;
        JsonArray list = new JsonArray();
        for (TopCard card : topCards.values()) {
            if (card.pinnedUntil > 0 && card.pinnedUntil <= now) {
                card.pinnedUntil = 0;
                card.bidder = null;
                card.biddingEnds = 0;
                card.price = card.floor;
            }
            if (card.pinnedUntil > now && user.id.equals(card.bidder)) pinned = Math.max(pinned, (card.pinnedUntil - now) / 1000);
            boolean bidding = card.pinnedUntil == 0 && (card.biddingEnds == 0 || card.biddingEnds > now);
            boolean buyable = card.pinnedUntil == 0 && card.biddingEnds > 0 && card.biddingEnds <= now
                    && user.id.equals(card.bidder);
            ServerState.User bidder = card.bidder == null ? null : server.state.userById(card.bidder);
            JsonObject item = new JsonObject();
            item.addProperty("price", card.price);
            item.addProperty("bidderUserid", bidder == null ? 0 : Long.parseLong(bidder.id));
            item.addProperty("setTopId", card.id);
            item.addProperty("headurl", "");
            item.addProperty("nickname", bidder == null ? "" : bidder.nickname);
            item.addProperty("idx", bidder == null ? 0 : Long.parseLong(bidder.id));
            item.addProperty("expiryTime", card.pinnedUntil > now ? (card.pinnedUntil - now) / 1000
                    : card.biddingEnds > now ? (card.biddingEnds - now) / 1000 : 0);
            item.addProperty("biddingState", bidding);
            item.addProperty("purchaseState", buyable);
            list.add(item);
        }
        JsonObject reply = ok(list);
        reply.addProperty("isRoom", true);
        reply.addProperty("isTop", pinned);
        return reply;
    }

    /** GET Shop/SetTopBid?setTopId=&price= → a bid above the card's price while its bidding runs. */
    private synchronized JsonElement setTopBid(StubServer.Call call) throws ServerState.Refused {
        ServerState.User user = caller(call);
        TopCard card = topCards.get(String.valueOf(call.get("setTopId")));
        long price;
        try {
            price = Long.parseLong(String.valueOf(call.get("price")));
        } catch (NumberFormatException e) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        long now = System.currentTimeMillis();
        if (card == null || card.pinnedUntil > 0 || (card.biddingEnds > 0 && card.biddingEnds <= now)) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        if (price <= card.price && card.bidder != null || price < card.floor) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        if (coins(user.id) < price) throw new ServerState.Refused(NOT_ENOUGH);
        card.price = price;
        card.bidder = user.id;
        if (card.biddingEnds == 0) card.biddingEnds = now + BID_TIME;
        JsonObject data = new JsonObject();
        data.addProperty("balance", coins(user.id));
        return ok(data);
    }

    /** GET Shop/SetTopPurchase?setTopId= → {balance}: the winning bidder pays the bid and the card is pinned. */
    private synchronized JsonElement setTopPurchase(StubServer.Call call) throws ServerState.Refused {
        ServerState.User user = caller(call);
        TopCard card = topCards.get(String.valueOf(call.get("setTopId")));
        long now = System.currentTimeMillis();
        if (card == null || card.pinnedUntil > 0 || !user.id.equals(card.bidder)
                || card.biddingEnds == 0 || card.biddingEnds > now) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        if (coins(user.id) < card.price) throw new ServerState.Refused(NOT_ENOUGH);
        long balance = coins(user.id) - card.price;
        coins.put(user.id, balance);
        card.pinnedUntil = now + PIN_TIME;
        record(user.id, new Record(RECORD_GOLD, SHOP_PURCHASE, -card.price, now));
        JsonObject data = new JsonObject();
        data.addProperty("balance", balance);
        return ok(data);
    }

    /** Ends a card's bidding now (a test's stand-in for the six hours passing). */
    public synchronized void endBidding(String setTopId) {
        TopCard card = topCards.get(setTopId);
        if (card.biddingEnds > 0) card.biddingEnds = System.currentTimeMillis();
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

    /** GET Bar/FeedbackUrl?urlType= → FAQUrlModel list: the feedback page (UrlConfigList's type 3). */
    private JsonElement feedbackUrl(StubServer.Call call) {
        JsonObject item = new JsonObject();
        item.addProperty("feedbackurl", call.baseUrl + "/web/feedback");
        JsonArray list = new JsonArray();
        list.add(item);
        return ok(list);
    }

    private final List<String> rechargeErrors = new ArrayList<>();

    /** POST Recharge/RechargeErrort (form Errort \\u-escaped, p, v): a purchase error the app reports, kept. */
    private synchronized JsonElement rechargeError(StubServer.Call call) throws ServerState.Refused {
        if (call.get("Errort") == null) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        rechargeErrors.add(MainCalls.unescape(call.get("Errort")));
        return ok(null);
    }

    /** The purchase errors the app reported, oldest first. */
    public synchronized List<String> rechargeErrors() {
        return new ArrayList<>(rechargeErrors);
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
