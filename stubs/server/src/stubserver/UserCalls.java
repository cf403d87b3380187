/*
 * Stand-in for the app's backend (not part of the app): the users area's calls (profiles and
 * follows), computed from ServerState's users and the follows kept here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

final class UserCalls {

    /** Who each user follows, by user id. */
    private final Map<String, Set<String>> following = new ConcurrentHashMap<>();
    private final ServerState state;
    private StubServer server;
    private static final Map<StubServer, UserCalls> OF = Collections.synchronizedMap(new WeakHashMap<>());

    private UserCalls(ServerState state) {
        this.state = state;
    }

    static void register(StubServer server) {
        UserCalls calls = new UserCalls(server.state);
        calls.server = server;
        OF.put(server, calls);
        // The token's own profile, now with its follow counts (replaces the start's answer).
        server.route("GET", "WebServers/User/UserInformation",
                c -> MainCalls.of(server).markNewReply(c.token, calls.userInformation(c)));
        server.route("GET", "WebServers/User/HeInformation", calls::heInformation);
        server.route("GET", "WebServers/Messages/UserFollow", calls::userFollow);
    }

    /** The user calls of a server (their follows, for the profile calls). */
    static UserCalls of(StubServer server) {
        return OF.get(server);
    }

    /** The users [userId] follows (a copy). */
    Set<String> followingOf(String userId) {
        return Set.copyOf(following.getOrDefault(userId, Set.of()));
    }

    private JsonElement userInformation(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = state.userOfToken(call.token);
        JsonArray data = new JsonArray();
        data.add(userInfo(me, me));
        return ok(data);
    }

    /** HeInformation?touserid=: another user's profile as the token's user sees it. */
    private JsonElement heInformation(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = state.userOfToken(call.token);
        ServerState.User other = userParam(call.get("touserid"));
        if (!other.id.equals(me.id)) state.recordVisit(other.id, me.id);
        JsonArray data = new JsonArray();
        data.add(userInfo(other, me));
        return ok(data);
    }

    /** UserFollow?fuserid=&type=: type 0 follows, 1 unfollows (as the app sends them); oneself cannot be followed. */
    private JsonElement userFollow(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = state.userOfToken(call.token);
        ServerState.User other = userParam(call.get("fuserid"));
        if (other.id.equals(me.id)) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        Set<String> mine = following.computeIfAbsent(me.id, k -> ConcurrentHashMap.newKeySet());
        if ("0".equals(call.get("type"))) {
            mine.add(other.id);
        } else if ("1".equals(call.get("type"))) {
            mine.remove(other.id);
        } else {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        return ok(null);
    }

    private ServerState.User userParam(String id) throws ServerState.Refused {
        ServerState.User user = id == null ? null : state.userById(id);
        if (user == null) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        return user;
    }

    /** The sex the user's profile holds (UserInformationEdit's "sex"), 0 until one is set. */
    static String sexOf(ServerState state, String userId) {
        JsonObject edits = state.profileEdits.get(userId);
        if (edits == null) return "0";
        synchronized (edits) {
            return edits.has("sex") ? edits.get("sex").getAsString() : "0";
        }
    }

    int fansOf(String userId) {
        int fans = 0;
        for (Set<String> followed : following.values()) {
            if (followed.contains(userId)) fans++;
        }
        return fans;
    }

    /** UserInfoModel's keys for [user], as [viewer] sees it. */
    private JsonObject userInfo(ServerState.User user, ServerState.User viewer) {
        JsonObject info = new JsonObject();
        info.addProperty("id", user.id);
        info.addProperty("prettyid", user.id);
        info.addProperty("nickname", user.nickname);
        info.addProperty("countryid", user.country);
        info.addProperty("regtime", user.regDays());
        info.addProperty("region", 0);
        info.addProperty("isWhiteCountry", AccountCalls.countryId(user.country) != 0);
        info.addProperty("coin", state.coins.getOrDefault(user.id, 0L));
        info.addProperty("crystal", ShopCalls.of(server).crystals(user.id));
        info.addProperty("userlevel", MainCalls.of(server).userLevel(user.id));
        info.addProperty("sex", sexOf(state, user.id));
        info.addProperty("isprettypara", user.isPrettyId);
        info.addProperty("fansnum", fansOf(user.id));
        info.addProperty("followednum", followingOf(user.id).size());
        info.addProperty("isfollow", followingOf(viewer.id).contains(user.id) ? 1 : 0);
        info.addProperty("visitornum", state.visitsOf(user.id).size());
        info.addProperty("isfriend", state.friends.getOrDefault(viewer.id, Set.of()).contains(user.id) ? 1 : 0);
        info.addProperty("pullblack", state.blocked.getOrDefault(viewer.id, Set.of()).contains(user.id) ? 1 : 0);
        info.addProperty("hePullBlack", state.blocked.getOrDefault(user.id, Set.of()).contains(viewer.id) ? 1 : 0);
        JsonObject power = new JsonObject();
        for (String key : new String[] {"isverify", "seeroom", "seeinroom"}) {
            power.addProperty(key, UserSettingsCalls.of(server).privacy(user.id, key));
        }
        info.add("power", power);
        MainCalls.Room room = MainCalls.of(server).roomOf(user.id);
        info.addProperty("inroom", room == null ? 0 : Long.parseLong(room.id));
        int vipLevel = ShopCalls.of(server).vipLevel(user.id);
        info.addProperty("vip", vipLevel > 0 ? 1 : 0);
        info.addProperty("viplevel", vipLevel);
        info.addProperty("memoName", state.remarks.getOrDefault(viewer.id, Map.of()).getOrDefault(user.id, ""));
        JsonObject edits = state.profileEdits.get(user.id);
        if (edits != null) {
            synchronized (edits) {
                for (Map.Entry<String, JsonElement> e : edits.entrySet()) info.add(e.getKey(), e.getValue());
            }
        }
        return info;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", ServerState.OK);
        reply.addProperty("message", "success");
        reply.add("data", data);
        return reply;
    }
}
