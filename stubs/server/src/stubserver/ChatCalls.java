/*
 * Stand-in for the app's backend (not part of the app): the IM calls of app/api/MessageImService.kt,
 * protobuf bodies and replies (MessageIM). Messages are queued per receiver until /Receive hands
 * them out and /Confirm drops those up to the confirmed time. The sender is the user of the token.
 */
package stubserver;

import com.google.protobuf.InvalidProtocolBufferException;
import com.norrira.lite.protobuf.main.MessageIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChatCalls {

    /** Messages waiting for each receiver (user id), oldest first. */
    private final Map<Long, List<MessageIM.Message>> inbox = new HashMap<>();
    private final StubServer server;
    private long lastTime;
    private MainLink mainLink;

    private ChatCalls(StubServer server) {
        this.server = server;
    }

    private static final Map<StubServer, ChatCalls> OF_SERVER = new java.util.WeakHashMap<>();

    /** The chat state of a server (for its tests and its command line). */
    public static synchronized ChatCalls of(StubServer server) {
        return OF_SERVER.get(server);
    }

    public static void register(StubServer server) {
        ChatCalls chat = new ChatCalls(server);
        synchronized (ChatCalls.class) { OF_SERVER.put(server, chat); }
        server.route("POST", "Say", chat::say);
        server.route("POST", "Receive", chat::receive);
        server.route("POST", "Confirm", chat::confirm);
        server.route("POST", "FriendCheck", chat::friendCheck);
        server.route("POST", "FriendAdd", chat::friendAdd);
        server.route("POST", "FriendApply", chat::friendApply);
        server.route("POST", "FriendDelete", chat::friendDelete);
        server.route("POST", "FriendBlock", chat::friendBlock);
        server.route("POST", "FriendUnblock", chat::friendUnblock);
        server.route("POST", "BanStatus", chat::banStatus);
        server.route("GET", "Webservers/User/FeedbackAdd", chat::feedbackAdd);
        server.route("GET", "Webservers/Messages/UserCompanionsInRoomList", chat::friendsInRooms);
        server.route("POST", "SendGift", chat::sendGift);
        server.route("GET", "WebServersME/VoiceME/GetUploadVoiceToken", chat::voiceUploadToken);
        server.route("POST", "Storage/Put", chat::storagePut);
        server.route("GET", "WebServersME/VoiceME/VoiQiniu", chat::voiceUrl);
        server.route("POST", "SendVoice", chat::sendVoice);
        server.route("GET", "Webservers/Messages/UserCompanionsList", chat::friendsList);
    }

    /** The IM calls' code for a receiver who blocked the sender (ErrorCodeHandler's 604, in_heblack_tips). */
    static final int BLOCKED_BY_RECEIVER = 604;

    /** The IM calls' code for too little gold (ErrorCodeHandler's 609: the recharge dialog). */
    static final int NOT_ENOUGH_GOLD = 609;

    /** POST /SendGift {toId, giftId, number, …} → {type, balance}: a gold gift's price times number
     *  taken from the sender's gold (RoomFeatureCalls' catalogue and gold), 2105 queued for the receiver. */
    private com.google.gson.JsonElement sendGift(StubServer.Call call) throws ServerState.Refused {
        ServerState.User from = server.state.userOfToken(call.token);
        MessageIM.SendGiftRequest req = parse(call, MessageIM.SendGiftRequest.parser());
        Object[] gift = null;
        for (Object[] g : RoomFeatureCalls.GIFTS) if ((int) g[0] == req.getGiftId()) gift = g;
        if (gift == null || (int) gift[3] != 0 || req.getNumber() < 1
                || server.state.userById(String.valueOf(req.getToId())) == null) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        RoomFeatureCalls gold = RoomFeatureCalls.of(server);
        long balance;
        synchronized (gold) {
            long cost = (long) (int) gift[2] * req.getNumber();
            if (gold.gold(from.id) < cost) throw new ServerState.Refused(NOT_ENOUGH_GOLD);
            balance = gold.gold(from.id) - cost;
            gold.setGold(from.id, balance);
        }
        long time = nextTime();
        queue(req.getToId(), MessageIM.Message.newBuilder().setMid("g-" + from.id + "-" + time).setHead(2105)
                .setFromId(Long.parseLong(from.id)).setTime(time)
                .setBody(MessageIM.Message2105.newBuilder().setGiftId(req.getGiftId()).setNumber(req.getNumber())
                        .build().toByteString()).build());
        call.protoReply = MessageIM.SendGiftReply.newBuilder().setType(0).setBalance(balance).build().toByteArray();
        return ok();
    }

    /** GET UserCompanionsInRoomList: the caller's friends who are in a room now (FriendsList rows). */
    private com.google.gson.JsonElement friendsInRooms(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        com.google.gson.JsonArray data = new com.google.gson.JsonArray();
        for (String id : shared(server.state.friends, Long.parseLong(me.id))) {
            if (MainCalls.of(server).roomOf(id) == null) continue;
            com.google.gson.JsonObject row = new com.google.gson.JsonObject();
            row.addProperty("userid", Long.parseLong(id));
            row.addProperty("nickname", server.state.userById(id).nickname);
            data.add(row);
        }
        com.google.gson.JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** Feedback sent to the team, per user (its comment and type), oldest first. */
    private final Map<String, List<String>> feedback = new HashMap<>();

    public synchronized List<String> feedbackOf(String userId) {
        return new ArrayList<>(feedback.getOrDefault(userId, new ArrayList<>()));
    }

    /** GET Webservers/User/FeedbackAdd?comment=&type=&…: kept for the team; an empty comment is refused. */
    private com.google.gson.JsonElement feedbackAdd(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        String comment;
        try {
            comment = java.net.URLDecoder.decode(call.get("comment") == null ? "" : call.get("comment"), "UTF-8");
        } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        if (comment.trim().isEmpty()) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        synchronized (this) {
            feedback.computeIfAbsent(me.id, k -> new ArrayList<>()).add(call.get("type") + ": " + comment);
        }
        return ok();
    }

    /** Requests waiting (receiver → senders); friends (both ways) and blocks (blocker → blocked) are
     *  the server's own (ServerState), which the profile's lists read. */
    private final Map<Long, java.util.Set<Long>> requests = new HashMap<>();

    private java.util.Set<String> shared(Map<String, java.util.Set<String>> map, long id) {
        return map.computeIfAbsent(String.valueOf(id), k -> java.util.concurrent.ConcurrentHashMap.newKeySet());
    }

    private static java.util.Set<Long> of(Map<Long, java.util.Set<Long>> map, long id) {
        return map.computeIfAbsent(id, k -> new java.util.HashSet<>());
    }

    public synchronized boolean areFriends(long a, long b) {
        return shared(server.state.friends, a).contains(String.valueOf(b));
    }

    /** Whether a request from one user to another waits for an answer. */
    public synchronized boolean requested(long from, long to) {
        return of(requests, to).contains(from);
    }

    /** POST /FriendCheck {target} → {is_friend, is_verify (a request waits), is_block}. */
    private com.google.gson.JsonElement friendCheck(StubServer.Call call) throws ServerState.Refused {
        long me = Long.parseLong(server.state.userOfToken(call.token).id);
        long target = parse(call, MessageIM.FriendCheckRequest.parser()).getTarget();
        synchronized (this) {
            call.protoReply = MessageIM.FriendCheckReply.newBuilder().setIsFriend(areFriends(me, target))
                    .setIsVerify(requested(me, target)).setIsBlock(shared(server.state.blocked, target).contains(String.valueOf(me))).build().toByteArray();
        }
        return ok();
    }

    /** POST /FriendAdd {toId, msg} → result 3 already friends, 2 added (the other had asked), 1 sent (2111 queued). */
    private com.google.gson.JsonElement friendAdd(StubServer.Call call) throws ServerState.Refused {
        ServerState.User from = server.state.userOfToken(call.token);
        long me = Long.parseLong(from.id);
        MessageIM.FriendAddRequest req = parse(call, MessageIM.FriendAddRequest.parser());
        if (server.state.userById(String.valueOf(req.getToId())) == null || req.getToId() == me) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        int result;
        synchronized (this) {
            if (areFriends(me, req.getToId())) {
                result = 3;
            } else if (requested(req.getToId(), me)) {
                befriend(me, req.getToId());
                result = 2;
            } else {
                request(me, req.getToId());
                result = 1;
            }
        }
        if (result == 1) {
            queue(req.getToId(), MessageIM.Message.newBuilder().setMid("fa-" + me + "-" + nextTime()).setHead(2111)
                    .setFromId(me).setTime(nextTime())
                    .setBody(MessageIM.Message2111.newBuilder().setFromId(me).setNickName(from.nickname)
                            .setMsg(req.getMsg()).build().toByteString()).build());
        }
        call.protoReply = MessageIM.FriendAddReply.newBuilder().setResult(result).build().toByteArray();
        return ok();
    }

    /** POST /FriendApply {fromId, result 1 agree | 2 refuse}: the request is answered; an agreement queues 2112 for its sender. */
    private com.google.gson.JsonElement friendApply(StubServer.Call call) throws ServerState.Refused {
        long me = Long.parseLong(server.state.userOfToken(call.token).id);
        MessageIM.FriendApplyRequest req = parse(call, MessageIM.FriendApplyRequest.parser());
        synchronized (this) {
            if (!of(requests, me).remove(req.getFromId())) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
            if (req.getResult() == 1) befriend(me, req.getFromId());
        }
        if (req.getResult() == 1) {
            queue(req.getFromId(), MessageIM.Message.newBuilder().setMid("fr-" + me + "-" + nextTime()).setHead(2112)
                    .setFromId(me).setTime(nextTime())
                    .setBody(MessageIM.Message2112.newBuilder().setResult(1).setFromId(me).build().toByteString()).build());
        }
        call.protoReply = MessageIM.Empty.getDefaultInstance().toByteArray();
        return ok();
    }

    /** Records a friend request waiting for the receiver's answer. */
    public synchronized void request(long from, long to) {
        of(requests, to).add(from);
    }

    /** When two users became friends: user id → (friend id → time), the rows' createtime. */
    private final Map<Long, Map<Long, Long>> friendSince = new HashMap<>();

    /** Makes two users friends (what an agreed request does). */
    public synchronized void befriend(long a, long b) {
        shared(server.state.friends, a).add(String.valueOf(b));
        shared(server.state.friends, b).add(String.valueOf(a));
        long time = nextTime();
        friendSince.computeIfAbsent(a, k -> new HashMap<>()).put(b, time);
        friendSince.computeIfAbsent(b, k -> new HashMap<>()).put(a, time);
        of(requests, a).remove(b);
        of(requests, b).remove(a);
    }

    /** GET UserCompanionsList?pageindex&pagesize&timestr → the caller's friends made after timestr
     *  (the app's cursor: its newest row, then a full page's last), oldest first, at most pagesize;
     *  FriendsList rows with the remark the caller gave each as memoName. */
    private com.google.gson.JsonElement friendsList(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        long after;
        int size;
        try {
            after = call.get("timestr") == null ? 0 : Long.parseLong(call.get("timestr"));
            size = call.get("pagesize") == null ? 100 : Integer.parseInt(call.get("pagesize"));
        } catch (NumberFormatException e) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        List<Map.Entry<Long, Long>> since;
        synchronized (this) {
            since = new ArrayList<>(friendSince.getOrDefault(Long.parseLong(me.id), Map.of()).entrySet());
            since.removeIf(e -> e.getValue() <= after || !areFriends(Long.parseLong(me.id), e.getKey()));
        }
        since.sort(Map.Entry.comparingByValue());
        com.google.gson.JsonArray data = new com.google.gson.JsonArray();
        for (Map.Entry<Long, Long> friend : since.subList(0, Math.min(size, since.size()))) {
            ServerState.User user = server.state.userById(String.valueOf(friend.getKey()));
            com.google.gson.JsonObject row = new com.google.gson.JsonObject();
            row.addProperty("userid", friend.getKey());
            row.addProperty("prettyid", friend.getKey());
            row.addProperty("nickname", user.nickname);
            row.addProperty("createtime", friend.getValue());
            row.addProperty("memoName", server.state.remarks.getOrDefault(me.id, Map.of()).getOrDefault(user.id, ""));
            data.add(row);
        }
        com.google.gson.JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** POST /FriendDelete {toId}: no longer friends, either way. */
    private com.google.gson.JsonElement friendDelete(StubServer.Call call) throws ServerState.Refused {
        long me = Long.parseLong(server.state.userOfToken(call.token).id);
        long other = parse(call, MessageIM.FriendDeleteRequest.parser()).getToId();
        synchronized (this) {
            shared(server.state.friends, me).remove(String.valueOf(other));
            shared(server.state.friends, other).remove(String.valueOf(me));
        }
        call.protoReply = MessageIM.Empty.getDefaultInstance().toByteArray();
        return ok();
    }

    /** POST /FriendBlock {target}: the target's texts to the caller are refused until /FriendUnblock. */
    private com.google.gson.JsonElement friendBlock(StubServer.Call call) throws ServerState.Refused {
        long me = Long.parseLong(server.state.userOfToken(call.token).id);
        long target = parse(call, MessageIM.FriendBlockRequest.parser()).getTarget();
        synchronized (this) { shared(server.state.blocked, me).add(String.valueOf(target)); }
        call.protoReply = MessageIM.Empty.getDefaultInstance().toByteArray();
        return ok();
    }

    private com.google.gson.JsonElement friendUnblock(StubServer.Call call) throws ServerState.Refused {
        long me = Long.parseLong(server.state.userOfToken(call.token).id);
        long target = parse(call, MessageIM.FriendUnblockRequest.parser()).getTarget();
        synchronized (this) { shared(server.state.blocked, me).remove(String.valueOf(target)); }
        call.protoReply = MessageIM.Empty.getDefaultInstance().toByteArray();
        return ok();
    }

    /** The IM calls' code for a banned sender (ErrorCodeHandler's 618: the ban status is asked). */
    static final int BANNED = 618;

    /** Users banned from sending: user id → reason. */
    private final Map<String, String> bans = new HashMap<>();

    /** Bans a user from sending, with the reason /BanStatus tells. */
    public synchronized void ban(String userId, String reason) {
        bans.put(userId, reason);
    }

    /** POST /BanStatus {userId, region} → status 1 with the reason for a banned user, else 0. */
    private com.google.gson.JsonElement banStatus(StubServer.Call call) throws ServerState.Refused {
        server.state.userOfToken(call.token);
        String userId = String.valueOf(parse(call, MessageIM.BanStatusIn.parser()).getUserId());
        synchronized (this) {
            call.protoReply = (bans.containsKey(userId)
                    ? MessageIM.BanStatusOut.newBuilder().setStatus(1).setReason(bans.get(userId))
                    : MessageIM.BanStatusOut.newBuilder().setStatus(0)).build().toByteArray();
        }
        return ok();
    }

    /** Upload tokens handed out (token → the key prefix they may store under), and the stored
     *  files by their published name (the key with '/' as '_', so each URL ends in its own name). */
    private final Map<String, String> uploadTokens = new HashMap<>();
    private final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    /** "1" Qiniu, "2" S3: the upload type the token replies name. */
    private String uploadType = "1";
    private com.sun.net.httpserver.HttpServer storage;

    public synchronized void setUploadType(String type) {
        uploadType = type;
    }

    /** The bytes stored under a published URL (null when none). */
    public byte[] file(String url) {
        return files.get(url.substring(url.lastIndexOf('/') + 1));
    }

    /** The storage's file host: GET /<name> answers the stored bytes (started on first use). */
    private synchronized String storageHost() {
        if (storage == null) {
            try {
                storage = com.sun.net.httpserver.HttpServer.create(
                        new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            storage.createContext("/", exchange -> {
                byte[] bytes = files.get(exchange.getRequestURI().getPath().substring(1));
                exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
                if (bytes != null) try (java.io.OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
                exchange.close();
            });
            storage.start();
        }
        return "http://" + java.net.InetAddress.getLoopbackAddress().getHostAddress() + ":" + storage.getAddress().getPort();
    }

    /** GET GetUploadVoiceToken?type= → UploadFileInfo (its JSON keys in lower case): a key prefix of the caller's own and a token
     *  for it, encrypted as UploadFileTask decrypts it (AES/CBC under encrypt(upAK, k2) with the
     *  vendor stand-in's keys of this process; none of the product's). */
    private com.google.gson.JsonElement voiceUploadToken(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        String token = java.util.UUID.randomUUID().toString();
        String prefix = "voice/" + me.id + "-" + nextTime();
        String upAK = Long.toHexString(new java.util.Random().nextLong() & 0xffffffffL);
        com.google.gson.JsonObject data = new com.google.gson.JsonObject();
        synchronized (this) {
            uploadTokens.put(token, prefix);
            data.addProperty("uptype", uploadType);
        }
        data.addProperty("filename", prefix);
        data.addProperty("upak", upAK);
        String iv = com.common.support.encryption.YlEncryption.iv();
        data.addProperty("uptoken", aes(aes(com.common.support.encryption.YlEncryption.k2(), upAK, iv), token, iv));
        data.addProperty("bucket", "voice");
        data.addProperty("logins", "stub-server");
        data.addProperty("identityid", me.id);
        data.addProperty("region", "local");
        data.addProperty("poolid", "voice");
        com.google.gson.JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    private static String aes(String key, String text, String iv) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(
                    key.getBytes(java.nio.charset.StandardCharsets.UTF_8), "AES"),
                    new javax.crypto.spec.IvParameterSpec(iv.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** POST Storage/Put?key=&uptoken= (the Qiniu and S3 stand-ins): the body stored under a key of
     *  the token's prefix → {url}, the file's address on the storage host; a picture's put (no
     *  voice token) goes to UserProfileCalls. */
    private com.google.gson.JsonElement storagePut(StubServer.Call call) throws ServerState.Refused {
        // Qiniu's form upload answers the key and hash, and an S3 PUT answers with no body, but
        // this answers the file's URL.
        String key = call.get("key");
        String prefix;
        synchronized (this) { prefix = uploadTokens.get(String.valueOf(call.get("uptoken"))); }
        if (prefix == null) return UserProfileCalls.of(server).storeUpload(call);
        if (prefix == null || key == null || !key.startsWith(prefix + "/") || call.body.length == 0) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        files.put(key.replace('/', '_'), call.body);
        com.google.gson.JsonObject data = new com.google.gson.JsonObject();
        data.addProperty("url", storageHost() + "/" + key.replace('/', '_'));
        com.google.gson.JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** GET VoiQiniu?type=&id=&voiceurl=&timelong= → {voiceurl, timelong}: a stored file's path
     *  (its published name) as the URL a chat voice is sent and downloaded with. */
    private com.google.gson.JsonElement voiceUrl(StubServer.Call call) throws ServerState.Refused {
        server.state.userOfToken(call.token);
        String name = String.valueOf(call.get("voiceurl"));
        name = name.substring(name.lastIndexOf('/') + 1);
        if (!files.containsKey(name)) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        com.google.gson.JsonObject data = new com.google.gson.JsonObject();
        data.addProperty("voiceurl", storageHost() + "/" + name);
        data.addProperty("timelong", call.get("timelong") == null ? 0L : Long.parseLong(call.get("timelong")));
        com.google.gson.JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** POST /SendVoice {toId, url, mid, duration} → SendVoiceReply{time}; queues a 2109 for the receiver. */
    private com.google.gson.JsonElement sendVoice(StubServer.Call call) throws ServerState.Refused {
        ServerState.User from = server.state.userOfToken(call.token);
        MessageIM.SendVoiceRequest req = parse(call, MessageIM.SendVoiceRequest.parser());
        if (file(req.getUrl()) == null || server.state.userById(String.valueOf(req.getToId())) == null) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        if (shared(server.state.blocked, req.getToId()).contains(from.id)) throw new ServerState.Refused(BLOCKED_BY_RECEIVER);
        long time = nextTime();
        queue(req.getToId(), MessageIM.Message.newBuilder().setMid(req.getMid()).setHead(2109)
                .setFromId(Long.parseLong(from.id)).setTime(time)
                .setBody(MessageIM.Message2109.newBuilder().setUrl(req.getUrl()).setDuration(req.getDuration())
                        .build().toByteString()).build());
        call.protoReply = MessageIM.SendVoiceReply.newBuilder().setTime(time).build().toByteArray();
        return ok();
    }

    /** The messages queued for a user (what /Receive would hand out). */
    public synchronized List<MessageIM.Message> pending(long userId) {
        return new ArrayList<>(inbox.getOrDefault(userId, new ArrayList<>()));
    }

    private synchronized long nextTime() {
        lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
        return lastTime;
    }

    /** POST /Say {toId, message, mid} → SayReply{time}; queues a 2103 message for the receiver. */
    private com.google.gson.JsonElement say(StubServer.Call call) throws ServerState.Refused {
        ServerState.User from = server.state.userOfToken(call.token);
        MessageIM.SayRequest req = parse(call, MessageIM.SayRequest.parser());
        if (req.getMessage().isEmpty() || server.state.userById(String.valueOf(req.getToId())) == null) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        if (shared(server.state.blocked, req.getToId()).contains(from.id)) throw new ServerState.Refused(BLOCKED_BY_RECEIVER);
        synchronized (this) { if (bans.containsKey(from.id)) throw new ServerState.Refused(BANNED); }
        long time = say(from, req.getToId(), req.getMessage(), req.getMid());
        call.protoReply = MessageIM.SayReply.newBuilder().setTime(time).build().toByteArray();
        return ok();
    }

    /** A text from a user to another (2103), queued for the receiver; its server time. */
    public long say(ServerState.User from, long toId, String text, String mid) {
        long time = nextTime();
        queue(toId, MessageIM.Message.newBuilder().setMid(mid).setHead(2103)
                .setFromId(Long.parseLong(from.id)).setTime(time)
                .setBody(MessageIM.Message2103.newBuilder().setContent(text).build().toByteString())
                .build());
        return time;
    }

    /** A server notice (system 2102, balance 2110, user 2113, task 2116) queued for a user like any
     *  message, with the server's time; that time. */
    public long push(long to, int head, com.google.protobuf.MessageLite body) {
        long time = nextTime();
        queue(to, MessageIM.Message.newBuilder().setMid("n-" + head + "-" + time).setHead(head)
                .setTime(time).setBody(body.toByteString()).build());
        return time;
    }

    /** The main link (MainLink), started on a free loopback port the first time it is needed. */
    public synchronized MainLink mainLink() {
        if (mainLink == null) {
            try {
                mainLink = new MainLink(server).start();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return mainLink;
    }

    /** POST /Receive {maxMsgTime} → the caller's messages after that time. */
    private com.google.gson.JsonElement receive(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        long after = parse(call, MessageIM.ReceiveRequest.parser()).getMaxMsgTime();
        MessageIM.ReceiveReply.Builder reply = MessageIM.ReceiveReply.newBuilder();
        for (MessageIM.Message m : pending(Long.parseLong(me.id))) {
            if (m.getTime() > after) reply.addMessages(m);
        }
        call.protoReply = reply.build().toByteArray();
        return ok();
    }

    /** POST /Confirm {maxMsgTime}: the caller's messages up to that time are delivered. */
    private com.google.gson.JsonElement confirm(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        long upTo = parse(call, MessageIM.ConfirmRequest.parser()).getMaxMsgTime();
        synchronized (this) {
            inbox.getOrDefault(Long.parseLong(me.id), new ArrayList<>()).removeIf(m -> m.getTime() <= upTo);
        }
        call.protoReply = MessageIM.Empty.getDefaultInstance().toByteArray();
        return ok();
    }

    /** Queues a message for its receiver and tells the receiver's main link to pull. */
    private void queue(long to, MessageIM.Message message) {
        synchronized (this) {
            inbox.computeIfAbsent(to, k -> new ArrayList<>()).add(message);
        }
        MainLink link;
        synchronized (this) { link = mainLink; }
        if (link != null) link.tell(String.valueOf(to), MainLink.PULL);
    }

    private static <T> T parse(StubServer.Call call, com.google.protobuf.Parser<T> parser) throws ServerState.Refused {
        try {
            return parser.parseFrom(call.body == null ? new byte[0] : call.body);
        } catch (InvalidProtocolBufferException e) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
    }

    private static com.google.gson.JsonObject ok() {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("code", ServerState.OK);
        return o;
    }
}
