/*
 * Stand-in for the app's backend (not part of the app; compiled with the tests only): the room
 * features' HTTP calls (app/room/stub/RoomApiService.kt) - member list, contribution ranking,
 * room level and upgrade, red packets. Their state is kept here, per server, and every answer is
 * computed from it: gold (the user's one coin balance, ServerState.coins) is debited and credited, gifts are recorded (they feed the contribution
 * lists and the room's experience), red packets are split and each share is claimed once.
 * The room link (gifts 10009/10056, joins 10042) is another area's; it, or a test, feeds this
 * state through join(), recordGift() and setGold().
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class RoomFeatureCalls {

    /** Code for a gold balance below the price (the app then offers recharge). */
    public static final int NOT_ENOUGH_GOLD = 1005;
    /** Code for a red packet already claimed by the caller or with no share left. */
    public static final int RED_PACKET_TAKEN = 1030;

    /** Room types, lowest first (BarUpgradeBarBefore): users online at once (maxline) and member
     *  cap of each, as RoomUpgradeActivity's list shows them. */
    static final int[] TYPE_ONLINE = {100, 200, 300, 500, 1000};
    static final int[] TYPE_MEMBERS = {1000, 2000, 3000, 40000, 50000};
    /** Price of each type in thousands of gold (maxnum): the list shows a type above the room's
     *  own at its price less the own type's, and that is what the upgrade takes. */
    static final long[] TYPE_PRICES = {0, 20, 50, 100, 200};
    /** Room experience needed to pass each level; past the last one the level stays. */
    static final long[] LEVEL_EXPERIENCE = {1000, 5000, 20000, 100000, 500000};
    /** Daily experience cap per source (1 mic minutes, 3 gold gifts, 4 diamond gifts). */
    static final int[] EXPERIENCE_TYPES = {1, 3, 4};
    static final long[] EXPERIENCE_DAILY_MAX = {300, 5000, 5000};

    /** The gift catalogue (PropConfigList): id, name, price, propType (0 gold, 1 crystal). */
    /** Big gifts: the ones the app shows no runway for (RoomRunwayUiController.handleGift); every
     *  room hears them as a broadcast (10019) instead. */
    static final Set<Integer> BIG_GIFTS = Set.of(13, 26, 50, 52, 83, 84, 96, 109, 110, 111, 112, 999);
    /** A room's lucky number price until its owner sets one (the app offers 0, 2 and 5). */
    static final long LUCKY_NUMBER_COST = 2;
    static final Object[][] GIFTS = {
            {1, "Rose", 1, 0}, {2, "Heart", 10, 0}, {3, "Cake", 50, 0}, {4, "Ring", 99, 0},
            {5, "Car", 199, 0}, {6, "Yacht", 520, 0}, {7, "Castle", 999, 0}, {8, "Star", 5, 1},
            {26, "Ferrari", 1999, 0},
    };

    static {
        ServerState.ERROR_TEXTS.put(NOT_ENOUGH_GOLD, "Not enough gold");
        ServerState.ERROR_TEXTS.put(RED_PACKET_TAKEN, "This red packet has been taken");
    }

    private static final Map<StubServer, RoomFeatureCalls> OF_SERVER =
            Collections.synchronizedMap(new WeakHashMap<>());

    /** A member of a room: role 1 owner, 2 admin, 3 member. */
    static final class Member {
        final String userId;
        int role;
        final long joined;

        Member(String userId, int role, long joined) {
            this.userId = userId;
            this.role = role;
            this.joined = joined;
        }
    }

    /** One gift sent in a room (fed by the room link). */
    static final class Gift {
        final String from;
        final long value;
        final boolean diamond;
        final long time;

        Gift(String from, long value, boolean diamond, long time) {
            this.from = from;
            this.value = value;
            this.diamond = diamond;
            this.time = time;
        }
    }

    static final class Room {
        final long id;
        int type;
        final Map<String, Member> members = new LinkedHashMap<>();
        final List<Gift> gifts = new ArrayList<>();
        final Map<String, Long> micSeconds = new HashMap<>();
        /** Lucky number price in gold and range (1: 0~9, 2: 0~99, 3: 0~999). */
        long luckyCost = LUCKY_NUMBER_COST;
        int luckyRange = 2;
        long bubbles;
        /** A level the room was given (setLevel); its experience may raise it further. */
        int givenLevel;

        Room(long id) {
            this.id = id;
        }
    }

    static final class RedPacket {
        final String id;
        final long roomId;
        final String sender;
        final long total;
        final String remark;
        final long time;
        final List<Long> shares = new ArrayList<>();
        /** Claims in order: user id → amount. */
        final Map<String, Long> claims = new LinkedHashMap<>();
        final Map<String, Long> claimTimes = new HashMap<>();

        RedPacket(String id, long roomId, String sender, long total, String remark, long time) {
            this.id = id;
            this.roomId = roomId;
            this.sender = sender;
            this.total = total;
            this.remark = remark;
            this.time = time;
        }
    }

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Room> rooms = new HashMap<>();
    private final Map<String, Long> gold;
    private final Map<String, RedPacket> redPackets = new LinkedHashMap<>();
    private final Map<Long, Integer> labels = new HashMap<>();
    private long nextRedPacket = 1;

    private RoomFeatureCalls(StubServer server) {
        this.server = server;
        this.gold = server.state.coins;
    }

    public static void register(StubServer server) {
        RoomFeatureCalls calls = new RoomFeatureCalls(server);
        OF_SERVER.put(server, calls);
        server.route("GET", "WebServers/Bar/BarMemberlist", calls::memberList);
        server.route("GET", "WebServers/Bar/SingleBarlist", calls::contributionList);
        server.route("GET", "WebServers/Bar/BarLevelProgress", calls::levelProgress);
        server.route("GET", "WebServers/Bar/BarUpgradeBarBefore", calls::upgradeBefore);
        server.route("GET", "WebServers/Bar/BarUpgradeBar", calls::upgrade);
        server.route("GET", "WebServers/bar/SendRedPaper", calls::sendRedPacket);
        server.route("GET", "WebServers/Bar/GetRedPaper", calls::getRedPacket);
        server.route("GET", "WebServers/bar/RedPaperGetCheck", calls::checkRedPacket);
        server.route("GET", "WebServers/bar/RedPaperGetlist", calls::redPacketRecords);
        server.route("GET", "WebServers/Bar/RedPaperRankList", calls::redPacketHistory);
        server.route("POST", "WebServers/Bar/BarInfoEidt", calls::editInfo);
        server.route("GET", "WebServers/bar/PropConfigList", calls::giftList);
    }

    /** The room features of a server (for the room link's handlers and for tests). */
    public static RoomFeatureCalls of(StubServer server) {
        return OF_SERVER.get(server);
    }

    // ---- state fed from outside (room link, tests) ----

    /** A user joins a room as owner (1), admin (2) or member (3). */
    public synchronized void join(long roomId, String userId, int role) {
        room(roomId).members.put(userId, new Member(userId, role, server.state.timeSeconds()));
    }

    /** A member's role changes (10023/10024); one not listed yet joins with it. */
    public synchronized void setRole(long roomId, String userId, int role) {
        Member member = room(roomId).members.get(userId);
        if (member == null) join(roomId, userId, role); else member.role = role;
    }

    public synchronized void leave(long roomId, String userId) {
        room(roomId).members.remove(userId);
    }

    /** A gift sent in a room: value in gold (or diamonds), debited from the sender. */
    public synchronized void recordGift(long roomId, String fromUserId, long value, boolean diamond)
            throws ServerState.Refused {
        if (!diamond) debit(fromUserId, value);
        room(roomId).gifts.add(new Gift(fromUserId, value, diamond, System.currentTimeMillis()));
    }

    /** Time a user spent on a mic of the room (room experience, type 1). */
    public synchronized void recordMic(long roomId, String userId, long seconds) {
        room(roomId).micSeconds.merge(userId, seconds, Long::sum);
    }

    public synchronized void setGold(String userId, long amount) {
        gold.put(userId, amount);
    }

    public synchronized long gold(String userId) {
        return gold.getOrDefault(userId, 0L);
    }

    /** How many the room's member list holds (owner, admins and members). */
    public synchronized int memberCount(long roomId) {
        return room(roomId).members.size();
    }

    public synchronized int roomType(long roomId) {
        return room(roomId).type;
    }

    /** A gift sent in a room over the link (10009/10056): a gold gift costs its price times
     *  number, taken from the sender. Returns the sender's gold left, or -1 for a crystal gift. */
    public synchronized long sendGift(long roomId, String fromUserId, int giftId, int number)
            throws ServerState.Refused {
        Object[] gift = null;
        for (Object[] g : GIFTS) if ((int) g[0] == giftId) gift = g;
        if (gift == null || number < 1) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        boolean crystal = (int) gift[3] == 1;
        recordGift(roomId, fromUserId, (long) (int) gift[2] * number, crystal);
        return crystal ? -1 : gold(fromUserId);
    }

    /** The gold a catalogue gift times number is worth; 0 for a crystal gift (the ranks count gold). */
    static long goldValue(int giftId, int number) {
        for (Object[] g : GIFTS) if ((int) g[0] == giftId && (int) g[3] == 0) return (long) (int) g[2] * number;
        return 0;
    }

    /** The room's lucky number price and range (the 10001 reply's room). */
    public synchronized long[] luckyNumber(long roomId) {
        return new long[] {room(roomId).luckyCost, room(roomId).luckyRange};
    }

    /** Whether the red packet exists and the user sent it (the room link's 10010). */
    public synchronized boolean isRedPacketOf(String id, String userId) {
        RedPacket packet = redPackets.get(id);
        return packet != null && packet.sender.equals(userId);
    }

    /** A lucky number draw (10051) for the room's price: 0 to below 10, 100 or 1000 by the
     *  room's range (1, 2, 3). Returns {number, the user's gold left}. */
    public synchronized long[] drawLuckyNumber(long roomId, String userId) throws ServerState.Refused {
        Room room = room(roomId);
        debit(userId, room.luckyCost);
        long bound = room.luckyRange == 3 ? 1000 : room.luckyRange == 2 ? 100 : 10;
        return new long[] {Math.floorMod(random.nextLong(), bound), gold(userId)};
    }

    /** Bubble taps reported in a room (10011); returns the room's total. */
    public synchronized long addBubbles(long roomId, int taps) {
        return room(roomId).bubbles += taps;
    }

    public synchronized long bubbles(long roomId) {
        return room(roomId).bubbles;
    }

    /** The gifts a room has been sent, oldest first: "from:value" each. */
    public synchronized List<String> gifts(long roomId) {
        List<String> list = new ArrayList<>();
        for (Gift gift : room(roomId).gifts) list.add(gift.from + ":" + gift.value);
        return list;
    }

    // ---- calls ----

    /** GET PropConfigList → GiftListModel: the catalogue in data, no regional gifts (data2). */
    private JsonElement giftList(StubServer.Call call) {
        JsonArray data = new JsonArray();
        for (Object[] g : GIFTS) {
            JsonObject item = new JsonObject();
            item.addProperty("propid", String.valueOf(g[0]));
            item.addProperty("name", (String) g[1]);
            item.addProperty("price", String.valueOf(g[2]));
            item.addProperty("propType", (int) g[3]);
            item.addProperty("imageurl", "");
            item.addProperty("sort", (int) g[0]);
            item.addProperty("state", 1);
            data.add(item);
        }
        JsonObject reply = ok(data);
        reply.add("data2", new JsonArray());
        return reply;
    }

    /** GET BarMemberlist?barid&pageindex&pagesize → RoomMemberList, owner and admins first. */
    private synchronized JsonElement memberList(StubServer.Call call) throws ServerState.Refused {
        Room room = room(longParam(call, "barid"));
        int page = Math.max(1, (int) longParam(call, "pageindex"));
        int size = Math.max(1, (int) longParam(call, "pagesize"));
        List<Member> members = new ArrayList<>(room.members.values());
        members.sort((a, b) -> a.role != b.role ? Integer.compare(a.role, b.role)
                : Long.compare(a.joined, b.joined));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(members.size(), page * size); i++) {
            Member member = members.get(i);
            ServerState.User user = server.state.userById(member.userId);
            JsonObject item = new JsonObject();
            item.addProperty("userid", Long.parseLong(member.userId));
            item.addProperty("nickname", user != null ? user.nickname : "");
            item.addProperty("headurl", "");
            item.addProperty("role", member.role);
            item.addProperty("positionid", member.role);
            item.addProperty("lasttime", member.joined);
            item.addProperty("userlevel", 0);
            item.addProperty("vip", 0);
            item.addProperty("viplevel", 0);
            data.add(item);
        }
        JsonObject reply = ok(data);
        reply.addProperty("pageindex", page);
        // The app shows "pagecount/maxcount": the members against the room type's cap.
        reply.addProperty("pagecount", members.size());
        reply.addProperty("maxcount", TYPE_MEMBERS[room.type]);
        return reply;
    }

    /** GET SingleBarlist?barid&type=day|week → ContributionMode: gold given in the last 24 h or
     *  7 days per sender, highest first; "own" is the caller's sum. */
    private synchronized JsonElement contributionList(StubServer.Call call) throws ServerState.Refused {
        Room room = room(longParam(call, "barid"));
        String type = call.get("type");
        long span = "day".equals(type) ? 24L * 3600 * 1000 : 7L * 24 * 3600 * 1000;
        long since = System.currentTimeMillis() - span;
        Map<String, Long> sums = new LinkedHashMap<>();
        long total = 0;
        for (Gift gift : room.gifts) {
            if (gift.diamond || gift.time < since) continue;
            sums.merge(gift.from, gift.value, Long::sum);
            total += gift.value;
        }
        List<Map.Entry<String, Long>> ranked = new ArrayList<>(sums.entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Long> entry : ranked) {
            ServerState.User user = server.state.userById(entry.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("userid", Long.parseLong(entry.getKey()));
            item.addProperty("name", user != null ? user.nickname : "");
            item.addProperty("imageurl", "");
            item.addProperty("number", entry.getValue());
            item.addProperty("level", 0);
            item.addProperty("sex", 0);
            item.addProperty("vip", 0);
            item.addProperty("viplevel", 0);
            data.add(item);
        }
        ServerState.User caller = caller(call);
        JsonObject reply = ok(data);
        reply.addProperty("upttime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        reply.addProperty("own", caller == null ? 0 : sums.getOrDefault(caller.id, 0L));
        reply.addProperty("sumamount", total);
        return reply;
    }

    /** The room's level for the 10001 reply: one plus the levels its experience passed, or the
     *  level it was given if higher. */
    public synchronized int level(long roomId) {
        Room room = room(roomId);
        long experience = 0;
        for (long seconds : room.micSeconds.values()) experience += seconds / 60;
        for (Gift gift : room.gifts) experience += gift.value;
        int level = 1;
        for (long passed : LEVEL_EXPERIENCE) if (experience >= passed) level++;
        return Math.max(level, room.givenLevel);
    }

    /** Gives a room a level (as its history would have earned it). */
    public synchronized void setLevel(long roomId, int level) {
        room(roomId).givenLevel = level;
    }

    /** GET BarLevelProgress?barid → RoomExperienceModel: today's experience per source against
     *  its daily cap, the room's daily limit, its experience against its next level. */
    private synchronized JsonElement levelProgress(StubServer.Call call) throws ServerState.Refused {
        Room room = room(longParam(call, "barid"));
        long dayStart = System.currentTimeMillis() - 24L * 3600 * 1000;
        long[] today = new long[EXPERIENCE_TYPES.length];
        long[] sum = new long[EXPERIENCE_TYPES.length];
        for (long seconds : room.micSeconds.values()) {
            sum[0] += seconds / 60;
            today[0] += seconds / 60;
        }
        for (Gift gift : room.gifts) {
            int i = gift.diamond ? 2 : 1;
            sum[i] += gift.value;
            if (gift.time >= dayStart) today[i] += gift.value;
        }
        JsonArray data = new JsonArray();
        long experience = 0;
        long dailyMax = 0;
        for (int i = 0; i < EXPERIENCE_TYPES.length; i++) {
            // Only today's experience is capped; earlier days count as they were.
            long counted = Math.min(today[i], EXPERIENCE_DAILY_MAX[i]);
            experience += counted + (sum[i] - today[i]);
            dailyMax += EXPERIENCE_DAILY_MAX[i];
            JsonObject item = new JsonObject();
            item.addProperty("type", EXPERIENCE_TYPES[i]);
            // One unit (a mic minute, a gold, a diamond) gives one experience point.
            item.addProperty("single", 1);
            item.addProperty("experience", 1);
            item.addProperty("sumExperience", counted);
            item.addProperty("maxExperience", EXPERIENCE_DAILY_MAX[i]);
            data.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", String.valueOf(ServerState.OK));
        reply.addProperty("message", "success");
        // The room's daily experience limit, and its experience so far against its next level.
        reply.addProperty("barMax", dailyMax);
        reply.addProperty("userMax", experience + "/" + nextLevelExperience(experience));
        reply.add("data", data);
        return reply;
    }

    /** The room's experience against its next level, as BarLevelProgress tells it ("120/1000"). */
    String experience(long roomId) throws ServerState.Refused {
        JsonObject progress = (JsonObject) levelProgress(
                new StubServer.Call(Map.of("barid", String.valueOf(roomId)), null, ""));
        return progress.get("userMax").getAsString();
    }

    /** GET BarUpgradeBarBefore?barid → UpgradeRoomModel: the room's type (0 = lowest), the
     *  caller's gold and the types. */
    private synchronized JsonElement upgradeBefore(StubServer.Call call) throws ServerState.Refused {
        Room room = room(longParam(call, "barid"));
        ServerState.User user = server.state.userOfToken(call.token);
        JsonArray data = new JsonArray();
        for (int i = 0; i < TYPE_ONLINE.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(i + 1));
            item.addProperty("maxline", String.valueOf(TYPE_ONLINE[i]));
            item.addProperty("maxnum", TYPE_PRICES[i]);
            data.add(item);
        }
        JsonObject reply = ok(data);
        reply.addProperty("bartype", room.type);
        reply.addProperty("mycoin", String.valueOf(gold(user.id)));
        return reply;
    }

    /** GET BarUpgradeBar?barid&type → the room becomes type `type` (1-based, above its own) for
     *  that type's price less its own type's, taken from the caller's gold; only the owner may upgrade. */
    private synchronized JsonElement upgrade(StubServer.Call call) throws ServerState.Refused {
        Room room = room(longParam(call, "barid"));
        ServerState.User user = server.state.userOfToken(call.token);
        int target = (int) longParam(call, "type");
        Member member = room.members.get(user.id);
        if (member == null || member.role != 1 || target <= room.type + 1
                || target > TYPE_PRICES.length) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        debit(user.id, (TYPE_PRICES[target - 1] - TYPE_PRICES[room.type]) * 1000);
        room.type = target - 1;
        JsonObject reply = new JsonObject();
        reply.addProperty("code", ServerState.OK);
        reply.addProperty("message", "success");
        reply.addProperty("data", String.valueOf(gold(user.id)));
        return reply;
    }

    /** GET SendRedPaper?barid&totalmoney&totalpeople&remark → the packet, its gold taken from the
     *  sender and split at random into totalpeople shares of at least 1. */
    private synchronized JsonElement sendRedPacket(StubServer.Call call) throws ServerState.Refused {
        long roomId = longParam(call, "barid");
        long total = longParam(call, "totalmoney");
        int people = (int) longParam(call, "totalpeople");
        ServerState.User user = server.state.userOfToken(call.token);
        if (people < 1 || total < people) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        debit(user.id, total);
        RedPacket packet = new RedPacket(String.valueOf(nextRedPacket++), roomId, user.id, total,
                call.get("remark") == null ? "" : unescape(call.get("remark")), System.currentTimeMillis());
        long left = total;
        for (int i = people; i > 1; i--) {
            // Each share takes at most twice the average of what is left, keeping 1 for the rest.
            long max = Math.min(left - (i - 1), Math.max(1, 2 * left / i));
            long share = 1 + (max > 1 ? Math.floorMod(random.nextLong(), max) : 0);
            packet.shares.add(share);
            left -= share;
        }
        packet.shares.add(left);
        redPackets.put(packet.id, packet);
        JsonObject item = new JsonObject();
        item.addProperty("redid", packet.id);
        item.addProperty("balance", gold(user.id));
        item.addProperty("nickname", user.nickname);
        item.addProperty("remark", packet.remark);
        item.addProperty("headurl", "");
        JsonArray data = new JsonArray();
        data.add(item);
        return ok(data);
    }

    /** GET GetRedPaper?redid → the caller takes the next share (once), credited to their gold. */
    private synchronized JsonElement getRedPacket(StubServer.Call call) throws ServerState.Refused {
        RedPacket packet = packet(call);
        ServerState.User user = server.state.userOfToken(call.token);
        if (packet.claims.containsKey(user.id) || packet.claims.size() >= packet.shares.size()) {
            throw new ServerState.Refused(RED_PACKET_TAKEN);
        }
        long share = packet.shares.get(packet.claims.size());
        packet.claims.put(user.id, share);
        packet.claimTimes.put(user.id, System.currentTimeMillis());
        gold.merge(user.id, share, Long::sum);
        return records(packet, user);
    }

    /** GET RedPaperGetCheck?redid → the packet's state for the caller, claiming nothing. */
    private synchronized JsonElement checkRedPacket(StubServer.Call call) throws ServerState.Refused {
        return records(packet(call), caller(call));
    }

    /** GET RedPaperGetlist?redid → who got what, first claim first; the largest is "bestluck"
     *  once the packet is empty. */
    private synchronized JsonElement redPacketRecords(StubServer.Call call) throws ServerState.Refused {
        return records(packet(call), caller(call));
    }

    /** The packet's state for the user with who got what (GetRedPaper, RedPaperGetCheck and
     *  RedPaperGetlist all answer it; the record screen shows it). */
    private JsonObject records(RedPacket packet, ServerState.User caller) {
        JsonObject reply = packetState(packet, caller);
        String best = null;
        if (packet.claims.size() == packet.shares.size()) {
            for (Map.Entry<String, Long> claim : packet.claims.entrySet()) {
                if (best == null || claim.getValue() > packet.claims.get(best)) best = claim.getKey();
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Long> claim : packet.claims.entrySet()) {
            ServerState.User user = server.state.userById(claim.getKey());
            long time = packet.claimTimes.get(claim.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("amount", String.valueOf(claim.getValue()));
            item.addProperty("bestluck", claim.getKey().equals(best) ? "1" : "0");
            item.addProperty("headurl", "");
            item.addProperty("nickname", user != null ? user.nickname : "");
            item.addProperty("stime", format.format(new Date(time)));
            item.addProperty("stimetamp", time / 1000);
            data.add(item);
        }
        reply.add("data", data);
        return reply;
    }

    /** GET RedPaperRankList?type&paindex&pagesize → the caller's history: type 2 the packets
     *  they sent, otherwise (1) the shares they got; with their sums. The app asks for its
     *  "received" page (0) with 1 and its "sent" page (1) with 2. */
    private synchronized JsonElement redPacketHistory(StubServer.Call call) throws ServerState.Refused {
        ServerState.User user = server.state.userOfToken(call.token);
        boolean sent = "2".equals(call.get("type"));
        int page = Math.max(1, (int) longParam(call, "paindex"));
        int size = Math.max(1, (int) longParam(call, "pagesize"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<JsonObject> rows = new ArrayList<>();
        long count = 0, amount = 0, best = 0;
        for (RedPacket packet : redPackets.values()) {
            ServerState.User sender = server.state.userById(packet.sender);
            long time;
            long value;
            if (sent) {
                if (!packet.sender.equals(user.id)) continue;
                time = packet.time;
                value = packet.total;
            } else {
                if (!packet.claims.containsKey(user.id)) continue;
                time = packet.claimTimes.get(user.id);
                value = packet.claims.get(user.id);
                if (packet.claims.size() == packet.shares.size()
                        && value == Collections.max(packet.claims.values())) best++;
            }
            count++;
            amount += value;
            JsonObject row = new JsonObject();
            row.addProperty("nickname", sender != null ? sender.nickname : "");
            row.addProperty("stime", format.format(new Date(time)));
            row.addProperty("sendtime", time / 1000);
            row.addProperty("type", sent ? "2" : "1");
            row.addProperty("amount", String.valueOf(value));
            row.addProperty("getnum", packet.claims.size() + "/" + packet.shares.size());
            rows.add(row);
        }
        Collections.reverse(rows);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) data.add(rows.get(i));
        JsonObject reply = ok(data);
        reply.addProperty("redsum", String.valueOf(count));
        reply.addProperty("amountsum", String.valueOf(amount));
        reply.addProperty("bestlucksum", String.valueOf(best));
        reply.addProperty("nickname", user.nickname);
        reply.addProperty("headhrl", "");
        return reply;
    }

    /** POST BarInfoEidt?barid and one of barname (\\u-escaped), labelid, dues, roompassword →
     *  the owner changes that field of the room (RoomCalls.Room); a blank name is refused. */
    private JsonElement editInfo(StubServer.Call call) throws ServerState.Refused {
        RoomCalls.Room room = RoomCalls.of(server).room(longParam(call, "barid"));
        ServerState.User user = server.state.userOfToken(call.token);
        if (room == null || !room.ownerId.equals(user.id)) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        synchronized (room) {
            if (call.get("barname") != null) {
                String name = unescape(call.get("barname"));
                if (name.trim().isEmpty()) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
                room.name = name;
            }
            if (call.get("labelid") != null) {
                synchronized (this) {
                    labels.put(room.id, (int) longParam(call, "labelid"));
                }
            }
            if (call.get("dues") != null) room.dues = (int) longParam(call, "dues");
            if (call.get("roompassword") != null) {
                room.password = call.get("roompassword").isEmpty() ? null : call.get("roompassword");
            }
        }
        return ok(new JsonPrimitive(""));
    }

    /** The tag (BarLables id) a room's owner gave it, or null. */
    public synchronized Integer label(long roomId) {
        return labels.get(roomId);
    }

    /** The owner's and admins' room settings over the link: 10059 announcement, 10058 mic count
     *  (protobuf; five seats empty seats 6-10), 10041 dues ({dues}), 10071 lucky number price and
     *  range. Each is stored and sent to everyone in the room; 10071 answers the sender with
     *  ChangeLuckNumSetReply and the others with ChangeLuckNumSetOtherReply. */
    void roomSetting(int type, byte[] body, RoomLink.Client from) {
        RoomCalls.Room room = from.room;
        boolean manager = room.ownerId.equals(from.user.id) || room.admins.contains(from.user.id);
        try {
            if (type == 10059) {
                String notice = com.norrira.lite.protobuf.room.Room.NoticeContentChangeRequest.parseFrom(body).getNoticemsg();
                if (!manager) throw new ServerState.Refused(RoomLink.NO_RIGHT);
                room.notice = notice;
                toRoom(room, type, com.norrira.lite.protobuf.room.Room.NoticeContentChangeReply.newBuilder()
                        .setNoticemsg(notice).build().toByteArray(), null);
            } else if (type == 10058) {
                int micType = com.norrira.lite.protobuf.room.Room.MicNumChangeRequest.parseFrom(body).getMictype();
                if (!manager) throw new ServerState.Refused(RoomLink.NO_RIGHT);
                room.micType = micType == 1 ? 1 : 0;
                if (room.micType == 0) for (int i = 5; i < room.seats.length; i++) room.seats[i] = null;
                toRoom(room, type, com.norrira.lite.protobuf.room.Room.MicNumChangeReply.newBuilder()
                        .setMictype(room.micType).build().toByteArray(), null);
            } else if (type == 10041) {
                JsonObject json = com.google.gson.JsonParser.parseString(
                        new String(body, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
                if (!manager || !json.has("dues")) throw new ServerState.Refused(RoomLink.NO_RIGHT);
                room.dues = json.get("dues").getAsInt();
                JsonObject out = new JsonObject();
                out.addProperty("code", 0);
                out.addProperty("dues", room.dues);
                toRoom(room, type, out.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), null);
            } else if (type == 10071) {
                com.norrira.lite.protobuf.room.Room.ChangeLuckNumSetRequest request =
                        com.norrira.lite.protobuf.room.Room.ChangeLuckNumSetRequest.parseFrom(body);
                int code = manager && request.getLucknumcost() >= 0 ? 0 : RoomLink.NO_RIGHT;
                synchronized (this) {
                    if (code == 0) {
                        room(room.id).luckyCost = request.getLucknumcost();
                        room(room.id).luckyRange = request.getLucknummode();
                    }
                }
                from.send(type, com.norrira.lite.protobuf.room.Room.ChangeLuckNumSetReply.newBuilder()
                        .setCode(com.norrira.lite.protobuf.room.Room.Base.newBuilder().setCode(code))
                        .setLucknumcost(request.getLucknumcost()).setLucknummode(request.getLucknummode())
                        .build().toByteArray());
                if (code == 0) toRoom(room, 100711, com.norrira.lite.protobuf.room.Room.ChangeLuckNumSetOtherReply
                        .newBuilder().setLucknumcost(request.getLucknumcost())
                        .setLucknummode(request.getLucknummode()).build().toByteArray(), from);
            }
        } catch (ServerState.Refused | java.io.IOException | RuntimeException refused) {
            int code = refused instanceof ServerState.Refused
                    ? ((ServerState.Refused) refused).code : ServerState.WRONG_PARAMETER;
            StubServer.log("room link: setting " + type + " refused: " + refused);
            JsonObject out = new JsonObject();
            out.addProperty("code", code);
            if (type == 10041) from.send(type, out);
            else from.send(type, com.norrira.lite.protobuf.room.Room.Base.newBuilder().setCode(code).build().toByteArray());
        }
    }

    private static void toRoom(RoomCalls.Room room, int type, byte[] body, RoomLink.Client except) {
        for (RoomLink.Client c : new ArrayList<>(room.online.values())) if (c != except) c.send(type, body);
    }

    // ---- helpers ----

    /** Text the app sent through SpanTextUtils.toUnicodeEscape ("\\u0041..."), decoded. */
    private static String unescape(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (text.startsWith("\\u", i) && i + 6 <= text.length()) {
                out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 5;
            } else {
                out.append(text.charAt(i));
            }
        }
        return out.toString();
    }

    private JsonObject packetState(RedPacket packet, ServerState.User user) {
        ServerState.User sender = server.state.userById(packet.sender);
        Long mine = user == null ? null : packet.claims.get(user.id);
        JsonObject reply = ok(null);
        // type: 1 the caller has a share, 2 none left, 0 one can still be taken.
        reply.addProperty("type", mine != null ? 1 : packet.claims.size() >= packet.shares.size() ? 2 : 0);
        reply.addProperty("nickname", sender != null ? sender.nickname : "");
        reply.addProperty("headurl", "");
        reply.addProperty("myamount", mine == null ? "0" : String.valueOf(mine));
        reply.addProperty("num", String.valueOf(packet.shares.size()));
        reply.addProperty("getnum", String.valueOf(packet.claims.size()));
        reply.addProperty("amount", String.valueOf(packet.total));
        // balance: the caller's gold (the app shows it after a claim); state: 2 the caller has a
        // share, 1 none left, 0 one can still be taken (RedPacketResultObserver).
        reply.addProperty("balance", String.valueOf(user == null ? 0 : gold(user.id)));
        reply.addProperty("state", mine != null ? "2" : packet.claims.size() >= packet.shares.size() ? "1" : "0");
        return reply;
    }

    private RedPacket packet(StubServer.Call call) throws ServerState.Refused {
        RedPacket packet = call.get("redid") == null ? null : redPackets.get(call.get("redid"));
        if (packet == null) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        return packet;
    }

    private static long nextLevelExperience(long experience) {
        for (long level : LEVEL_EXPERIENCE) {
            if (experience < level) return level;
        }
        return LEVEL_EXPERIENCE[LEVEL_EXPERIENCE.length - 1];
    }

    private void debit(String userId, long amount) throws ServerState.Refused {
        long balance = gold(userId);
        if (balance < amount) throw new ServerState.Refused(NOT_ENOUGH_GOLD);
        gold.put(userId, balance - amount);
    }

    private Room room(long roomId) {
        return rooms.computeIfAbsent(roomId, Room::new);
    }

    /** The caller when the call carries a known token, else null (reads that need no user). */
    private ServerState.User caller(StubServer.Call call) {
        try {
            return server.state.userOfToken(call.token);
        } catch (ServerState.Refused unknown) {
            return null;
        }
    }

    private static long longParam(StubServer.Call call, String name) throws ServerState.Refused {
        try {
            return Long.parseLong(call.get(name));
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
