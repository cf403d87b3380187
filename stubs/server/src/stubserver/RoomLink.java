/*
 * Stand-in for the app's backend (not part of the app): the room link. A TCP server on the
 * loopback address speaking the framing of app/protocol/YlPacketCodec (4-byte big-endian length
 * including the 8-byte header, 4-byte type, then a JSON or protobuf body). Each connection is one
 * app client; the state it changes is the room's (RoomCalls.Room), and every change is sent to
 * every client in the room as app/room/events/RoomMessageDispatcher reads it.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrira.lite.protobuf.room.Room.InviteBarMemberRequest;
import com.norrira.lite.protobuf.room.Room.InviteBarMemberRequestReply;
import com.norrira.lite.protobuf.room.Room.InviteBarMemberToRequestReply;
import com.norrira.lite.protobuf.room.Room.MagicVoiceExpireNotify;
import com.norrira.lite.protobuf.room.Room.MagicVoiceOut;
import com.norrira.lite.protobuf.room.Room.UserListReply;
import com.norrira.lite.protobuf.room.Room.UserModel;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RoomLink {

    /** The app's heartbeat (YlPacketCodec.decode): header only, nothing to answer. */
    static final int HEARTBEAT = 100;
    /** Broadcasts (10019) a user may send; each one uses one up (10044 tells the app how many are left). */
    public static final int BROADCAST_CHANCES = 3;
    static final int GUEST = 0, HOST = 1, ADMIN = 2, MEMBER = 3;
    /** Refusal codes (RoomEventDispatcher routes them): no right for the action, muted, not found. */
    public static final int NO_RIGHT = 1009, SILENCED = 1006, NOT_FOUND = 1001, LOGIN_EXPIRED = 1003;

    private final RoomCalls calls;
    private final Map<String, Integer> chancesUsed = new ConcurrentHashMap<>();
    private ServerSocket serverSocket;

    RoomLink(RoomCalls calls) {
        this.calls = calls;
    }

    RoomLink start() throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        Thread accept = new Thread(this::accept, "room-link-accept");
        accept.setDaemon(true);
        accept.start();
        StubServer.log("room link listening on " + address());
        return this;
    }

    /** host:port as BarGetServerIP hands it out. */
    public String address() {
        return InetAddress.getLoopbackAddress().getHostAddress() + ":" + serverSocket.getLocalPort();
    }

    void stop() {
        try {
            serverSocket.close();
        } catch (IOException e) {
            // closed already
        }
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Client client = new Client(socket);
                Thread reader = new Thread(client::read, "room-link-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** 10043 (PurchaseAristocracyModel): a user bought an aristocracy level; every room they are in hears it. */
    void vipBought(ServerState.User buyer, int level) {
        JsonObject data = new JsonObject();
        data.addProperty("action", 1);
        data.addProperty("type", 1);
        data.addProperty("viplevel", level);
        data.addProperty("nickname", buyer.nickname);
        data.addProperty("userid", buyer.id);
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.add("data", data);
        for (RoomCalls.Room room : calls.rooms()) {
            synchronized (room) {
                if (!room.online.containsKey(buyer.id)) continue;
                for (Client c : new ArrayList<>(room.online.values())) c.send(10043, out);
            }
        }
    }

    /**
     * A magic-voice card (cardid 73-77) put on a user in a room: the room hears it (10066
     * MagicVoiceOut) and, once the card's time is over, its expiry (100661 MagicVoiceExpireNotify).
     */
    public void magicVoice(RoomCalls.Room room, String userId, int cardId, long millis) {
        synchronized (room) {
            room.magicVoices.put(userId, cardId);
            byte[] on = MagicVoiceOut.newBuilder().setCode(0).setCardid(cardId)
                    .setTarget(UserModel.newBuilder().setUserId(Long.parseLong(userId))).build().toByteArray();
            for (Client c : new ArrayList<>(room.online.values())) c.send(10066, on);
        }
        Thread expiry = new Thread(() -> {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                return;
            }
            synchronized (room) {
                if (!room.magicVoices.remove(userId, cardId)) return;
                byte[] off = MagicVoiceExpireNotify.newBuilder().setCode(0).setUserId(Long.parseLong(userId))
                        .build().toByteArray();
                for (Client c : new ArrayList<>(room.online.values())) c.send(100661, off);
            }
        }, "magic-voice-expiry");
        expiry.setDaemon(true);
        expiry.start();
    }

    /** One connected app. */
    final class Client {
        final Socket socket;
        ServerState.User user;
        RoomCalls.Room room;

        Client(Socket socket) {
            this.socket = socket;
        }

        void read() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    int length = in.readInt();
                    int type = in.readInt();
                    if (length < 8) throw new IOException("bad frame length " + length);
                    byte[] body = new byte[length - 8];
                    in.readFully(body);
                    handle(type, body);
                }
            } catch (IOException e) {
                leave();
            }
        }

        synchronized void send(int type, byte[] body) {
            ByteBuffer frame = ByteBuffer.allocate(8 + body.length);
            frame.putInt(8 + body.length).putInt(type).put(body);
            try {
                OutputStream out = socket.getOutputStream();
                out.write(frame.array());
                out.flush();
            } catch (IOException e) {
                // the reader sees the broken link and leaves the room
            }
        }

        void send(int type, JsonObject json) {
            send(type, json.toString().getBytes(StandardCharsets.UTF_8));
        }

        void refuse(int type, int code) {
            JsonObject reply = new JsonObject();
            reply.addProperty("code", code);
            send(type, reply);
        }

        private void handle(int type, byte[] body) {
            if (type == HEARTBEAT) return;
            if (type == 10001) {
                login(parse(body));
                return;
            }
            if (room == null) {
                refuse(type, LOGIN_EXPIRED);
                return;
            }
            synchronized (room) {
                switch (type) {
                    case 10054: userList(); break;
                    case 10044: chances(); break;
                    case 10003: chat(parse(body)); break;
                    case 100031: photo(parse(body)); break;
                    case 10019: broadcast(parse(body)); break;
                    case 10016: takeSeat(new String(body, StandardCharsets.UTF_8)); break;
                    case 10017: leaveSeat(parse(body)); break;
                    case 10018: inviteToSeat(parse(body)); break;
                    case 10031: lockSeat(parse(body), true); break;
                    case 10032: lockSeat(parse(body), false); break;
                    case 10029: freeTake(parse(body)); break;
                    case 10006: silence(parse(body)); break;
                    case 10009: case 10056: gift(type, parse(body)); break;
                    case 10048: case 10057: giftToAll(type, parse(body)); break;
                    case 10010: redPacket(parse(body)); break;
                    case 10051: luckyNumber(); break;
                    case 10011: bubbles(parse(body)); break;
                    case 10023: setAdmin(parse(body), true); break;
                    case 10024: setAdmin(parse(body), false); break;
                    case 10022: removeMember(parse(body)); break;
                    case 10061: inviteMember(body); break;
                    case 10059: case 10058: case 10041: case 10071: RoomFeatureCalls.of(calls.server).roomSetting(type, body, this); break;
                    case 10042: join(); break;
                    default: StubServer.log("room link: no handler for " + type);
                }
            }
        }

        // ---- 10001: enter ----

        private void login(JsonObject json) {
            String userId = text(json, "userid");
            ServerState.User who = userId == null ? null : calls.server.state.userById(userId);
            if (who == null) {
                refuse(10001, LOGIN_EXPIRED);
                return;
            }
            RoomCalls.Room target = calls.room(json.has("barid") ? json.get("barid").getAsLong() : 0);
            if (target == null) {
                refuse(10001, NOT_FOUND);
                return;
            }
            synchronized (target) {
                String password = text(json, "password");
                if (target.password != null && !target.password.isEmpty()
                        && !target.password.equals(password) && !who.id.equals(target.ownerId)) {
                    refuse(10001, RoomCalls.WRONG_ROOM_PASSWORD);
                    return;
                }
                leave();
                user = who;
                room = target;
                Client before = room.online.put(who.id, this);
                if (before != null && before != this) before.room = null;
                JsonObject reply = new JsonObject();
                reply.addProperty("code", 0);
                reply.addProperty("channelkey", "room-" + room.id);
                reply.addProperty("position", position(who.id));
                String[] names = {"micone", "mictwo", "micthree", "micfour", "micfive", "micsix",
                        "micseven", "miceight", "micnine", "micten"};
                for (int i = 0; i < seatCount(); i++) {
                    reply.add(names[i], seat(i));
                }
                JsonObject info = new JsonObject();
                info.addProperty("id", room.id);
                info.addProperty("idx", room.id);
                info.addProperty("name", room.name);
                info.addProperty("image", room.image);
                info.addProperty("notice", room.notice);
                info.addProperty("dues", room.dues);
                info.addProperty("mictype", room.micType);
                info.addProperty("level", RoomFeatureCalls.of(calls.server).level(room.id));
                long[] lucky = RoomFeatureCalls.of(calls.server).luckyNumber(room.id);
                info.addProperty("lucknumcost", lucky[0]);
                info.addProperty("lucknummode", lucky[1]);
                // 1: the lucky number is drawn for its price (0 would make it free, range 0~9).
                info.addProperty("lucknumset", 1);
                reply.add("room", info);
                send(10001, reply);
                inOut(0, who);
            }
        }

        /** 10007 to everyone in the room: kind 0 came in, 1 went out. */
        private void inOut(int kind, ServerState.User who) {
            JsonObject json = new JsonObject();
            json.addProperty("kind", kind);
            json.addProperty("online", room.online.size());
            json.add("user", userJson(who.id));
            toRoom(10007, json);
        }

        /** The link closed or the user entered another room: out of the room and off its seat. */
        void leave() {
            RoomCalls.Room was = room;
            if (was == null || user == null) return;
            synchronized (was) {
                if (was.online.get(user.id) != this) {
                    room = null;
                    return;
                }
                int seat = seatOf(user.id);
                if (seat >= 0) {
                    was.seats[seat] = null;
                    micTime(user.id);
                    toRoom(10017, seatChange(seat, user.id, 0));
                }
                was.online.remove(user.id);
                inOut(1, user);
                room = null;
            }
        }

        // ---- lists and counts ----

        private void userList() {
            UserListReply.Builder reply = UserListReply.newBuilder().setCode(0)
                    .setOnline(room.online.size());
            for (String id : room.online.keySet()) {
                ServerState.User u = calls.server.state.userById(id);
                reply.addUsers(UserModel.newBuilder().setUserId(Long.parseLong(id))
                        .setName(u.nickname).setPosition(position(id))
                        .setSilenced(room.muted.contains(id) ? 1 : 0)
                        .setHasMic(seatOf(id) >= 0 ? 1 : 0)
                        .setPrettyid(Long.parseLong(id)).setIsprettyid(u.isPrettyId));
            }
            send(10054, reply.build().toByteArray());
        }

        private void chances() {
            JsonObject json = new JsonObject();
            json.addProperty("code", 0);
            json.addProperty("balance", BROADCAST_CHANCES - chancesUsed.getOrDefault(user.id, 0));
            send(10044, json);
        }

        // ---- chat ----

        private void chat(JsonObject json) {
            String message = text(json, "message");
            if (message == null || message.trim().isEmpty()) {
                refuse(10003, ServerState.WRONG_PARAMETER);
                return;
            }
            if (room.muted.contains(user.id)) {
                refuse(10003, SILENCED);
                return;
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.add("from", userJson(user.id));
            out.addProperty("message", message);
            out.addProperty("time", (int) calls.server.state.timeSeconds());
            out.addProperty("type", 0);
            room.messages.add(out);
            while (room.messages.size() > RoomCalls.KEPT_MESSAGES) room.messages.remove(0);
            toRoom(10003, out);
        }

        /** 100031 {message, picwidth, picheight}: a picture put in the storage, to everyone in the room. */
        private void photo(JsonObject json) {
            String picture = text(json, "message");
            if (picture == null || UserProfileCalls.of(calls.server).storedFile(picture) == null) {
                refuse(100031, ServerState.WRONG_PARAMETER);
                return;
            }
            if (room.muted.contains(user.id)) {
                refuse(100031, SILENCED);
                return;
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.add("from", userJson(user.id));
            out.addProperty("message", picture);
            out.addProperty("picwidth", toInt(String.valueOf(text(json, "picwidth"))));
            out.addProperty("picheight", toInt(String.valueOf(text(json, "picheight"))));
            out.addProperty("time", (int) calls.server.state.timeSeconds());
            room.messages.add(out);
            while (room.messages.size() > RoomCalls.KEPT_MESSAGES) room.messages.remove(0);
            toRoom(100031, out);
        }

        private void broadcast(JsonObject json) {
            String message = text(json, "message");
            int used = chancesUsed.getOrDefault(user.id, 0);
            if (message == null || message.trim().isEmpty() || used >= BROADCAST_CHANCES) {
                refuse(10019, NO_RIGHT);
                return;
            }
            chancesUsed.put(user.id, used + 1);
            JsonObject data = new JsonObject();
            data.add("from", userJson(user.id));
            data.addProperty("type", 91);
            data.addProperty("barid", room.id);
            data.addProperty("baridx", room.id);
            data.addProperty("message", message);
            data.addProperty("lang", text(json, "lang"));
            data.addProperty("balance", BROADCAST_CHANCES - used - 1);
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.add("data", data);
            toRoom(10019, out);
            chances();
        }

        // ---- seats ----

        /**
         * 10016 from RoomMicUiController.joinMicSlot: its two fields are, by position, the seat
         * order (1-based) and the inviter's uid ("0" when the user takes a seat of their own
         * accord). The keys are hidden strings the server treats as opaque: with the app's
         * decryptor stand-in they are empty and the body is the two values run together, which
         * the server splits at the end that matches "0" or a user in the room. The taker is
         * always the sender.
         */
        private void takeSeat(String body) {
            int order = 0;
            String inviter = "0";
            JsonElement json = parseLenient(body);
            if (json != null && json.isJsonObject()) {
                List<String> values = new ArrayList<>();
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    values.add(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "");
                }
                order = values.isEmpty() ? 0 : toInt(values.get(0));
                if (values.size() > 1) inviter = values.get(1);
            } else {
                String run = body.endsWith("}") ? body.substring(0, body.length() - 1) : body;
                List<String> tokens = new ArrayList<>(room.online.keySet());
                tokens.add("0");
                for (String token : tokens) {
                    int seat = run.endsWith(token) ? toInt(run.substring(0, run.length() - token.length())) : 0;
                    if (seat >= 1 && seat <= seatCount()) {
                        order = seat;
                        inviter = token;
                        break;
                    }
                }
            }
            String who = user.id;
            boolean invited = !"0".equals(inviter) && room.online.containsKey(inviter) && canManage(inviter);
            if (order < 1 || order > seatCount() || room.seats[order - 1] != null
                    || room.locked[order - 1] || !room.freeTake && !invited && position(user.id) == GUEST) {
                refuse(10016, NO_RIGHT);
                return;
            }
            int before = seatOf(who);
            if (before >= 0) {
                room.seats[before] = null;
                micTime(who);
                toRoom(10017, seatChange(before, who, 0));
            }
            room.seats[order - 1] = who;
            room.seatedSince.put(who, calls.server.state.timeSeconds());
            JsonObject out = seatChange(order - 1, who, 0);
            out.add("user", userJson(who));
            toRoom(10016, out);
        }

        private void leaveSeat(JsonObject json) {
            String who = json.has("to") ? text(json, "to") : user.id;
            int seat = seatOf(who);
            if (seat < 0 || !who.equals(user.id) && !canManage(user.id)) {
                refuse(10017, NO_RIGHT);
                return;
            }
            room.seats[seat] = null;
            micTime(who);
            toRoom(10017, seatChange(seat, who, who.equals(user.id) ? 0 : 1));
        }

        /** 10018 {to, micorder}: the host or an admin invites a user in the room to a free seat; the
         *  invitee hears it as InvitedTakeMicModel (from, micorder) and takes the seat with 10016. */
        private void inviteToSeat(JsonObject json) {
            String to = text(json, "to");
            int order = json.has("micorder") ? json.get("micorder").getAsInt() : 0;
            Client invitee = to == null ? null : room.online.get(to);
            if (invitee == null || !canManage(user.id) || order < 1 || order > seatCount()
                    || room.seats[order - 1] != null || room.locked[order - 1] || seatOf(to) >= 0) {
                refuse(10018, NO_RIGHT);
                return;
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.add("from", userJson(user.id));
            out.addProperty("micorder", order);
            invitee.send(10018, out);
        }

        /** The seat time of a user who left a seat, for the room's experience. */
        private void micTime(String who) {
            Long since = room.seatedSince.remove(who);
            if (since != null) {
                RoomFeatureCalls.of(calls.server).recordMic(room.id, who, calls.server.state.timeSeconds() - since);
            }
        }

        private void lockSeat(JsonObject json, boolean lock) {
            int order = json.has("order") ? json.get("order").getAsInt() : 0;
            int type = lock ? 10031 : 10032;
            if (order < 1 || order > seatCount() || !canManage(user.id)) {
                refuse(type, NO_RIGHT);
                return;
            }
            if (lock && room.seats[order - 1] != null) {
                String sitting = room.seats[order - 1];
                room.seats[order - 1] = null;
                micTime(sitting);
                toRoom(10017, seatChange(order - 1, sitting, 1));
            }
            room.locked[order - 1] = lock;
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("order", order);
            toRoom(type, out);
        }

        private void freeTake(JsonObject json) {
            if (!canManage(user.id)) {
                refuse(10029, NO_RIGHT);
                return;
            }
            room.freeTake = json.has("allow") && json.get("allow").getAsInt() == 1;
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("allow", room.freeTake ? 1 : 0);
            toRoom(10029, out);
        }

        private void silence(JsonObject json) {
            String to = text(json, "to");
            if (to == null || !canManage(user.id) || position(to) == HOST) {
                refuse(10006, NO_RIGHT);
                return;
            }
            boolean on = json.has("silence") && json.get("silence").getAsInt() != 0;
            if (on) room.muted.add(to); else room.muted.remove(to);
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("silence", on ? 1 : 0);
            out.add("from", userBean(user.id));
            out.add("to", userBean(to));
            toRoom(10006, out);
        }

        // ---- roles (the user card) ----

        /** 10023 makes a member an admin, 10024 makes an admin a member again: the host only. */
        private void setAdmin(JsonObject json, boolean admin) {
            int type = admin ? 10023 : 10024;
            String to = text(json, "userid");
            if (to == null || position(user.id) != HOST || position(to) != (admin ? MEMBER : ADMIN)) {
                refuse(type, NO_RIGHT);
                return;
            }
            if (admin) room.admins.add(to); else room.admins.remove(to);
            RoomFeatureCalls.of(calls.server).setRole(room.id, to, admin ? ADMIN : MEMBER);
            ServerState.User u = calls.server.state.userById(to);
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("userid", to);
            if (admin) out.addProperty("username", u == null ? "" : u.nickname);
            toRoom(type, out);
        }

        /** 10022: the host or an admin takes a member (or, the host, an admin) out of the membership,
         *  and with the card's "Remove this ... from the room" (which sends followtype) a user in the
         *  room, guest or not, out of the room too: once the room heard 10022, off their seat and out
         *  of the online list; a member or admin leaves it of their own accord (followtype 1: and
         *  unfollows the room). */
        private void removeMember(JsonObject json) {
            String to = text(json, "userid");
            int p = to == null ? GUEST : position(to);
            boolean self = user.id.equals(to);
            Client gone = self || !json.has("followtype") ? null : room.online.get(to);
            if (self ? p != MEMBER && p != ADMIN
                    : !canManage(user.id) || p == GUEST && gone == null || p == HOST || p == ADMIN && position(user.id) != HOST) {
                refuse(10022, NO_RIGHT);
                return;
            }
            int followType = self && json.has("followtype") ? json.get("followtype").getAsInt() : 0;
            room.admins.remove(to);
            room.members.remove(to);
            RoomFeatureCalls.of(calls.server).leave(room.id, to);
            MainCalls main = MainCalls.of(calls.server);
            synchronized (main) {
                MainCalls.Room listed = main.room(String.valueOf(room.id));
                if (listed != null) {
                    listed.members.remove(to);
                    if (followType == 1) listed.followers.remove(to);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("userid", Long.parseLong(to));
            out.addProperty("followtype", followType);
            toRoom(10022, out);
            if (gone != null) gone.leave();
        }

        /** 10061 (InviteBarMemberRequest): the host or an admin invites a guest in the room to join. */
        private void inviteMember(byte[] body) {
            String to;
            try {
                to = String.valueOf(InviteBarMemberRequest.parseFrom(body).getUserid());
            } catch (IOException e) {
                to = null;
            }
            Client invitee = to == null ? null : room.online.get(to);
            int code = invitee == null || !canManage(user.id) || position(to) != GUEST ? NO_RIGHT : 0;
            if (code == 0) room.invited.add(to);
            send(100611, InviteBarMemberRequestReply.newBuilder().setCode(code).build().toByteArray());
            if (code == 0) {
                invitee.send(100612, InviteBarMemberToRequestReply.newBuilder().setCode(0).build().toByteArray());
            }
        }

        /** 10042 (RoomJoinDialog): a guest joins as a member, paying the room's dues from their gold; the
         *  reply (JoinRoomResult) carries the dues and the gold left. A joined room lists as joined (MainCalls). */
        private void join() {
            if (position(user.id) != GUEST) {
                refuse(10042, NO_RIGHT);
                return;
            }
            RoomFeatureCalls features = RoomFeatureCalls.of(calls.server);
            long left;
            synchronized (features) {
                left = features.gold(user.id) - room.dues;
                if (left < 0) {
                    refuse(10042, RoomFeatureCalls.NOT_ENOUGH_GOLD);
                    return;
                }
                features.setGold(user.id, left);
            }
            room.members.add(user.id);
            room.invited.remove(user.id);
            RoomFeatureCalls.of(calls.server).join(room.id, user.id, 3);
            MainCalls main = MainCalls.of(calls.server);
            synchronized (main) {
                MainCalls.Room listed = main.room(String.valueOf(room.id));
                if (listed != null) listed.members.add(user.id);
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("dues", room.dues);
            out.addProperty("leftcoin", left);
            out.addProperty("invitefalg", 0);
            send(10042, out);
        }

        /** 10041 {dues}: the owner's new dues (sent after BarInfoEidt), pushed to everyone in the room. */
        // ---- helpers ----

        private int seatCount() {
            return room.micType == 1 ? 10 : 5;
        }

        private int seatOf(String id) {
            for (int i = 0; i < RoomCalls.SEATS; i++) {
                if (id.equals(room.seats[i])) return i;
            }
            return -1;
        }

        /** MIC of a seat for 10001: state 1 locked, else its user if any. */
        private JsonObject seat(int index) {
            JsonObject mic = new JsonObject();
            mic.addProperty("micorder", index + 1);
            mic.addProperty("order", index + 1);
            mic.addProperty("state", room.locked[index] ? 1 : 0);
            if (room.seats[index] != null) {
                mic.add("user", userJson(room.seats[index]));
                mic.addProperty("userid", Long.parseLong(room.seats[index]));
            }
            return mic;
        }

        private JsonObject seatChange(int index, String who, int reason) {
            JsonObject mic = new JsonObject();
            mic.addProperty("code", 0);
            mic.addProperty("micorder", index + 1);
            mic.addProperty("order", index + 1);
            mic.addProperty("userid", Long.parseLong(who));
            mic.addProperty("reason", reason);
            return mic;
        }

        private int position(String id) {
            if (id.equals(room.ownerId)) return HOST;
            if (room.admins.contains(id)) return ADMIN;
            if (room.members.contains(id)) return MEMBER;
            return GUEST;
        }

        private boolean canManage(String id) {
            int p = position(id);
            return p == HOST || p == ADMIN;
        }

        /** RoomUserModel's keys. */
        private JsonObject userJson(String id) {
            ServerState.User u = calls.server.state.userById(id);
            JsonObject json = new JsonObject();
            json.addProperty("uid", id);
            json.addProperty("name", u == null ? "" : u.nickname);
            json.addProperty("headphoto", "");
            json.addProperty("position", position(id));
            json.addProperty("silenced", room.muted.contains(id) ? 1 : 0);
            json.addProperty("hasmic", seatOf(id) >= 0 ? 1 : 0);
            json.addProperty("prettyid", id);
            json.addProperty("isprettyid", u == null ? 0 : u.isPrettyId);
            return json;
        }

        /** SilenceModel.UserBean: uid as a number. */
        private JsonObject userBean(String id) {
            ServerState.User u = calls.server.state.userById(id);
            JsonObject json = new JsonObject();
            json.addProperty("uid", Long.parseLong(id));
            json.addProperty("name", u == null ? "" : u.nickname);
            return json;
        }

        /** 10009 (gold) / 10056 (other props) {to, giftid, number}: the room features take the
         *  price and record the gift; the room hears it as GiftRoomModel, the sender as type 61
         *  with their gold left, the receiver as 6, the others as 62. */
        private void gift(int type, JsonObject json) {
            String to = text(json, "to");
            int number = json.has("number") ? json.get("number").getAsInt() : 1;
            int giftId = json.has("giftid") ? json.get("giftid").getAsInt() : 0;
            if (to == null || to.equals(user.id) || calls.server.state.userById(to) == null) {
                refuse(type, ServerState.WRONG_PARAMETER);
                return;
            }
            long left;
            try {
                left = RoomFeatureCalls.of(calls.server).sendGift(room.id, user.id, giftId, number);
            } catch (ServerState.Refused refused) {
                // too little gold for a gift: 1046, which the app's room events take to the recharge offer
                refuse(type, refused.code == RoomFeatureCalls.NOT_ENOUGH_GOLD ? 1046 : refused.code);
                return;
            }
            StubServer.log("room link: gift " + giftId + " x" + number + " from " + user.id + " to " + to);
            rankGift(to, giftId, number);
            JsonObject info = new JsonObject();
            info.addProperty("id", room.id);
            info.addProperty("name", room.name);
            JsonObject out = new JsonObject();
            out.add("roominfo", info);
            out.addProperty("giftid", giftId);
            out.addProperty("giftType", type == 10009 ? 0 : 1);
            out.addProperty("number", number);
            out.add("from", userJson(user.id));
            out.add("to", userJson(to));
            for (Client c : new ArrayList<>(room.online.values())) {
                JsonObject mine = out.deepCopy();
                mine.addProperty("type", c == this ? 61 : to.equals(c.user.id) ? 6 : 62);
                mine.addProperty("coin", c == this && type == 10009 ? left : -1);
                mine.addProperty("crystal", c == this && type == 10056 ? left : -1);
                c.send(type, mine);
            }
            bigGift(giftId, number, to);
        }

        /** 10048 (gold) / 10057 (other props) {totalnumber, giftid, number}: the gift to each of up
         *  to totalnumber others in the room, as long as the sender's gold lasts; the room hears
         *  GiftRoomAllResultModel with the number that went out (successnum), the sender's gold left. */
        private void giftToAll(int type, JsonObject json) {
            int total = json.has("totalnumber") ? json.get("totalnumber").getAsInt() : 0;
            int number = json.has("number") ? json.get("number").getAsInt() : 1;
            int giftId = json.has("giftid") ? json.get("giftid").getAsInt() : 0;
            int sent = 0;
            long left = -1;
            for (String to : room.onlineIds()) {
                if (sent >= total || to.equals(user.id)) continue;
                try {
                    left = RoomFeatureCalls.of(calls.server).sendGift(room.id, user.id, giftId, number);
                } catch (ServerState.Refused refused) {
                    if (sent == 0) {
                        refuse(type, refused.code);
                        return;
                    }
                    break;
                }
                sent++;
                rankGift(to, giftId, number);
            }
            if (sent == 0) {
                refuse(type, ServerState.WRONG_PARAMETER);
                return;
            }
            StubServer.log("room link: gift " + giftId + " x" + number + " from " + user.id + " to " + sent + " users");
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("giftid", giftId);
            out.addProperty("successnum", sent);
            out.add("from", userJson(user.id));
            for (Client c : new ArrayList<>(room.online.values())) {
                JsonObject mine = out.deepCopy();
                mine.addProperty("coin", c == this && type == 10048 ? left : -1);
                mine.addProperty("crystal", c == this && type == 10057 ? left : -1);
                c.send(type, mine);
            }
            bigGift(giftId, number, null);
        }

        /** A big gift (RoomFeatureCalls.BIG_GIFTS) is heard in every room as a broadcast (10019
         *  BroadcastData type 15) that names this room and its link's host:port, to go to it; a
         *  gift to all names no receiver. */
        private void bigGift(int giftId, int number, String to) {
            if (!RoomFeatureCalls.BIG_GIFTS.contains(giftId)) return;
            JsonObject gift = new JsonObject();
            gift.addProperty("id", giftId);
            JsonObject info = new JsonObject();
            info.addProperty("id", room.id);
            info.addProperty("name", room.name);
            info.addProperty("idx", room.id);
            info.addProperty("image", room.image);
            info.addProperty("ip", address());
            JsonObject data = new JsonObject();
            data.addProperty("type", 15);
            data.addProperty("barid", room.id);
            data.addProperty("baridx", room.id);
            data.add("gift", gift);
            data.addProperty("num", number);
            data.add("from", userJson(user.id));
            if (to != null) data.add("to", userJson(to));
            data.add("roominfo", info);
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.add("data", data);
            for (RoomCalls.Room other : calls.rooms()) {
                List<Client> clients;
                synchronized (other) {
                    clients = new ArrayList<>(other.online.values());
                }
                for (Client c : clients) c.send(10019, out);
            }
        }

        /** A gold gift sent in the room counts for the ranks and the rooms' heat (MainCalls). */
        private void rankGift(String to, int giftId, int number) {
            long value = RoomFeatureCalls.goldValue(giftId, number);
            if (value > 0) MainCalls.of(calls.server).recordGift(user.id, to, String.valueOf(room.id), value);
        }

        /** 10010 {id, message}: a red packet its sender made (SendRedPaper) is shown to the room. */
        private void redPacket(JsonObject json) {
            String id = text(json, "id");
            if (id == null || !RoomFeatureCalls.of(calls.server).isRedPacketOf(id, user.id)) {
                refuse(10010, ServerState.WRONG_PARAMETER);
                return;
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("id", Long.parseLong(id));
            out.addProperty("message", text(json, "message") == null ? "" : text(json, "message"));
            out.add("from", userJson(user.id));
            toRoom(10010, out);
        }

        /** 10051: the room features draw the sender a lucky number for its price; the room sees
         *  the number and the sender's gold left (fromcoin). */
        private void luckyNumber() {
            long[] drawn;
            try {
                drawn = RoomFeatureCalls.of(calls.server).drawLuckyNumber(room.id, user.id);
            } catch (ServerState.Refused refused) {
                refuse(10051, refused.code);
                return;
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("number", drawn[0]);
            out.addProperty("fromcoin", drawn[1]);
            out.add("from", userJson(user.id));
            toRoom(10051, out);
        }

        /** 10011 {num}: bubble taps, counted for the room; everyone in it sees the burst. */
        private void bubbles(JsonObject json) {
            int num = json.has("num") ? json.get("num").getAsInt() : 0;
            if (num <= 0) {
                refuse(10011, ServerState.WRONG_PARAMETER);
                return;
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("num", num);
            out.addProperty("total", RoomFeatureCalls.of(calls.server).addBubbles(room.id, num));
            out.add("from", userJson(user.id));
            toRoom(10011, out);
        }

        private void toRoom(int type, JsonObject json) {
            List<Client> clients = new ArrayList<>(room.online.values());
            for (Client c : clients) c.send(type, json);
        }
    }

    private static JsonObject parse(byte[] body) {
        try {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static JsonElement parseLenient(String body) {
        try {
            return JsonParser.parseString(body);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(JsonObject json, String name) {
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
