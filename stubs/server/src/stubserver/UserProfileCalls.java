/*
 * Stand-in for the app's backend (not part of the app): the users area's profile calls (profile
 * edits, tags, the gift wall, follow and visitor lists, remarks, reports with their pictures, region,
 * badges, the picture uploads), computed from ServerState's users, UserCalls' follows and the state
 * kept here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UserProfileCalls {

    /** The tag types and the tags of each type users may pick (TagList). */
    static final String[][] TAG_TYPES = {{"1", "Hobby"}, {"2", "Personality"}};
    static final String[][] TAGS = {{"1", "1", "Music"}, {"1", "2", "Games"}, {"1", "3", "Travel"},
            {"2", "4", "Funny"}, {"2", "5", "Calm"}};
    /** The badges there are (UserMedalList): id, name, the colour of its placeholder picture; a
     *  badge is lit by the gifts a user got. */
    static final String[][] MEDALS = {{"1", "Gift star", "FFC107"}, {"2", "Popular", "E91E63"}};

    private static final Map<StubServer, UserProfileCalls> OF = Collections.synchronizedMap(new WeakHashMap<>());

    /** A gift a user received (gift wall): its id, name and count. */
    public static final class ReceivedGift {
        final int giftId;
        final String name;
        int count;

        ReceivedGift(int giftId, String name) {
            this.giftId = giftId;
            this.name = name;
        }
    }

    /** A report the server took: who, what (type and source), the text. */
    public static final class Report {
        public final String id, from, sourceId, content;
        public final int type, sources;
        /** The paths of its pictures (PicQiniu type 5), in the order sent. */
        public final List<String> pictures = Collections.synchronizedList(new ArrayList<>());

        Report(String id, String from, int type, int sources, String sourceId, String content) {
            this.id = id;
            this.from = from;
            this.type = type;
            this.sources = sources;
            this.sourceId = sourceId;
            this.content = content;
        }
    }

    private final StubServer server;
    private final Map<String, Map<Integer, ReceivedGift>> giftWall = new ConcurrentHashMap<>();
    private final List<Report> reports = Collections.synchronizedList(new ArrayList<>());
    /** The upload key prefixes GetUploadToken handed out: prefix → {user id, upload type}. */
    private final Map<String, String[]> uploadPrefixes = new ConcurrentHashMap<>();
    /** The files put into the upload store (the Qiniu stand-in's puts), by key. */
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    /** Per user, the avatar (upload type 1) put last, which their next UserInformationEdit saves
     *  unless a report took it as its picture. */
    private final Map<String, String> pendingAvatars = new ConcurrentHashMap<>();

    private UserProfileCalls(StubServer server) {
        this.server = server;
    }

    /** The profile calls' state of a server (for its tests and other areas' calls). */
    public static UserProfileCalls of(StubServer server) {
        return OF.get(server);
    }

    static void register(StubServer server) {
        UserProfileCalls calls = new UserProfileCalls(server);
        OF.put(server, calls);
        server.route("POST", "WebServers/User/UserInformationEdit", calls::editProfile);
        server.route("GET", "WebServers/User/TagList", calls::tagList);
        server.route("GET", "WebServers/User/PropUserHonor", calls::giftWall);
        server.route("GET", "WebServers/Messages/FriendMyList", calls::friendList);
        server.route("GET", "WebServers/Messages/UserVisitorList", calls::visitorList);
        server.route("GET", "WebServers/Messages/VisitorLogClick", calls::visitorClick);
        server.route("POST", "WebServers/Messages/SetFriendMemoName", calls::setRemark);
        server.route("GET", "WebServers/User/Report", calls::report);
        server.route("GET", "WebServers/User/UserRegionInfo", calls::regionInfo);
        server.route("GET", "WebServers/Medal/UserMedalList", calls::medalList);
        server.route("GET", "WebServers/Medal/MedalRankTop", calls::medalRank);
        server.route("GET", "WebServers/Medal/UserMedalGetList", calls::wearableMedals);
        server.route("GET", "WebServers/Medal/UserMedalEdit", calls::wearMedals);
        server.route("GET", "WebServersME/PictureME/GetUploadToken", calls::uploadToken);
        server.route("GET", "WebServersME/PictureME/PicQiniu", calls::confirmPictures);
        // The badges' pictures on the file host (MedalImageUtils: medal/<id>_<level or state>.png).
        // The project has no badge art: a solid square each, grey while unlit (0), else its colour.
        for (String[] medal : MEDALS) {
            for (int n = 0; n <= 1; n++) {
                byte[] png = solidPng(n == 0 ? 0x9E9E9E : Integer.parseInt(medal[2], 16));
                server.route("GET", "medal/" + medal[0] + "_" + n + ".png", call -> { call.protoReply = png; return ok(null); });
            }
        }
    }

    /** A 48x48 PNG of one colour (a placeholder picture). */
    static byte[] solidPng(int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[48 * 48];
        java.util.Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, 48, 48, pixels, 0, 48);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The upload service's imageInfo of a stored picture: format, width, height and size, read
     *  from the picture's own header (a file no reader knows fails the call). */
    static JsonObject imageInfo(byte[] picture) {
        JsonObject info = new JsonObject();
        try (javax.imageio.stream.ImageInputStream in = javax.imageio.ImageIO.createImageInputStream(
                new java.io.ByteArrayInputStream(picture))) {
            javax.imageio.ImageReader reader = javax.imageio.ImageIO.getImageReaders(in).next();
            reader.setInput(in);
            info.addProperty("format", reader.getFormatName().toLowerCase(java.util.Locale.ROOT));
            info.addProperty("width", reader.getWidth(0));
            info.addProperty("height", reader.getHeight(0));
            info.addProperty("size", picture.length);
            reader.dispose();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return info;
    }

    private Set<String> set(Map<String, Set<String>> map, String userId) {
        return map.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
    }

    /** Records a gift [toUserId] received (the gift wall counts them by gift). */
    public void recordGift(String toUserId, int giftId, String name, int count) {
        Map<Integer, ReceivedGift> wall = giftWall.computeIfAbsent(toUserId, k -> new LinkedHashMap<>());
        synchronized (wall) {
            wall.computeIfAbsent(giftId, id -> new ReceivedGift(id, name)).count += count;
        }
    }

    /** The reports taken so far. */
    public List<Report> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    /** The bytes kept under an upload key, or null. */
    public byte[] storedFile(String key) {
        return stored.get(key);
    }

    /** The remark [userId] gave [otherId], or "". */
    public String remarkOf(String userId, String otherId) {
        return server.state.remarks.getOrDefault(userId, Map.of()).getOrDefault(otherId, "");
    }

    private ServerState.User me(StubServer.Call call) throws ServerState.Refused {
        return server.state.userOfToken(call.token);
    }

    /**
     * POST UserInformationEdit (userid, token; nickname \\u-escaped, sex, birthday, countryid,
     * region, tagIds "-1" for none): only the fields sent change; an empty nickname is refused.
     */
    private JsonElement editProfile(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = me(call);
        if (!me.id.equals(call.get("userid"))) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        JsonObject edits = server.state.profileEdits.computeIfAbsent(me.id, k -> new JsonObject());
        synchronized (edits) {
            if (call.get("nickname") != null) {
                String name = unescape(call.get("nickname"));
                if (name.trim().isEmpty()) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
                me.nickname = name;
            }
            String avatar = pendingAvatars.remove(me.id);
            // Sent as its URL on the file host, which serves it: the Me tab loads headurl as it comes.
            if (avatar != null) edits.addProperty("headurl", call.baseUrl + "/" + avatar);
            if (call.get("sex") != null) edits.addProperty("sex", call.get("sex"));
            if (call.get("birthday") != null) edits.addProperty("birthday", call.get("birthday"));
            if (call.get("countryid") != null) edits.addProperty("countryid", call.get("countryid"));
            if (call.get("region") != null) edits.addProperty("region", call.get("region"));
            if (call.get("tagIds") != null) {
                JsonArray tags = new JsonArray();
                for (String id : call.get("tagIds").split(",")) {
                    if (id.equals("-1")) continue;
                    tags.add(tag(id));
                }
                edits.add("tags", tags);
            }
        }
        return ok(null);
    }

    private static JsonObject tag(String id) throws ServerState.Refused {
        for (String[] t : TAGS) {
            if (t[1].equals(id)) {
                JsonObject tag = new JsonObject();
                tag.addProperty("typeId", Integer.parseInt(t[0]));
                tag.addProperty("tagId", Integer.parseInt(t[1]));
                tag.addProperty("tagName", t[2]);
                return tag;
            }
        }
        throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
    }

    /** "\\u0041\\u0062" → "Ab" (SpanTextUtils.toUnicodeEscape's form). */
    static String unescape(String text) {
        Matcher m = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(
                String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        m.appendTail(out);
        return out.toString();
    }

    /** GET TagList → TagListModel: data the tag types, data1 the tags. */
    private JsonElement tagList(StubServer.Call call) throws ServerState.Refused {
        me(call);
        JsonArray types = new JsonArray();
        for (String[] t : TAG_TYPES) {
            JsonObject type = new JsonObject();
            type.addProperty("tagId", Integer.parseInt(t[0]));
            type.addProperty("tagName", t[1]);
            types.add(type);
        }
        JsonArray tags = new JsonArray();
        for (String[] t : TAGS) tags.add(tag(t[1]));
        JsonObject reply = ok(types);
        reply.add("data1", tags);
        return reply;
    }

    /** GET PropUserHonor?touserid=&pageSize=&pageIndex= → SelfGiftListModel: the gifts received. */
    private JsonElement giftWall(StubServer.Call call) throws ServerState.Refused {
        me(call);
        String userId = call.get("touserid");
        if (userId == null || server.state.userById(userId) == null) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        List<ReceivedGift> all = new ArrayList<>();
        Map<Integer, ReceivedGift> wall = giftWall.getOrDefault(userId, Map.of());
        synchronized (wall) {
            all.addAll(wall.values());
        }
        JsonArray list = new JsonArray();
        for (ReceivedGift g : page(all, call, "pageIndex", "pageSize")) {
            JsonObject gift = new JsonObject();
            gift.addProperty("giftid", g.giftId);
            gift.addProperty("name", g.name);
            gift.addProperty("propnum", String.valueOf(g.count));
            list.add(gift);
        }
        JsonObject reply = ok(list);
        reply.addProperty("count", String.valueOf(all.size()));
        return reply;
    }

    private static <T> List<T> page(List<T> all, StubServer.Call call, String indexKey, String sizeKey) {
        int index = Math.max(1, parse(call.get(indexKey), 1));
        int size = Math.max(1, parse(call.get(sizeKey), 20));
        int from = Math.min(all.size(), (index - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static int parse(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** GET FriendMyList?type=2 following, 3 fans, 4 blocked → FollowerModel. */
    private JsonElement friendList(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = me(call);
        UserCalls users = UserCalls.of(server);
        List<String> ids = new ArrayList<>();
        switch (String.valueOf(call.get("type"))) {
            case "2":
                ids.addAll(users.followingOf(me.id));
                break;
            case "3":
                for (ServerState.User u : server.state.allUsers()) {
                    if (users.followingOf(u.id).contains(me.id)) ids.add(u.id);
                }
                break;
            case "4":
                ids.addAll(server.state.blocked.getOrDefault(me.id, Set.of()));
                break;
            default:
                throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        Collections.sort(ids);
        JsonArray list = new JsonArray();
        for (String id : page(ids, call, "pageindex", "pagesize")) {
            ServerState.User u = server.state.userById(id);
            JsonObject f = new JsonObject();
            f.addProperty("userid", u.id);
            f.addProperty("nickname", u.nickname);
            f.addProperty("isfollow", users.followingOf(me.id).contains(u.id) ? 1 : 0);
            list.add(f);
        }
        JsonObject reply = ok(list);
        reply.addProperty("count", String.valueOf(ids.size()));
        return reply;
    }

    /** GET UserVisitorList → VisitorsModel: who opened the caller's profile, newest first. */
    private JsonElement visitorList(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = me(call);
        List<ServerState.Visit> visits = new ArrayList<>(server.state.visitsOf(me.id));
        Collections.reverse(visits);
        JsonArray list = new JsonArray();
        for (ServerState.Visit v : page(visits, call, "pageindex", "pagesize")) {
            ServerState.User u = server.state.userById(v.visitorId);
            JsonObject o = new JsonObject();
            o.addProperty("vid", v.id);
            o.addProperty("userid", u.id);
            o.addProperty("nickname", u.nickname);
            o.addProperty("vtime", v.time);
            o.addProperty("isnew", v.seen ? "0" : "1");
            list.add(o);
        }
        JsonObject reply = ok(list);
        reply.addProperty("count", String.valueOf(visits.size()));
        return reply;
    }

    /** GET VisitorLogClick?vid=: the caller has seen that visit. */
    private JsonElement visitorClick(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = me(call);
        for (ServerState.Visit v : server.state.visitsOf(me.id)) {
            if (v.id.equals(call.get("vid"))) {
                v.seen = true;
                return ok(null);
            }
        }
        throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
    }

    /** POST SetFriendMemoName touserid=&memoname= (encoded as sent): the caller's remark for a user. */
    private JsonElement setRemark(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = me(call);
        String other = call.get("touserid");
        String remark = call.get("memoname");
        if (other == null || remark == null || server.state.userById(other) == null) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        server.state.remarks.computeIfAbsent(me.id, k -> new ConcurrentHashMap<>()).put(other, unescape(remark));
        return ok(null);
    }

    /** GET Report?type=&sources=&sourceid=&content= → ReportModel: the new report's id. */
    private JsonElement report(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = me(call);
        String sourceId = call.get("sourceid");
        if (sourceId == null || sourceId.isEmpty()) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        Report report = new Report(String.valueOf(reports.size() + 1), me.id, parse(call.get("type"), 0),
                parse(call.get("sources"), 0), sourceId, unescape(String.valueOf(call.get("content"))));
        reports.add(report);
        JsonObject data = new JsonObject();
        data.addProperty("id", report.id);
        return ok(data);
    }

    /** GET PictureME/GetUploadToken?type= → UploadFileInfo: a Qiniu put (uptype 1) under a new key
     *  prefix of the token's user. The stand-in holds no upload key, so its uptoken is opaque (the
     *  app decodes nothing from it); a put is taken by its key's prefix instead. */
    private JsonElement uploadToken(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = me(call);
        int type = parse(call.get("type"), -1);
        if (type < 0) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        String prefix = "pictures/" + type + "/" + me.id + "/" + (uploadPrefixes.size() + 1);
        uploadPrefixes.put(prefix, new String[]{me.id, String.valueOf(type)});
        JsonObject data = new JsonObject();
        data.addProperty("uptype", "1");
        data.addProperty("filename", prefix);
        data.addProperty("upak", "stand-in");
        data.addProperty("uptoken", java.util.Base64.getEncoder().encodeToString(prefix.getBytes(
                java.nio.charset.StandardCharsets.UTF_8)));
        return ok(data);
    }

    /** POST Storage/Put?key= with the file as the body (the Qiniu stand-in's put, which ChatCalls
     *  hands on when its token is no voice token): kept under its key, which must lie under a
     *  prefix handed out; an avatar's (type 1) waits for the save. */
    JsonElement storeUpload(StubServer.Call call) throws ServerState.Refused {
        String key = call.get("key");
        String[] owner = key == null ? null : uploadPrefixes.get(key.substring(0, Math.max(key.lastIndexOf('/'), 0)));
        if (owner == null || call.body == null || call.body.length == 0) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        stored.put(key, call.body);
        if (owner[1].equals("1")) pendingAvatars.put(owner[0], key);
        JsonObject data = new JsonObject();
        data.addProperty("key", key);
        data.addProperty("url", call.baseUrl + "/" + key);
        return ok(data);
    }

    /** GET PictureME/PicQiniu?type=5&id=REPORT&imageurl=a|b: the uploaded pictures of the user's
     *  report; every path must be a stored file. */
    private JsonElement confirmPictures(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = me(call);
        String paths = call.get("imageurl");
        if (parse(call.get("type"), -1) == 4) return roomChatPicture(me, paths);
        if (parse(call.get("type"), -1) == 3) return roomCover(me, call.get("id"), paths);
        Report report = null;
        for (Report r : reports()) if (r.id.equals(call.get("id")) && r.from.equals(me.id)) report = r;
        if (parse(call.get("type"), -1) != 5 || report == null || paths == null || paths.isEmpty()) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        List<String> pictures = List.of(paths.split("\\|"));
        if (pictures.size() > 3) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        for (String path : pictures) {
            if (!stored.containsKey(path)) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        report.pictures.addAll(pictures);
        // The app puts a report's pictures with the avatar's upload type; once a report has them,
        // they are no avatar.
        pendingAvatars.values().removeAll(pictures);
        return ok(new JsonPrimitive(paths));
    }

    /** PicQiniu type 4 (a room chat picture): the stored picture passes the check → UploadQNImageUrlModel. */
    private JsonElement roomChatPicture(ServerState.User me, String path) throws ServerState.Refused {
        String[] owner = path == null ? null : uploadPrefixes.get(path.substring(0, Math.max(path.lastIndexOf('/'), 0)));
        if (owner == null || !owner[0].equals(me.id) || !owner[1].equals("4") || !stored.containsKey(path)) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        JsonObject data = new JsonObject();
        data.addProperty("picurl", path);
        return ok(data);
    }

    /** PicQiniu type 3 (a room cover, id the room): the owner's stored picture becomes its image. */
    private JsonElement roomCover(ServerState.User me, String roomId, String path) throws ServerState.Refused {
        MainCalls.Room room = MainCalls.of(server).room(roomId);
        if (room == null || !room.owner.equals(me.id) || path == null || !stored.containsKey(path)) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        room.image = path;
        return ok(new JsonPrimitive(path));
    }

    /** GET UserRegionInfo?country=: the regions a country's users may pick (its own code first). */
    private JsonElement regionInfo(StubServer.Call call) throws ServerState.Refused {
        me(call);
        String country = call.get("country");
        if (country == null || country.isEmpty()) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        JsonArray list = new JsonArray();
        list.add(new JsonPrimitive(country));
        return ok(list);
    }

    /** GET UserMedalList?touserid= → BadgeItemModel: each badge, lit (state and type 1) once earned. */
    private JsonElement medalList(StubServer.Call call) throws ServerState.Refused {
        me(call);
        String userId = call.get("touserid");
        if (userId == null || server.state.userById(userId) == null) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        JsonArray list = new JsonArray();
        int stars = 0;
        for (String[] medal : MEDALS) {
            int value = medalValue(medal[0], userId);
            JsonObject item = new JsonObject();
            item.addProperty("medalid", Integer.parseInt(medal[0]));
            item.addProperty("name", medal[1]);
            item.addProperty("currentvalue", value);
            item.addProperty("state", value > 0 ? 1 : 0);
            // The list's picture number (BadgeItemBinder: medal/<id>_<type>.png): 1 lit once earned.
            item.addProperty("type", value > 0 ? 1 : 0);
            list.add(item);
            if (value > 0) stars++;
        }
        JsonObject reply = ok(list);
        reply.add("honordata", new JsonArray());
        reply.addProperty("sumstars", stars);
        return reply;
    }

    /** The badges a user earned (CancelConfirmation's medalNum). */
    int medalCount(String userId) {
        int earned = 0;
        for (String[] medal : MEDALS) if (medalValue(medal[0], userId) > 0) earned++;
        return earned;
    }

    /** Badge 1 counts the gifts a user received, badge 2 their fans. */
    private int medalValue(String medalId, String userId) {
        if (medalId.equals("1")) {
            int count = 0;
            Map<Integer, ReceivedGift> wall = giftWall.getOrDefault(userId, Map.of());
            synchronized (wall) {
                for (ReceivedGift g : wall.values()) count += g.count;
            }
            return count;
        }
        if (!medalId.equals("2")) return 0;
        int fans = 0;
        for (ServerState.User u : server.state.allUsers()) {
            if (UserCalls.of(server).followingOf(u.id).contains(userId)) fans++;
        }
        return fans;
    }

    /** GET UserMedalGetList → WornBadgeModel list: the badges the caller earned (may be worn). */
    private JsonElement wearableMedals(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = me(call);
        JsonArray list = new JsonArray();
        for (String[] medal : MEDALS) {
            if (medalValue(medal[0], me.id) <= 0) continue;
            JsonObject item = new JsonObject();
            item.addProperty("medalid", Integer.parseInt(medal[0]));
            item.addProperty("name", medal[1]);
            // Achievements: WearBadgeActivity names a worn type_medalid_level of type 0 from its list.
            item.addProperty("type", 0);
            item.addProperty("level", 1);
            list.add(item);
        }
        return ok(list);
    }

    /** GET UserMedalEdit?medalstr=type_medalid_level,...: the badges worn, each earned, at most three. */
    private JsonElement wearMedals(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = me(call);
        String worn = call.get("medalstr") == null ? "" : call.get("medalstr");
        String[] entries = worn.isEmpty() ? new String[0] : worn.split(",");
        if (entries.length > 3) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        for (String entry : entries) {
            String[] parts = entry.split("_");
            if (parts.length != 3 || medalValue(parts[1], me.id) <= 0) {
                throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
            }
        }
        JsonObject edits = server.state.profileEdits.computeIfAbsent(me.id, k -> new JsonObject());
        synchronized (edits) {
            edits.addProperty("medal", worn);
        }
        return ok(null);
    }

    /** GET MedalRankTop → BadgeRankModel list: users by badges lit, most first. */
    private JsonElement medalRank(StubServer.Call call) throws ServerState.Refused {
        me(call);
        List<Object[]> rows = new ArrayList<>();
        for (ServerState.User u : server.state.allUsers()) {
            int lit = 0;
            for (String[] medal : MEDALS) if (medalValue(medal[0], u.id) > 0) lit++;
            if (lit > 0) rows.add(new Object[]{u, lit});
        }
        rows.sort((a, b) -> Integer.compare((int) b[1], (int) a[1]));
        JsonArray list = new JsonArray();
        for (Object[] row : rows) {
            ServerState.User u = (ServerState.User) row[0];
            JsonObject o = new JsonObject();
            o.addProperty("num", list.size() + 1);
            o.addProperty("userid", u.id);
            o.addProperty("nickname", u.nickname);
            o.addProperty("sumstars", String.valueOf(row[1]));
            list.add(o);
        }
        return ok(list);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", ServerState.OK);
        reply.addProperty("message", "success");
        reply.add("data", data);
        return reply;
    }
}
