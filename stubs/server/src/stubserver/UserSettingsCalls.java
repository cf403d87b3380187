/*
 * Stand-in for the app's backend (not part of the app): the users area's settings, tasks and
 * log calls (privacy settings, the task list with its progress and rewards, the log-upload switch,
 * the network check's public-address, download and upload tests), computed from ServerState's users and the state kept here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class UserSettingsCalls {

    /** A task of TaskList: its id (TaskListActivity's rows), the count that completes it, daily or
     *  once, and the crystals TaskGetCoin gives for it. */
    static final class Task {
        final int id;
        final int goal;
        final boolean daily;
        final long crystals;

        Task(int id, int goal, boolean daily, long crystals) {
            this.id = id;
            this.goal = goal;
            this.daily = daily;
            this.crystals = crystals;
        }
    }

    /** The privacy keys of UserPrivacySlt/UserPrivacyupt and the values each may take. */
    private static final Map<String, Integer> PRIVACY_MAX = Map.of("isverify", 1, "seeroom", 2, "seeinroom", 2);

    private static final Map<StubServer, UserSettingsCalls> OF = new WeakHashMap<>();

    private final StubServer server;
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    /** Per user: privacy key → value (absent = 0, everyone / no verification). */
    private final Map<String, Map<String, Integer>> privacy = new HashMap<>();
    /** Progress and claims per user, keyed by task id, and by day for daily tasks. */
    private final Map<String, Map<String, Integer>> progress = new HashMap<>();
    private final Map<String, Set<String>> claimed = new HashMap<>();
    /** Users whose device is asked to upload its log (IsUptLog). */
    private final Set<String> logWanted = new HashSet<>();
    /** Bytes of the network check's upload test, per user. */
    private final Map<String, Long> networkUploads = new HashMap<>();
    /** The file host's test file the network check downloads (network_test.png), 64 KB. */
    private final byte[] networkTestFile = new byte[64 * 1024];

    private UserSettingsCalls(StubServer server) {
        this.server = server;
        for (int id : new int[]{2, 12, 18, 20}) tasks.put(id, new Task(id, 1, true, 10));
        tasks.put(17, new Task(17, 10, true, 30));
        tasks.put(19, new Task(19, 10, true, 30));
        tasks.put(27, new Task(27, 3, true, 20));
        tasks.put(28, new Task(28, 10, true, 30));
        for (int id : new int[]{8, 13, 22}) tasks.put(id, new Task(id, 1, false, 50));
        for (int id : new int[]{24, 25}) tasks.put(id, new Task(id, 1, false, 100));
    }

    static void register(StubServer server) {
        UserSettingsCalls calls = new UserSettingsCalls(server);
        synchronized (OF) {
            OF.put(server, calls);
        }
        server.route("GET", "WebServers/User/UserPrivacySlt", calls::privacySelect);
        server.route("GET", "WebServers/User/UserPrivacyupt", calls::privacyUpdate);
        server.route("GET", "WebServers/Task/TaskList", calls::taskList);
        server.route("GET", "WebServers/Task/TaskGetCoin", calls::taskGetCoin);
        server.route("GET", "WebServers/Apk/IsUptLog", calls::isUploadLog);
        server.route("POST", "WebServers/Apk/CheckNetwork", calls::checkNetwork);
        server.route("GET", "network_test.png", calls::networkTestFile);
        server.route("GET", "ip", calls::callerAddress);
    }

    /** This server's settings calls (other areas' calls advance tasks; tests check state). */
    public static UserSettingsCalls of(StubServer server) {
        synchronized (OF) {
            return OF.get(server);
        }
    }

    /** A user's privacy value for [key] (isverify, seeroom, seeinroom). */
    public synchronized int privacy(String userId, String key) {
        return privacy.getOrDefault(userId, Map.of()).getOrDefault(key, 0);
    }

    /** Counts [times] more of task [taskId] done by the user (today, for a daily task). */
    public synchronized void advanceTask(String userId, int taskId, int times) {
        Task task = tasks.get(taskId);
        if (task == null) return;
        progress.computeIfAbsent(userId, k -> new HashMap<>()).merge(taskKey(task), times, Integer::sum);
    }

    public synchronized void wantLog(String userId, boolean wanted) {
        if (wanted) logWanted.add(userId); else logWanted.remove(userId);
    }

    public synchronized long networkUploadBytes(String userId) {
        return networkUploads.getOrDefault(userId, 0L);
    }

    // ---- calls ----

    /** GET User/UserPrivacySlt → PrivacyPermissionModel: the token's user's three settings. */
    private synchronized JsonElement privacySelect(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        JsonObject data = new JsonObject();
        for (String key : PRIVACY_MAX.keySet()) data.addProperty(key, privacy(me.id, key));
        return ok(data);
    }

    /** GET User/UserPrivacyupt?KEY=VALUE: sets the settings given; an unknown value is refused. */
    private synchronized JsonElement privacyUpdate(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        Map<String, Integer> changes = new HashMap<>();
        for (Map.Entry<String, Integer> key : PRIVACY_MAX.entrySet()) {
            String value = call.get(key.getKey());
            if (value == null) continue;
            int v = parse(value);
            if (v < 0 || v > key.getValue()) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
            changes.put(key.getKey(), v);
        }
        if (changes.isEmpty()) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        privacy.computeIfAbsent(me.id, k -> new HashMap<>()).putAll(changes);
        return ok(null);
    }

    /** GET Task/TaskList?isdaily= → TaskModel: the daily tasks (1) or all (0) with the user's
     *  progress (num), state (0 to do, 1 done, 2 reward taken), crystals and isonetime. */
    private synchronized JsonElement taskList(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        boolean dailyOnly = "1".equals(call.get("isdaily"));
        JsonArray list = new JsonArray();
        for (Task task : tasks.values()) {
            if (dailyOnly && !task.daily) continue;
            JsonObject item = new JsonObject();
            item.addProperty("takeid", task.id);
            item.addProperty("getcrystal", String.valueOf(task.crystals));
            item.addProperty("num", Math.min(done(me, task), task.goal));
            item.addProperty("state", state(me, task));
            item.addProperty("isonetime", task.daily ? 0 : 1);
            list.add(item);
        }
        return ok(list);
    }

    /** GET Task/TaskGetCoin?taskid= → CrystalModel: the reward of a done task, once; data is the
     *  user's crystals after it. */
    private synchronized JsonElement taskGetCoin(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        Task task = tasks.get(parse(call.get("taskid")));
        if (task == null || state(me, task) != 1) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        claimed.computeIfAbsent(me.id, k -> new HashSet<>()).add(taskKey(task));
        ShopCalls shop = ShopCalls.of(server);
        shop.addCrystals(me.id, task.crystals);
        JsonObject reply = ok(null);
        reply.addProperty("data", shop.crystals(me.id));
        return reply;
    }

    /** GET Apk/IsUptLog → FLoggableModel: whether this user's device should upload its log. */
    private synchronized JsonElement isUploadLog(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        JsonObject data = new JsonObject();
        data.addProperty("IsUpt", logWanted.contains(me.id));
        return ok(data);
    }

    /** POST Apk/CheckNetwork (multipart v, p, userid, token, file): the upload speed test. */
    private synchronized JsonElement checkNetwork(StubServer.Call call) throws ServerState.Refused {
        ServerState.User me = server.state.userOfToken(call.token);
        if (call.body == null || call.body.length == 0) throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        networkUploads.merge(me.id, (long) call.body.length, Long::sum);
        return ok(null);
    }

    /** GET /network_test.png: the network check's download test (raw bytes, as protoReply carries them). */
    private JsonElement networkTestFile(StubServer.Call call) {
        call.protoReply = networkTestFile;
        return ok(null);
    }

    /** GET /ip (the setting norrira.ipcheck): the caller's address as plain text. The stand-in
     *  listens on the loopback address only, so that is where every caller comes from. */
    private JsonElement callerAddress(StubServer.Call call) {
        call.protoReply = java.net.InetAddress.getLoopbackAddress().getHostAddress()
                .getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return ok(null);
    }

    // ---- helpers ----

    private static String taskKey(Task task) {
        return task.daily ? task.id + "@" + LocalDate.now() : String.valueOf(task.id);
    }

    /** How often the user did the task: a bound phone counts for task 22, the rest as advanced. */
    private int done(ServerState.User user, Task task) {
        if (task.id == 22 && user.phone != null && !user.phone.isEmpty()) return 1;
        return progress.getOrDefault(user.id, Map.of()).getOrDefault(taskKey(task), 0);
    }

    private int state(ServerState.User user, Task task) {
        if (claimed.getOrDefault(user.id, Set.of()).contains(taskKey(task))) return 2;
        return done(user, task) >= task.goal ? 1 : 0;
    }

    private static int parse(String value) throws ServerState.Refused {
        try {
            return Integer.parseInt(value);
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
