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
