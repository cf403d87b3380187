/*
 * Stand-in for the app's backend (not part of the app; compiled with the tests only). A small HTTP
 * server on the loopback address that answers the app's calls in its envelope
 * {code, message, data}, code 1000 = success, computing every answer from ServerState.
 *
 * From the command line (see README, "Server stand-in"):
 *     StubServer [--port N] [--user PHONE:PASSWORD ...]     (port also from -Dstub.port, default 8765)
 * In-process: new StubServer().start(0) ... stop(); the app reaches it once the system property
 * "norrira.server" holds baseUrl() (read by app.base.error.Host).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** The system property the app reads for its hosts (app.base.error.Host). */
    public static final String HOST_PROPERTY = "norrira.server";
    public static final int DEFAULT_PORT = 8765;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One call of the app: the parameters of its query and form, the token it carries. */
    static final class Call {
        final Map<String, String> params;
        final String token;
        final String baseUrl;
        /** The raw request body, and a protobuf reply a handler may set instead of JSON. */
        byte[] body;
        byte[] protoReply;

        Call(Map<String, String> params, String token, String baseUrl) {
            this.params = params;
            this.token = token;
            this.baseUrl = baseUrl;
        }

        String get(String name) {
            return params.get(name);
        }
    }

    interface Handler {
        /** The reply body; a refusal is turned into the envelope with its code. */
        JsonElement handle(Call call) throws ServerState.Refused;
    }

    public final ServerState state = new ServerState();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;
    private RequestLineRelay relay;
    private ExecutorService executor;

    public StubServer() {
        // Start: app config, error codes, log-in config, web config (app/api/UserTaskService.kt,
        // app/api/ErrorCodeService.kt).
        route("GET", "WebServers/Api/Info", this::appConfig);
        route("GET", "ErrorCode/errorcode.json", call -> errorCodes());
        route("GET", "Webservers/Api/GetConfig", this::loginConfig);
        route("GET", "WebServers/User/UrlConfigList", this::urlConfigList);
        // Log-in state (account/api/UserAccountService.kt).
        route("GET", "WebServers/User/CheckPhoneRegister", this::checkPhoneRegister);
        route("GET", "WebServers/User/SendPhoneCode", this::sendPhoneCode);
        route("GET", "WebServers/User/VerCode", this::verifyCode);
        route("GET", "WebServers/User/UserSmRegister", this::register);
        route("POST", "WebServers/User/UserLogin", this::login);
        route("GET", "WebServers/User/UserInformation", this::userInformation);
        // Each area's calls: one register line each, their handlers and state in their own class.
        AccountCalls.register(this);
        RoomFeatureCalls.register(this);
        ChatCalls.register(this);
        ShopCalls.register(this);
        UserCalls.register(this);
        RoomCalls.register(this);
        MainCalls.register(this);
        UserProfileCalls.register(this);
        UserSettingsCalls.register(this);
    }

    void route(String method, String path, Handler handler) {
        // The app writes "WebServers" and "Webservers"; paths are matched without case.
        routes.put(method + " /" + path.toLowerCase(Locale.ROOT), handler);
    }

    // ---- calls ----

    /** GET WebServers/Api/Info?version=&deviceid= → AppConfigModel. */
    private JsonElement appConfig(Call call) throws ServerState.Refused {
        int version = intParam(call, "version");
        state.seenDevice(call.get("deviceid"));
        JsonObject data = new JsonObject();
        data.addProperty("bf", "");
        data.addProperty("isOpenShumei", false);
        data.addProperty("shuMeiUrl", "");
        data.addProperty("str", "");
        data.addProperty("time", state.timeSeconds());
        // This server holds no app keys, so there is never a newer key set to send (upt).
        data.addProperty("upt", false);
        data.addProperty("version", Math.max(version, state.keysVersion));
        return ok(data);
    }

    /** GET ErrorCode/errorcode.json → a bare list of ErrorModel, one per code this server uses. */
    private JsonElement errorCodes() {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String> e : ServerState.ERROR_TEXTS.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("Code", String.valueOf(e.getKey()));
            for (String lang : new String[]{"En", "ME", "Tr", "In", "PT", "ES", "Hi", "Ur"}) {
                item.addProperty("Messge" + lang, e.getValue());
            }
            list.add(item);
        }
        return list;
    }

    /** GET /Webservers/Api/GetConfig → LoginMethodConfigModel: which log-in buttons to show. */
    private JsonElement loginConfig(Call call) {
        JsonObject faceBook = new JsonObject();
        faceBook.addProperty("isShowLogin", state.facebookLogin);
        JsonObject phone = new JsonObject();
        phone.addProperty("isShowLogin", state.phoneLogin);
        phone.addProperty("isShowSign", state.phoneSignUp);
        JsonObject data = new JsonObject();
        data.add("faceBook", faceBook);
        data.add("phone", phone);
        return ok(data);
    }

    /** GET WebServers/User/UrlConfigList?language= → WebConfigUrlModel list: the web pages, each
     *  a bare address: the app appends its own query (?barId=, ?t=) and, where a page takes one,
     *  the language (UniqueRoomIDWebPage's /lang). */
    private JsonElement urlConfigList(Call call) {
        String[] pages = {null, "privilege", "level", "feedback", null, null, "store-crystal",
                "crystal-history", "bonus", "pretty-user-id", "pretty-room-id", "aristocracy-privilege"};
        JsonArray list = new JsonArray();
        for (int type = 0; type < pages.length; type++) {
            if (pages[type] == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("region", 0);
            item.addProperty("type", type);
            item.addProperty("value", call.baseUrl + "/web/" + pages[type]);
            list.add(item);
        }
        return ok(list);
    }

    /** GET WebServers/User/CheckPhoneRegister: 1000 when the number is free, 1011 when taken. */
    private JsonElement checkPhoneRegister(Call call) throws ServerState.Refused {
        state.checkPhoneFree(call.get("phone"));
        return ok(null);
    }

    private JsonElement sendPhoneCode(Call call) throws ServerState.Refused {
        state.sendPhoneCode(call.get("phone"));
        return ok(null);
    }

    private JsonElement verifyCode(Call call) throws ServerState.Refused {
        state.checkPhoneCode(call.get("phone"), call.get("code"));
        return ok(null);
    }

    /** GET WebServers/User/UserSmRegister → LoginModel of the new user. */
    private JsonElement register(Call call) throws ServerState.Refused {
        ServerState.Session session = state.register(call.get("phone"), call.get("password"),
                call.get("code"), call.get("deviceid"), call.get("country"));
        return MainCalls.welcome(this, loginModel(session, true));
    }

    /** POST WebServers/User/UserLogin (form) → LoginModel; a wrong password gets 1002. */
    private JsonElement login(Call call) throws ServerState.Refused {
        ServerState.Session session = state.login(call.get("account"), call.get("password"),
                call.get("deviceid"));
        return loginModel(session, false);
    }

    /** GET WebServers/User/UserInformation → UsersModel of the token's user; 1003 without one. */
    private JsonElement userInformation(Call call) throws ServerState.Refused {
        ServerState.User user = state.userOfToken(call.token);
        JsonArray data = new JsonArray();
        data.add(userInfo(user));
        return ok(data);
    }

    // ---- replies ----

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", ServerState.OK);
        reply.addProperty("message", "success");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject refused(ServerState.Refused refusal) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", refusal.code);
        reply.addProperty("message", refusal.getMessage());
        reply.add("data", null);
        return reply;
    }

    JsonObject loginModel(ServerState.Session session, boolean first) {
        JsonObject token = new JsonObject();
        token.addProperty("token", session.token);
        token.addProperty("token_room", session.tokenRoom);
        token.addProperty("token_activity", session.tokenActivity);
        token.addProperty("token_chat", session.tokenChat);
        JsonArray users = new JsonArray();
        users.add(userInfo(session.user));
        JsonObject reply = ok(users);
        reply.addProperty("isFirst", first);
        reply.add("token", token);
        return reply;
    }

    /** UserInfoModel's keys; coin, crystal, level and sex as UserInformation computes them. */
    JsonObject userInfo(ServerState.User user) {
        JsonObject info = new JsonObject();
        info.addProperty("id", user.id);
        info.addProperty("prettyid", user.id);
        info.addProperty("nickname", user.nickname);
        info.addProperty("countryid", user.country);
        info.addProperty("regtime", user.regDays());
        info.addProperty("region", 0);
        info.addProperty("isWhiteCountry", AccountCalls.countryId(user.country) != 0);
        info.addProperty("coin", state.coins.getOrDefault(user.id, 0L));
        info.addProperty("crystal", ShopCalls.of(this).crystals(user.id));
        info.addProperty("userlevel", MainCalls.of(this).userLevel(user.id));
        info.addProperty("sex", UserCalls.sexOf(state, user.id));
        info.addProperty("isprettypara", user.isPrettyId);
        return info;
    }

    private static int intParam(Call call, String name) throws ServerState.Refused {
        try {
            return Integer.parseInt(call.get(name));
        } catch (NumberFormatException e) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
    }

    // ---- HTTP ----

    /** Starts on the loopback address; port 0 takes a free one (see port()). */
    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        relay = new RequestLineRelay(port, server.getAddress().getPort(), executor);
        log("listening on " + baseUrl());
        return this;
    }

    public void stop() {
        if (server != null) {
            relay.stop();
            server.stop(0);
            executor.shutdownNow();
            server = null;
            log("stopped");
        }
    }

    public int port() {
        return relay.port();
    }

    /** What the app's host setting (system property norrira.server) is set to for this server. */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port();
    }

    /** Registers a user as the app does: a code is sent to the number, then the app's register
     *  call is made with the MD5 of the password, as the app sends it. */
    public ServerState.User registerUser(String phone, String password) throws ServerState.Refused {
        String code = state.sendPhoneCode(phone);
        return state.register(phone, md5(password), code, "", "").user;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            String token = exchange.getRequestHeaders().getFirst("token");
            if (token == null) token = params.get("token");
            String host = exchange.getRequestHeaders().getFirst("Host");
            Call call = new Call(params, token, "http://" + (host != null ? host
                    : InetAddress.getLoopbackAddress().getHostAddress() + ":" + port()));
            call.body = body;

            Handler handler = routes.get(method + " " + path.toLowerCase(Locale.ROOT));
            byte[] picture = handler == null && method.equals("GET") ? UserProfileCalls.of(this).storedFile(path.substring(1)) : null;
            if (picture != null && params.containsKey("imageInfo")) {
                // The file host's ?imageInfo (PreViewActivity's Save asks it first): the picture's info.
                log(method + " " + path + "?imageInfo -> info");
                reply(exchange, 200, GSON.toJson(UserProfileCalls.imageInfo(picture)));
                return;
            }
            if (picture != null) {
                // An uploaded picture at its file-host URL (ImageUrlBuilder.build: host + "/" + path).
                log(method + " " + path + " -> " + picture.length + " bytes");
                exchange.sendResponseHeaders(200, picture.length);
                try (OutputStream out = exchange.getResponseBody()) { out.write(picture); }
                return;
            }
            if (handler == null) {
                log(method + " " + path + " -> 404 (not answered by the stand-in)");
                reply(exchange, 404, "{\"code\":404,\"message\":\"no such call\",\"data\":null}");
                return;
            }
            JsonElement reply;
            try {
                reply = handler.handle(call);
            } catch (ServerState.Refused refusal) {
                reply = refused(refusal);
                // The IM (protobuf) calls' refusals are their HTTP status (the app reads HttpException.code()).
                if (contentType != null && contentType.contains("protobuf") && refusal.code < 1000) {
                    log(method + " " + path + " -> " + refusal.code);
                    reply(exchange, refusal.code, GSON.toJson(reply));
                    return;
                }
            }
            String code = reply.isJsonObject() && reply.getAsJsonObject().has("code")
                    ? reply.getAsJsonObject().get("code").getAsString() : "list";
            log(method + " " + path + " " + params.keySet() + " -> " + code);
            if (call.protoReply != null) {
                exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
                exchange.sendResponseHeaders(200, call.protoReply.length);
                try (OutputStream out = exchange.getResponseBody()) { out.write(call.protoReply); }
                return;
            }
            reply(exchange, 200, GSON.toJson(reply));
        } catch (RuntimeException e) {
            log("error: " + e);
            reply(exchange, 500, "{\"code\":500,\"message\":\"server error\",\"data\":null}");
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("stub.port", DEFAULT_PORT);
        StubServer stub = new StubServer();
        java.util.List<String[]> users = new java.util.ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port") && i + 1 < args.length) {
                port = Integer.parseInt(args[++i]);
            } else if (args[i].equals("--user") && i + 1 < args.length) {
                users.add(args[++i].split(":", 2));
            }
        }
        stub.start(port);
        for (String[] user : users) {
            ServerState.User made = stub.registerUser(user[0], user.length > 1 ? user[1] : "");
            log("registered user " + made.id + " with phone " + made.phone);
        }
        log("set -D" + HOST_PROPERTY + "=" + stub.baseUrl() + " for the app; Ctrl-C stops");
    }
}
