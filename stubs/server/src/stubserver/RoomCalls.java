/*
 * Stand-in for the app's backend (not part of the app): the room area. Keeps the rooms (seats,
 * online users, admins, members, mutes, password, messages) in memory and answers the
 * room HTTP calls (app/api/RoomServerIpService.kt, app/room/stub/RoomApiService.kt); the room link
 * itself (the socket the app's RoomSocketManager opens) is RoomLink, started with the first
 * address asked for.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class RoomCalls {

    /** Code of a wrong room password on 10001: the app asks for the password again (RoomEventDispatcher → stepCount 1). */
    public static final int WRONG_ROOM_PASSWORD = 1025;
    /** Seat numbers the link knows (a 5-seat room uses the first five). */
    public static final int SEATS = 10;
    /** The app keeps this many chat lines; the server keeps as many per room. */
    public static final int KEPT_MESSAGES = 150;

    private static final Map<StubServer, RoomCalls> OF_SERVER = new WeakHashMap<>();

    /** One room and everything the link and the calls change in it. */
    public static final class Room {
        public final long id;
        public final String ownerId;
        public String name;
        public String image = "";
        public String notice = "";
        public String password;
        public int dues;
        /** 0 five seats, 1 ten seats (RoomBean.mictype). */
        public int micType;
        public boolean freeTake = true;
        public final String[] seats = new String[SEATS];
        public final boolean[] locked = new boolean[SEATS];
        public final Set<String> admins = new HashSet<>();
        public final Set<String> members = new HashSet<>();
        public final Set<String> muted = new HashSet<>();
        /** Guests invited to join as members (10061). */
        public final Set<String> invited = new HashSet<>();
        /** Users in the room now, in the order they came. */
        final Map<String, RoomLink.Client> online = new LinkedHashMap<>();
        public final List<JsonObject> messages = new ArrayList<>();
        /** When each seated user took a seat (seconds): their seat time goes to RoomFeatureCalls.recordMic. */
        final Map<String, Long> seatedSince = new HashMap<>();
        /** Magic-voice cards on users now: user id → card id. */
        final Map<String, Integer> magicVoices = new HashMap<>();

        Room(long id, String ownerId, String name) {
            this.id = id;
            this.ownerId = ownerId;
            this.name = name;
        }

        public synchronized List<String> onlineIds() {
            return new ArrayList<>(online.keySet());
        }

        public synchronized List<String> messageTexts() {
            List<String> texts = new ArrayList<>();
            for (JsonObject m : messages) {
                texts.add(m.get("message").getAsString());
            }
            return texts;
        }
    }

    final StubServer server;
    private final Map<Long, Room> rooms = new LinkedHashMap<>();
        private RoomLink link;

    private RoomCalls(StubServer server) {
        this.server = server;
    }

    public static void register(StubServer server) {
        RoomCalls calls = new RoomCalls(server);
        synchronized (OF_SERVER) {
            OF_SERVER.put(server, calls);
        }
        server.route("GET", "WebServers/Bar/BarGetServerIP", calls::serverIp);
        server.route("GET", "WebServers/Bar/RoomInfo", calls::roomInfo);
        server.route("GET", "WebServers/Messages/ActivityList", calls::activityList);
    }

    /** The room area of a server (tests make rooms through it). */
    public static RoomCalls of(StubServer server) {
        synchronized (OF_SERVER) {
            return OF_SERVER.get(server);
        }
    }

    /** Opens a room owned by the user; a non-empty password locks it. It is also the main lists' room of that id (MainCalls keeps its followers). */
    public synchronized Room createRoom(ServerState.User owner, String name, String password) {
        Room room = new Room(Long.parseLong(MainCalls.of(server).createRoom(owner.id, name, "", "").id), owner.id, name);
        room.password = password;
        rooms.put(room.id, room);
        return room;
    }

    /** A main-list room made by the app (quick create) is one the room link enters too. */
    synchronized void adopt(long id, String ownerId, String name) {
        rooms.put(id, new Room(id, ownerId, name));
    }

    public synchronized Room room(long id) {
        return rooms.get(id);
    }

    synchronized List<Room> rooms() {
        return new ArrayList<>(rooms.values());
    }

    /** A user bought an aristocracy level (ShopCalls): the rooms they are in hear it over the link. */
    public void vipBought(ServerState.User buyer, int level) {
        RoomLink open;
        synchronized (this) {
            open = link;
        }
        if (open != null) open.vipBought(buyer, level);
    }

    /** The room link, started on a free loopback port the first time it is needed. */
    public synchronized RoomLink link() {
        if (link == null) {
            try {
                link = new RoomLink(this).start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return link;
    }

    public synchronized void stop() {
        if (link != null) {
            link.stop();
            link = null;
        }
    }

    // ---- calls ----

    /** GET WebServers/Bar/BarGetServerIP?roomid= → RoomServerIpModel (flat): the link's host:port. */
    private JsonElement serverIp(StubServer.Call call) throws ServerState.Refused {
        Room room = roomParam(call, "roomid");
        JsonObject reply = ok(null);
        reply.addProperty("idx", String.valueOf(room.id));
        reply.addProperty("roomid", String.valueOf(room.id));
        reply.addProperty("roomserverip", link().address());
        return reply;
    }

    /** GET WebServers/Bar/RoomInfo?barid= → RoomInfoWeb.RoomModel: the room, its country, level and
     *  experience, and whether the caller follows it. */
    private JsonElement roomInfo(StubServer.Call call) throws ServerState.Refused {
        Room room = roomParam(call, "barid");
        ServerState.User user = caller(call);
        JsonObject data = new JsonObject();
        synchronized (room) {
            data.addProperty("barid", room.id);
            data.addProperty("baridx", room.id);
            data.addProperty("own", user != null && user.id.equals(room.ownerId) ? 1 : 0);
            data.addProperty("barname", room.name);
            data.addProperty("barimage", room.image);
            data.addProperty("notice", room.notice);
            data.addProperty("dues", room.dues);
            data.addProperty("membernum", RoomFeatureCalls.of(server).memberCount(room.id));
            data.addProperty("isfollow", user != null && followed(room, user.id) ? 1 : 0);
            data.addProperty("ispwdroom", room.password != null && !room.password.isEmpty() ? 1 : 0);
            data.addProperty("guestlive", room.freeTake ? 1 : 0);
            data.addProperty("countryid", AccountCalls.countryId(MainCalls.of(server).room(String.valueOf(room.id)).country));
            data.addProperty("region", 0);
            // Plain ids (the room's pretty id is its id); the stand-in keeps no bonus owed to a room.
            data.addProperty("isPrettyBarId", 0);
            data.addProperty("wage", 0);
        }
        // The level as the 10001 reply tells it; the experience as BarLevelProgress ("120/1000").
        RoomFeatureCalls features = RoomFeatureCalls.of(server);
        String experience = features.experience(room.id);
        String[] parts = experience.split("/");
        data.addProperty("barlevel", features.level(room.id));
        data.addProperty("experience", experience);
        data.addProperty("experiencePercent", String.valueOf(
                Math.min(100, Long.parseLong(parts[0]) * 100 / Long.parseLong(parts[1]))));
        return ok(data);
    }

    /** GET WebServers/Messages/ActivityList → the activities the server publishes (ServerState.activities);
     *  a room's (s=room) as RoomActivityModel: the same activities in dataTop and dataRight. */
    private JsonElement activityList(StubServer.Call call) {
        JsonArray list = new JsonArray();
        server.state.activities.forEach(list::add);
        if (!"room".equals(call.get("s"))) return ok(list);
        JsonObject reply = ok(null);
        reply.addProperty("code", String.valueOf(ServerState.OK));
        reply.remove("data");
        reply.add("dataTop", list);
        reply.add("dataRight", list.deepCopy());
        return reply;
    }

    // ---- helpers ----

    /** Whether the user follows the room: BarFollow (MainCalls) keeps the followers of the main lists' room of that id. */
    private boolean followed(Room room, String userId) {
        MainCalls main = MainCalls.of(server);
        synchronized (main) {
            MainCalls.Room listed = main.room(String.valueOf(room.id));
            return listed != null && listed.followers.contains(userId);
        }
    }

    private ServerState.User caller(StubServer.Call call) {
        try {
            return server.state.userOfToken(call.token);
        } catch (ServerState.Refused e) {
            return null;
        }
    }

    private Room roomParam(StubServer.Call call, String name) throws ServerState.Refused {
        Room room;
        try {
            room = room(Long.parseLong(call.get(name)));
        } catch (NumberFormatException e) {
            room = null;
        }
        if (room == null) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        return room;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", ServerState.OK);
        reply.addProperty("message", "success");
        reply.add("data", data);
        return reply;
    }
}
