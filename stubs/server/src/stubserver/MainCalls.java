/*
 * Stand-in backend (not part of the app; compiled with the tests only): the main screens' calls
 * (app/bar/api/BarApiService.kt, app/api/UserTaskService.kt, app/api/SearchService.kt). It keeps the
 * rooms (owner, country, tag, members, followers, heat), the gifts recorded in them (ranks are
 * computed from these), the banners, the daily check-ins and the terms-of-service acceptances of
 * one server, and computes every answer from them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Serves the main screens' list, rank, search, check-in and terms calls of one StubServer from
 * in-memory state. register must run first, since it builds the instance that of() later returns
 * and binds each route to one of its methods. Rooms, gifts, banners, check-ins and terms
 * acceptances live only in that instance, and nothing is cached: heat, ranks and check-in rewards
 * are recomputed from the gift list and check-in dates on each call. Other areas' calls reach the
 * same state through createRoom, enter, leave and recordGift, and the methods that touch it are
 * synchronized on the instance.
 */
public final class MainCalls {

    /** Room tags (BarLables): id -> name. */
    static final Map<String, String> LABELS = new LinkedHashMap<>();
    static {
        LABELS.put("1", "Chat");
        LABELS.put("2", "Music");
        LABELS.put("3", "Games");
        LABELS.put("4", "Friends");
    }

    /** A voice room as the lists show it. */
    public static final class Room {
        public final String id;
        public final String owner;
        public String name;
        public String country;
        public String labelId;
        public String image = "";
        public String notice = "";
        public String level = "1";
        public final long created;
        public final Set<String> members = new LinkedHashSet<>();
        public final Set<String> followers = new LinkedHashSet<>();
        public final Set<String> online = new LinkedHashSet<>();

        Room(String id, String owner, String name, String country, String labelId, long created) {
            this.id = id;
            this.owner = owner;
            this.name = name;
            this.country = country;
            this.labelId = labelId;
            this.created = created;
        }
    }

    /** A gift the server recorded: who sent it to whom, in which room, its value, when. */
    static final class Gift {
        final String from, to, roomId;
        final long value, time;

        Gift(String from, String to, String roomId, long value, long time) {
            this.from = from;
            this.to = to;
            this.roomId = roomId;
            this.value = value;
            this.time = time;
        }
    }

    /** A banner (Bar/Banner): a room (type 1) or a web page (type 2). */
    static final class Banner {
        final int id, type;
        final String title, target;

        Banner(int id, int type, String title, String target) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.target = target;
        }
    }

    private static final Map<StubServer, MainCalls> OF = Collections.synchronizedMap(new WeakHashMap<>());

    private final StubServer server;
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final List<Gift> gifts = new ArrayList<>();
    private final List<Banner> banners = new ArrayList<>();
    private final Map<String, List<LocalDate>> checkIns = new HashMap<>();
    private long nextRoomId = 800001;
    /** Version of the terms of service; a user who accepted an older one is asked again. */
    public int termsVersion = 0;
    private final Map<String, Integer> termsVersionOf = new HashMap<>();
    /** The log-in tokens of new users' first log-ins (sign-up, a first Facebook log-in). */
    private final Set<String> firstLogIns = new LinkedHashSet<>();
    /** Crystals a check-in gives, by the day of the week's streak (1..7). */
    static final long[] CHECK_IN_CRYSTALS = {10, 10, 20, 20, 30, 30, 50};

    private MainCalls(StubServer server) {
        this.server = server;
    }

    /** The main calls' state of a server (other areas' calls create rooms and record gifts here). */
    public static MainCalls of(StubServer server) {
        return OF.get(server);
    }

    static void register(StubServer server) {
        MainCalls calls = new MainCalls(server);
        OF.put(server, calls);
        server.route("GET", "WebServers/Bar/BarHomeNew", c -> calls.homeRooms(c, null, null));
        server.route("GET", "WebServers/Bar/BarHomePage", c -> calls.homeRooms(c, c.get("labelId"), c.get("countryId")));
        server.route("GET", "WebServers/Bar/BarLables", calls::labels);
        server.route("GET", "WebServers/Bar/CountryHotSort", calls::hotCountries);
        server.route("GET", "WebServers/Bar/Banner", calls::banners);
        server.route("GET", "WebServers/Bar/BarFollow", calls::follow);
        server.route("GET", "WebServers/Bar/BarOneKeyFollow", calls::followAll);
        server.route("GET", "WebServers/Messages/BarInListME", calls::myRooms);
        server.route("GET", "WebServers/Bar/RecommendedAttention", calls::recommended);
        server.route("GET", "WebServers/Bar/SearchBarRecommend", calls::recommended);
        server.route("GET", "WebServers/Bar/PersonalBar", calls::personalRooms);
        server.route("GET", "WebServers/Bar/BarSearch", calls::searchRooms);
        server.route("GET", "WebServers/Messages/UserSearch", calls::searchUsers);
        server.route("GET", "WebServers/Messages/SearchRecommend", calls::recommendUsers);
        server.route("GET", "WebServers/RankingList/RankingTopAll", calls::rankTopAll);
        server.route("GET", "WebServers/rankinglist/RankingList", calls::rankList);
        server.route("GET", "WebServers/Bar/QuickCreateRoom", calls::quickCreate);
        server.route("GET", "WebServers/User/UserInBar", calls::userInRoom);
        server.route("GET", "WebServers/Bar/TaskBar", calls::randomRoom);
        server.route("GET", "WebServers/Task/SignInWhether", calls::signInWhether);
        server.route("GET", "WebServers/Task/SignIn", calls::signIn);
        server.route("GET", "WebServers/Task/CheckInAddupWeek", calls::checkInWeek);
        server.route("GET", "WebServers/User/UserServiceInfo", calls::serviceInfo);
        server.route("GET", "WebServers/User/UserServiceUp", calls::serviceUp);
        server.route("POST", "WebServers/Apk/UploadNetworkLog", calls::networkLog);
        server.route("POST", "WebServers/Apk/RoomExposuresLog", calls::exposureLog);
        server.route("GET", "WebServers/User/PlatformIntoLogIns", calls::deviceReport);
    }

    // ---- state other areas and tests change ----

    /** Creates a room owned by the user (its owner is its first member). */
    public synchronized Room createRoom(String ownerId, String name, String country, String labelId) {
        Room room = new Room(String.valueOf(nextRoomId++), ownerId, name, country, labelId,
                System.currentTimeMillis());
        room.members.add(ownerId);
        rooms.put(room.id, room);
        RoomFeatureCalls.of(server).join(Long.parseLong(room.id), ownerId, 1);
        return room;
    }

    public synchronized Room room(String id) {
        return id == null ? null : rooms.get(id);
    }

    /** The user is in the room now (entered); a member of it from then on. */
    public synchronized void enter(String roomId, String userId) {
        Room room = rooms.get(roomId);
        if (room == null) return;
        for (Room r : rooms.values()) r.online.remove(userId);
        room.online.add(userId);
        room.members.add(userId);
    }

    public synchronized void leave(String roomId, String userId) {
        Room room = rooms.get(roomId);
        if (room != null) room.online.remove(userId);
    }

    /** The room the user is in now, or null. */
    public synchronized Room roomOf(String userId) {
        for (Room r : rooms.values()) if (r.online.contains(userId)) return r;
        return null;
    }

    /** A gift sent in a room; the rooms' heat and every rank are computed from these. */
    public synchronized void recordGift(String fromUserId, String toUserId, String roomId, long value) {
        gifts.add(new Gift(fromUserId, toUserId, roomId, value, System.currentTimeMillis()));
    }

    /** A user's level: one plus the levels (RoomFeatureCalls.LEVEL_EXPERIENCE) that the gold of the
     *  gifts they sent passed, as a room's level counts its experience. */
    public synchronized int userLevel(String userId) {
        long sent = 0;
        for (Gift g : gifts) if (g.from.equals(userId)) sent += g.value;
        int level = 1;
        for (long passed : RoomFeatureCalls.LEVEL_EXPERIENCE) if (sent >= passed) level++;
        return level;
    }

    public synchronized void addBanner(int type, String title, String target) {
        banners.add(new Banner(banners.size() + 1, type, title, target));
    }

    // ---- room lists ----

    /** Heat of a room: the value of the gifts sent in it over the last day. */
    private long heat(Room room, long since) {
        long sum = 0;
        for (Gift g : gifts) if (g.roomId.equals(room.id) && g.time >= since) sum += g.value;
        return sum;
    }

    private List<Room> byHeat(List<Room> list) {
        long day = System.currentTimeMillis() - 86_400_000L;
        list.sort(Comparator.comparingInt((Room r) -> -r.online.size())
                .thenComparingLong(r -> -heat(r, day)).thenComparingLong(r -> -Long.parseLong(r.id)));
        return list;
    }

    /** BarHomeNew / BarHomePage?pageindex=&pagesize=[&labelId=&countryId=]: rooms by heat, paged. */
    private synchronized JsonElement homeRooms(StubServer.Call call, String labelId, String countryId)
            throws ServerState.Refused {
        server.state.userOfToken(call.token);
        List<Room> list = new ArrayList<>();
        for (Room r : rooms.values()) {
            if (labelId != null && !labelId.isEmpty() && !labelId.equals(r.labelId)) continue;
            if (countryId != null && !countryId.isEmpty() && !countryId.equals(String.valueOf(AccountCalls.countryId(r.country)))) continue;
            list.add(r);
        }
        return page(call, byHeat(list), null);
    }

    private JsonElement page(StubServer.Call call, List<Room> list, String relatedType) throws ServerState.Refused {
        int index = Math.max(1, intOr(call.get("pageindex"), 1));
        int size = Math.max(1, intOr(call.get("pagesize"), 15));
        JsonArray data = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(list.size(), index * size); i++) {
            data.add(roomInfo(list.get(i), relatedType));
        }
        JsonObject reply = ok(data);
        reply.addProperty("index", index);
        return reply;
    }

    /** RoomInfoModel's keys. */
    private JsonObject roomInfo(Room room, String relatedType) {
        long day = System.currentTimeMillis() - 86_400_000L;
        JsonObject info = new JsonObject();
        info.addProperty("barid", room.id);
        info.addProperty("baridx", room.id);
        info.addProperty("barname", room.name);
        info.addProperty("barlevel", room.level);
        info.addProperty("roomserverip", "");
        info.addProperty("port", 0);
        info.addProperty("barimage", room.image);
        info.addProperty("countryid", String.valueOf(AccountCalls.countryId(room.country)));
        info.addProperty("labelname", LABELS.getOrDefault(room.labelId, ""));
        info.addProperty("notice", room.notice);
        info.addProperty("onlinenum", String.valueOf(room.online.size()));
        info.addProperty("heatday", String.valueOf(heat(room, day)));
        info.addProperty("heatnow", String.valueOf(heat(room, System.currentTimeMillis() - 3_600_000L)));
        info.addProperty("livestate", room.online.isEmpty() ? "0" : "1");
        info.addProperty("isencrypt", "0");
        info.addProperty("isofficial", 0);
        info.addProperty("istop", 0);
        info.addProperty("relatedType", relatedType == null ? "" : relatedType);
        info.addProperty("positionid", relatedType == null ? "" : relatedType);
        info.addProperty("time", String.valueOf(room.created / 1000));
        return info;
    }

    /** BarLables: the room tags. */
    private JsonElement labels(StubServer.Call call) {
        JsonArray data = new JsonArray();
        for (Map.Entry<String, String> e : LABELS.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", e.getKey());
            item.addProperty("labelname", e.getValue());
            data.add(item);
        }
        return ok(data);
    }

    /** CountryHotSort?sort=: countries that have rooms (by the server's country id), the most rooms
     *  first; the top ones "hot". */
    private synchronized JsonElement hotCountries(StubServer.Call call) {
        Map<String, Integer> count = new HashMap<>();
        for (Room r : rooms.values()) if (r.country != null && !r.country.isEmpty()) count.merge(r.country, 1, Integer::sum);
        List<String> countries = new ArrayList<>(count.keySet());
        countries.sort(Comparator.comparingInt((String c) -> -count.get(c)).thenComparing(c -> c));
        int hot = Math.max(0, intOr(call.get("sort"), 0));
        JsonArray data = new JsonArray();
        for (int i = 0; i < countries.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("cid", String.valueOf(AccountCalls.countryId(countries.get(i))));
            item.addProperty("name", new Locale("", countries.get(i)).getDisplayCountry(Locale.ENGLISH));
            item.addProperty("hotico", i < hot ? "1" : "");
            data.add(item);
        }
        JsonObject reply = ok(data);
        reply.addProperty("showCount", Math.min(8, countries.size()));
        return reply;
    }

    private synchronized JsonElement banners(StubServer.Call call) {
        JsonArray data = new JsonArray();
        for (Banner b : banners) {
            JsonObject item = new JsonObject();
            item.addProperty("id", b.id);
            item.addProperty("type", b.type);
            item.addProperty("jumptype", b.type);
            item.addProperty("title", b.title);
            item.addProperty("imageurl", "");
            item.addProperty("url", b.type == 2 ? b.target : "");
            item.addProperty("barid", b.type == 1 ? b.target : "");
            item.addProperty("roomserverip", "");
            item.addProperty("extype", 0);
            item.addProperty("isshare", 0);
            data.add(item);
        }
        return ok(data);
    }

    /** BarFollow?barid=&type=: type is the current state (currentFollow): 0 follows, 1 unfollows. */
    private synchronized JsonElement follow(StubServer.Call call) throws ServerState.Refused {
        ServerState.User user = server.state.userOfToken(call.token);
        Room room = rooms.get(call.get("barid"));
        if (room == null) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        if ("1".equals(call.get("type"))) room.followers.remove(user.id);
        else room.followers.add(user.id);
        return ok(null);
    }

    /** BarOneKeyFollow?barids=a,b: follows each; answers the ids followed. */
    private synchronized JsonElement followAll(StubServer.Call call) throws ServerState.Refused {
        ServerState.User user = server.state.userOfToken(call.token);
        JsonArray data = new JsonArray();
        for (String id : (call.get("barids") == null ? "" : call.get("barids")).split(",")) {
            Room room = rooms.get(id.trim());
            if (room != null && room.followers.add(user.id)) data.add(room.id);
        }
        return ok(data);
    }

    /** BarInListME?touserid=: the user's own rooms (1), joined (2) and followed (5), paged. */
    private synchronized JsonElement myRooms(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        String userId = call.get("touserid") == null || call.get("touserid").isEmpty() ? me.id : call.get("touserid");
        List<Room> own = new ArrayList<>(), joined = new ArrayList<>(), followed = new ArrayList<>();
        for (Room r : rooms.values()) {
            if (r.owner.equals(userId)) own.add(r);
            else if (r.members.contains(userId)) joined.add(r);
            else if (r.followers.contains(userId)) followed.add(r);
        }
        int index = Math.max(1, intOr(call.get("pageindex"), 1));
        int size = Math.max(1, intOr(call.get("pagesize"), 15));
        List<JsonObject> all = new ArrayList<>();
        for (Room r : own) all.add(roomInfo(r, "1"));
        for (Room r : joined) all.add(roomInfo(r, "2"));
        for (Room r : followed) all.add(roomInfo(r, "5"));
        JsonArray data = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) data.add(all.get(i));
        return ok(data);
    }

    /** PersonalBar?touserid=: the rooms the user owns. */
    private synchronized JsonElement personalRooms(StubServer.Call call) throws ServerState.Refused {
        server.state.userOfToken(call.token);
        JsonArray data = new JsonArray();
        for (Room r : rooms.values()) if (r.owner.equals(call.get("touserid"))) data.add(roomInfo(r, "1"));
        return ok(data);
    }

    /** RecommendedAttention / SearchBarRecommend: the hottest rooms the user is not in nor follows. */
    private synchronized JsonElement recommended(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        List<Room> list = new ArrayList<>();
        for (Room r : rooms.values()) if (!r.members.contains(me.id) && !r.followers.contains(me.id)) list.add(r);
        int size = Math.max(1, intOr(call.get("pagesize"), 10));
        JsonArray data = new JsonArray();
        for (Room r : byHeat(list)) if (data.size() < size) data.add(roomInfo(r, ""));
        return ok(data);
    }

    /** BarSearch?search=: rooms whose id or name holds the text. */
    private synchronized JsonElement searchRooms(StubServer.Call call) throws ServerState.Refused {
        server.state.userOfToken(call.token);
        String text = unescape(call.get("search")).toLowerCase(Locale.ROOT);
        List<Room> list = new ArrayList<>();
        for (Room r : rooms.values()) {
            if (!text.isEmpty() && (r.id.equals(text) || r.name.toLowerCase(Locale.ROOT).contains(text))) list.add(r);
        }
        return page(call, byHeat(list), null);
    }

    /** UserSearch?search=: users whose id or nickname holds the text. */
    private JsonElement searchUsers(StubServer.Call call) throws ServerState.Refused {
        server.state.userOfToken(call.token);
        String text = unescape(call.get("search")).toLowerCase(Locale.ROOT);
        List<ServerState.User> found = new ArrayList<>();
        for (ServerState.User u : server.state.allUsers()) {
            if (!text.isEmpty() && (u.id.equals(text) || u.nickname.toLowerCase(Locale.ROOT).contains(text))) found.add(u);
        }
        int index = Math.max(1, intOr(call.get("pageindex"), 1));
        int size = Math.max(1, intOr(call.get("pagesize"), 20));
        JsonArray data = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(found.size(), index * size); i++) {
            ServerState.User u = found.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("idx", u.id);
            item.addProperty("id", u.id);
            item.addProperty("nickname", u.nickname);
            item.addProperty("sex", "0");
            item.addProperty("vip", "0");
            item.addProperty("viplevel", "0");
            item.addProperty("headurl", "");
            item.addProperty("role", "0");
            item.addProperty("isprettyid", String.valueOf(u.isPrettyId));
            data.add(item);
        }
        return ok(data);
    }

    /** SearchRecommend: the users who received the most gifts this week, then the newest; not the caller. */
    private synchronized JsonElement recommendUsers(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        Map<String, Long> got = totals("perGet", System.currentTimeMillis() - 7 * 86_400_000L);
        List<ServerState.User> users = new ArrayList<>(server.state.allUsers());
        users.removeIf(u -> u.id.equals(me.id));
        users.sort(Comparator.comparingLong((ServerState.User u) -> -got.getOrDefault(u.id, 0L))
                .thenComparing(u -> u.id, Comparator.reverseOrder()));
        JsonArray data = new JsonArray();
        for (ServerState.User u : users) {
            if (data.size() >= 10) break;
            JsonObject item = new JsonObject();
            item.addProperty("id", u.id);
            item.addProperty("idx", u.id);
            item.addProperty("userid", u.id);
            item.addProperty("imageurl", "");
            item.addProperty("nickname", u.nickname);
            item.addProperty("role", "0");
            item.addProperty("sex", "0");
            data.add(item);
        }
        return ok(data);
    }

    // ---- ranks (from the gifts recorded) ----

    private static long since(String period) {
        long now = System.currentTimeMillis();
        switch (period == null ? "" : period) {
            case "hour": return now - 3_600_000L;
            case "week": return now - 7 * 86_400_000L;
            case "month": return now - 30 * 86_400_000L;
            default: return now - 86_400_000L;
        }
    }

    /** Totals per room (barSend) or per user (perSend, perGet, totalRank = sent + received). */
    private Map<String, Long> totals(String rankType, long since) {
        Map<String, Long> sum = new HashMap<>();
        for (Gift g : gifts) {
            if (g.time < since) continue;
            switch (rankType) {
                case "barSend": sum.merge(g.roomId, g.value, Long::sum); break;
                case "perSend": sum.merge(g.from, g.value, Long::sum); break;
                case "perGet": sum.merge(g.to, g.value, Long::sum); break;
                default:
                    sum.merge(g.from, g.value, Long::sum);
                    sum.merge(g.to, g.value, Long::sum);
            }
        }
        return sum;
    }

    private JsonArray rank(String rankType, String period, int limit) {
        Map<String, Long> sum = totals(rankType, since(period));
        List<Map.Entry<String, Long>> order = new ArrayList<>(sum.entrySet());
        order.sort(Map.Entry.<String, Long>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Long> e : order) {
            if (list.size() >= limit) break;
            JsonObject item = new JsonObject();
            item.addProperty("id", e.getKey());
            item.addProperty("num", list.size() + 1);
            item.addProperty("number", String.valueOf(e.getValue()));
            item.addProperty("type", rankType);
            item.addProperty("imageurl", "");
            if (rankType.equals("barSend")) {
                Room room = rooms.get(e.getKey());
                item.addProperty("name", room == null ? e.getKey() : room.name);
                item.addProperty("barlevel", room == null ? "1" : room.level);
                item.addProperty("roomserverip", "");
            } else {
                ServerState.User u = server.state.userById(e.getKey());
                item.addProperty("name", u == null ? e.getKey() : u.nickname);
                item.addProperty("sex", "0");
                item.addProperty("vip", "0");
                item.addProperty("viplevel", "0");
                item.addProperty("level", "1");
            }
            list.add(item);
        }
        return list;
    }

    /** RankingTopAll: the top three of each rank, per period (TopExploreModel). */
    private synchronized JsonElement rankTopAll(StubServer.Call call) throws ServerState.Refused {
        server.state.userOfToken(call.token);
        JsonObject reply = ok(null);
        reply.remove("data");
        for (String period : new String[]{"hour", "day", "week", "month"}) {
            JsonObject header = new JsonObject();
            header.add("barSendData", rank("barSend", period, 3));
            header.add("perSendData", rank("perSend", period, 3));
            header.add("perGetData", rank("perGet", period, 3));
            header.add("totalRankData", rank("totalRank", period, 3));
            reply.add(period + "Data", header);
        }
        return reply;
    }

    /** RankingList?str=rank type&type=period: the top 50 and the caller's (or its room's) figure. */
    private synchronized JsonElement rankList(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        String rankType = call.get("str") == null ? "barSend" : call.get("str");
        String period = call.get("type");
        JsonObject reply = ok(rank(rankType, period, 50));
        Map<String, Long> sum = totals(rankType, since(period));
        reply.addProperty("type", rankType);
        reply.addProperty("str", rankType);
        reply.addProperty("imageurl", "");
        reply.addProperty("perheadframeurl", "");
        if (rankType.equals("barSend")) {
            Room own = null;
            for (Room r : rooms.values()) if (r.owner.equals(me.id)) { own = r; break; }
            reply.addProperty("roomid", own == null ? "" : own.id);
            reply.addProperty("barname", own == null ? "" : own.name);
            reply.addProperty("roomserverip", "");
            reply.addProperty("pernumber", own == null ? "0" : String.valueOf(sum.getOrDefault(own.id, 0L)));
        } else {
            reply.addProperty("pernumber", String.valueOf(sum.getOrDefault(me.id, 0L)));
        }
        return reply;
    }

    // ---- my room, random room ----

    /** QuickCreateRoom?barname=&notice=&barimage=&type=: one room per user; refused when it has one. */
    private synchronized JsonElement quickCreate(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        for (Room r : rooms.values()) if (r.owner.equals(me.id)) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        String name = call.get("barname") == null || call.get("barname").isEmpty() ? me.nickname : unescape(call.get("barname"));
        Room room = createRoom(me.id, name, me.country, "1");
        RoomCalls.of(server).adopt(Long.parseLong(room.id), me.id, name);
        if (call.get("notice") != null) room.notice = unescape(call.get("notice"));
        if (call.get("barimage") != null) room.image = call.get("barimage");
        JsonObject data = new JsonObject();
        data.addProperty("roomid", room.id);
        data.addProperty("roomserverip", "");
        data.addProperty("balance", "0");
        data.addProperty("name", room.name);
        data.addProperty("level", room.level);
        return ok(data);
    }

    /** UserInBar?touserid=: the room the user is in now, if any. */
    private synchronized JsonElement userInRoom(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        String userId = call.get("touserid") == null || call.get("touserid").isEmpty() ? me.id : call.get("touserid");
        Room in = null;
        for (Room r : rooms.values()) if (r.online.contains(userId)) in = r;
        JsonObject reply = ok(null);
        reply.addProperty("isinbar", in != null);
        if (in != null) {
            JsonObject data = new JsonObject();
            data.addProperty("barid", Long.parseLong(in.id));
            data.addProperty("roomserverip", RoomCalls.of(server).link().address());
            data.addProperty("barname", in.name);
            reply.add("data", data);
        }
        return reply;
    }

    /** TaskBar: a room for the new user's welcome, the busiest one; none without rooms. */
    private synchronized JsonElement randomRoom(StubServer.Call call) throws ServerState.Refused {
        server.state.userOfToken(call.token);
        List<Room> list = byHeat(new ArrayList<>(rooms.values()));
        if (list.isEmpty()) return ok(null);
        Room r = list.get(0);
        JsonObject data = new JsonObject();
        data.addProperty("barId", r.id);
        data.addProperty("barIdx", r.id);
        data.addProperty("roomServerIP", RoomCalls.of(server).link().address());
        data.addProperty("barName", r.name);
        data.addProperty("barLevel", r.level);
        return ok(data);
    }

    /** Crystals the welcome of a new user gives. */
    static final long WELCOME_CRYSTALS = 50;

    /** A user who signed up through the app (UserSmRegister, a first FbLogin): the reply of that
     *  first log-in only marks the user new (isNewUser 1) with the welcome crystals, which the
     *  user's crystals gain. */
    static JsonObject welcome(StubServer server, JsonObject loginReply) {
        JsonObject info = loginReply.getAsJsonArray("data").get(0).getAsJsonObject();
        ShopCalls.of(server).addCrystals(info.get("id").getAsString(), WELCOME_CRYSTALS);
        MainCalls calls = of(server);
        String token = loginReply.getAsJsonObject("token").get("token").getAsString();
        synchronized (calls) {
            calls.firstLogIns.add(token);
        }
        calls.markNew(token, info);
        return loginReply;
    }

    /** UserInformation's reply to a first log-in's token: its user marked new. */
    JsonElement markNewReply(String token, JsonElement reply) {
        markNew(token, reply.getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject());
        return reply;
    }

    /** UserInformation of a first log-in (its token): the user is new, with the welcome crystals. */
    synchronized JsonObject markNew(String token, JsonObject info) {
        if (firstLogIns.contains(token)) {
            info.addProperty("isnewuser", 1);
            info.addProperty("crystal", WELCOME_CRYSTALS);
        }
        return info;
    }

    // ---- daily check-in ----

    private static LocalDate today() {
        return LocalDate.now(ZoneOffset.UTC);
    }

    /** Check-ins of the user in the current streak (consecutive days up to yesterday or today). */
    private int streak(String userId) {
        List<LocalDate> days = checkIns.getOrDefault(userId, Collections.emptyList());
        int n = 0;
        LocalDate expect = days.contains(today()) ? today() : today().minusDays(1);
        for (int i = days.size() - 1; i >= 0 && days.get(i).equals(expect); i--) {
            n++;
            expect = expect.minusDays(1);
        }
        return n;
    }

    /** SignInWhether: state 1 when the user has checked in today, else 0. */
    private synchronized JsonElement signInWhether(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        JsonObject data = new JsonObject();
        data.addProperty("state", checkIns.getOrDefault(me.id, Collections.emptyList()).contains(today()) ? 1 : 0);
        data.addProperty("timelong", (int) (86_400L - java.time.LocalTime.now(ZoneOffset.UTC).toSecondOfDay()));
        return ok(data);
    }

    /** SignIn: once a day; the reward grows with the week's streak. */
    private synchronized JsonElement signIn(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        List<LocalDate> days = checkIns.computeIfAbsent(me.id, k -> new ArrayList<>());
        if (days.contains(today())) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        int day = streak(me.id) % 7;
        days.add(today());
        long reward = CHECK_IN_CRYSTALS[day];
        JsonObject data = new JsonObject();
        data.addProperty("balance", 0);
        data.addProperty("changeCrystal", reward);
        data.addProperty("changecoin", 0);
        data.addProperty("crystalBalance", crystals(me.id));
        data.addProperty("ispopup", "1");
        return ok(data);
    }

    /** The crystals the user's check-ins gave. */
    private long crystals(String userId) {
        long sum = 0;
        int run = 0;
        LocalDate last = null;
        for (LocalDate d : checkIns.getOrDefault(userId, Collections.emptyList())) {
            run = last != null && d.equals(last.plusDays(1)) ? run + 1 : 0;
            sum += CHECK_IN_CRYSTALS[run % 7];
            last = d;
        }
        return sum;
    }

    /** CheckInAddupWeek: the days of the current streak within its week (0..7). */
    private synchronized JsonElement checkInWeek(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        int n = streak(me.id);
        JsonObject data = new JsonObject();
        data.addProperty("num", n == 0 ? 0 : (n - 1) % 7 + 1);
        return ok(data);
    }

    // ---- terms of service ----

    /** UserServiceInfo: isServiceUp while the user has not accepted the current terms. */
    private synchronized JsonElement serviceInfo(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        JsonObject data = new JsonObject();
        data.addProperty("isServiceUp", termsVersionOf.getOrDefault(me.id, 0) < termsVersion);
        return ok(data);
    }

    /** Whether the user has accepted the current terms. */
    public synchronized boolean acceptedTerms(String userId) {
        return termsVersionOf.getOrDefault(userId, 0) >= termsVersion;
    }

    /** UserServiceUp: the user accepts the current terms. */
    private synchronized JsonElement serviceUp(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        termsVersionOf.put(me.id, termsVersion);
        return ok(null);
    }

    // ---- room logs ----

    private final List<JsonObject> enterRoomLogs = new ArrayList<>();
    private final List<String> exposureLogs = new ArrayList<>();

    /** The enter-room logs received (LogEnterRoom: userId, roomId, sourcePage, expoList, ...). */
    public synchronized List<JsonObject> enterRoomLogs() {
        return new ArrayList<>(enterRoomLogs);
    }

    /** UploadNetworkLog (form v, p, logInfo): the app sends its enter-room log here. */
    private synchronized JsonElement networkLog(StubServer.Call call) throws ServerState.Refused {
        server.state.userOfToken(call.token);
        try {
            JsonElement log = com.google.gson.JsonParser.parseString(call.get("logInfo"));
            if (log.isJsonObject() && log.getAsJsonObject().has("roomId")) enterRoomLogs.add(log.getAsJsonObject());
        } catch (RuntimeException e) {
            // The network check's report (NetworkCheckActivity) is plain text: kept as it came.
            if (call.get("logInfo") == null) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
            networkLogs.add(call.get("logInfo"));
        }
        return ok(null);
    }

    private final List<String> networkLogs = new ArrayList<>();

    /** The plain-text network logs received (the network check's report). */
    public synchronized List<String> networkLogs() {
        return new ArrayList<>(networkLogs);
    }

    /** RoomExposuresLog (form jsonvalue, v, p): the rooms a list showed. */
    private synchronized JsonElement exposureLog(StubServer.Call call) throws ServerState.Refused {
        server.state.userOfToken(call.token);
        exposureLogs.add(call.get("jsonvalue"));
        return ok(null);
    }

    private final List<String> deviceReports = new ArrayList<>();

    /** PlatformIntoLogIns (version, sysversion, phoneBrand, phoneType, device): the device the
     *  main screen reports at its start, kept. */
    private synchronized JsonElement deviceReport(StubServer.Call call) {
        deviceReports.add(call.get("device") + " " + call.get("phoneBrand") + " " + call.get("phoneType"));
        return ok(null);
    }

    // ---- helpers ----

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", ServerState.OK);
        reply.addProperty("message", "success");
        reply.add("data", data);
        return reply;
    }

    /** The search text as the app sends it: each character as \\uXXXX (SpanTextUtils.toUnicodeEscape). */
    static String unescape(String text) {
        if (text == null) return "";
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (text.startsWith("\\u", i) && i + 6 <= text.length()) {
                try {
                    out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 5;
                    continue;
                } catch (NumberFormatException ignored) {
                    // not an escape: kept as it stands
                }
            }
            out.append(text.charAt(i));
        }
        return out.toString();
    }

    private static int intOr(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
