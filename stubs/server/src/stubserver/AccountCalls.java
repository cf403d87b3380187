/*
 * Stand-in for the app's backend (not part of the app; compiled with the tests only): the account
 * calls of account/api/UserAccountService.kt beyond the log-in calls StubServer answers itself.
 * Users and tokens come from ServerState; what only the account calls keep lives here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class AccountCalls {

    private final StubServer server;

    /** The countries the server offers: id, name, calling code, ISO code, hot, flag colour. Ids 1
     *  (KSA, 966) and 20 (Turkey, 90) are the ones the app itself falls back to (CountryInfoLoader);
     *  the others' ids are this server's own. */
    private static final Object[][] COUNTRIES = {
            {"1", "KSA", "966", "SA", true, 0x006C35},
            {"20", "Turkey", "90", "TR", true, 0xE30A17},
            {"2", "Egypt", "20", "EG", true, 0xC09300},
            {"3", "UAE", "971", "AE", false, 0x1E88E5},
            {"4", "Kuwait", "965", "KW", false, 0x8E24AA},
            {"5", "Iraq", "964", "IQ", false, 0x212121},
    };

    /** Channels of UserBindingAccount: a phone number, a Facebook account. */
    static final int CHANNEL_PHONE = 2;
    static final int CHANNEL_FACEBOOK = 4;

    /** Facebook access tokens (as the sign-in stand-in hands them out) → the user they are linked to. */
    private final Map<String, String> facebookUsers = new HashMap<>();

    /** Code of a log-in to a cancelled account (LoginModel.isSuccess accepts it). */
    static final int ACCOUNT_CANCELLED = 1059;

    /** Ids of cancelled users: their log-ins answer 1059 until they are reactivated. */
    private final Set<String> cancelled = new HashSet<>();
    /** Reactivation tokens handed out with 1059 → the user they reactivate. */
    private final Map<String, String> activeTokens = new HashMap<>();

    private AccountCalls(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        AccountCalls calls = new AccountCalls(server);
        server.route("POST", "WebServers/User/UserSmRetrievePwd", calls::retrievePassword);
        server.route("GET", "Webservers/Api/GetCountry", AccountCalls::countries);
        // The flags on the file host (LayoutDirectionUtils.countryName: flag/<country id>.png). The
        // project has no flag art: a solid picture each, in the country's own colour.
        for (Object[] row : COUNTRIES) {
            byte[] png = UserProfileCalls.solidPng((Integer) row[5]);
            server.route("GET", "flag/" + row[0] + ".png", call -> { call.protoReply = png; return ok(null); });
        }
        server.route("GET", "WebServers/User/UserBindingCheck", calls::bindingCheck);
        server.route("GET", "WebServers/User/UserPasswordEdit", calls::editPassword);
        server.route("POST", "WebServers/User/UserBindingAccount", calls::bindAccount);
        server.route("GET", "WebServers/User/PhoneChange", calls::changePhone);
        // UserLogin as StubServer answers it, but a cancelled account gets 1059.
        server.route("POST", "WebServers/User/UserLogin", calls::login);
        server.route("POST", "Webservers/User/CancelAccount", calls::cancelAccount);
        server.route("GET", "WebServers/User/FbLogin", calls::facebookLogin);
        server.route("POST", "Webservers/User/ActivateAccount", calls::activateAccount);
        // SendPhoneCode as StubServer answers it, but a call without a number (a code to the bound
        // number, before a phone change) goes to the token's user's number.
        server.route("GET", "WebServers/User/SendPhoneCode", calls::sendPhoneCode);
        server.route("POST", "Webservers/User/UserUnBindingThirdAccount", calls::unbindThirdAccount);
        server.route("POST", "WebServers/User/VerifyThirdAccount", calls::verifyThirdAccount);
        server.route("GET", "Webservers/User/CancelConfirmation", calls::cancelConfirmation);
    }

    /** GET WebServers/User/SendPhoneCode?phone=: the code goes to the number, or with no number to
     *  the number the token's user has bound. */
    private JsonElement sendPhoneCode(StubServer.Call call) throws ServerState.Refused {
        String phone = call.get("phone");
        if ((phone == null || phone.isEmpty()) && call.token != null) {
            phone = server.state.userOfToken(call.token).phone;
        }
        server.state.sendPhoneCode(phone);
        return ok(null);
    }

    /** POST Webservers/User/UserUnBindingThirdAccount (form channel 4, authToken: the Facebook
     *  token of a new sign-in): unlinks that Facebook account from the token's user. A Facebook
     *  account linked to no one or to another user gets 1002; a user with no number bound (who
     *  could no longer log in) gets 1001. */
    private JsonElement unbindThirdAccount(StubServer.Call call) throws ServerState.Refused {
        ServerState state = server.state;
        synchronized (state) {
            ServerState.User user = state.userOfToken(call.token);
            if (parseInt(call.get("channel")) != CHANNEL_FACEBOOK || user.phone.isEmpty()) {
                throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
            }
            String accessToken = call.get("authToken");
            if (accessToken == null || !user.id.equals(facebookUsers.get(accessToken))) {
                throw new ServerState.Refused(ServerState.WRONG_ACCOUNT_OR_PASSWORD);
            }
            facebookUsers.remove(accessToken);
        }
        return ok(null);
    }

    /** POST WebServers/User/VerifyThirdAccount (form userid, token, type 4, AccessToken) → "1" when
     *  the Facebook account of AccessToken is the one linked to the token's user (the check before
     *  a cancellation); else 1002. */
    private JsonElement verifyThirdAccount(StubServer.Call call) throws ServerState.Refused {
        ServerState state = server.state;
        synchronized (state) {
            ServerState.User user = state.userOfToken(call.token);
            if (!user.id.equals(call.get("userid")) || parseInt(call.get("type")) != CHANNEL_FACEBOOK) {
                throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
            }
            if (!user.id.equals(facebookUsers.get(call.get("AccessToken")))) {
                throw new ServerState.Refused(ServerState.WRONG_ACCOUNT_OR_PASSWORD);
            }
        }
        return ok(new com.google.gson.JsonPrimitive("1"));
    }

    /** GET Webservers/User/CancelConfirmation → AccountConfirmInfo: what the token's user would
     *  lose, from what this server keeps: coins, crystals, friends, fans, badges earned, level. */
    private JsonElement cancelConfirmation(StubServer.Call call) throws ServerState.Refused {
        ServerState.User user = server.state.userOfToken(call.token);
        ShopCalls shop = ShopCalls.of(server);
        JsonObject data = new JsonObject();
        data.addProperty("coinNum", shop == null ? 0 : shop.coins(user.id));
        data.addProperty("crystalNum", shop == null ? 0 : shop.crystals(user.id));
        data.addProperty("fansNum", UserCalls.of(server).fansOf(user.id));
        data.addProperty("friendsNum", server.state.friends.getOrDefault(user.id, java.util.Set.of()).size());
        data.addProperty("medalNum", UserProfileCalls.of(server).medalCount(user.id));
        data.addProperty("userLevel", MainCalls.of(server).userLevel(user.id));
        return ok(data);
    }

    /** POST WebServers/User/UserSmRetrievePwd (form phone, password, code): a new password for
     *  the number's user, with the code last sent to that number; used up once accepted. */
    private JsonElement retrievePassword(StubServer.Call call) throws ServerState.Refused {
        String phone = call.get("phone");
        String password = call.get("password");
        if (password == null || password.isEmpty()) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        ServerState state = server.state;
        synchronized (state) {
            state.checkPhoneCode(phone, call.get("code"));
            ServerState.User user = state.userByPhone(phone);
            if (user == null) {
                throw new ServerState.Refused(ServerState.WRONG_ACCOUNT_OR_PASSWORD);
            }
            state.useUpPhoneCode(phone);
            user.password = password;
        }
        return ok(null);
    }

    /** GET WebServers/User/UserBindingCheck → CheckBoundModel: isPh holds the bound number ("0"
     *  for none), isFb "1" when a Facebook account is linked; bindingInfo one entry a channel. */
    private JsonElement bindingCheck(StubServer.Call call) throws ServerState.Refused {
        ServerState.User user = server.state.userOfToken(call.token);
        String facebook = facebookOf(user);
        JsonArray info = new JsonArray();
        if (!user.phone.isEmpty()) info.add(bindInfo(CHANNEL_PHONE, user.phone));
        if (facebook != null) info.add(bindInfo(CHANNEL_FACEBOOK, facebook));
        JsonObject data = new JsonObject();
        data.addProperty("isFb", facebook != null ? "1" : "0");
        data.addProperty("isPh", user.phone.isEmpty() ? "0" : user.phone);
        data.add("bindingInfo", info);
        return ok(data);
    }

    /** GET WebServers/User/UserPasswordEdit?oldpwd=&newpwd= (MD5s) → ChangePwdModel with the
     *  tokens of a new log-in; a wrong old password gets 1002. */
    private JsonElement editPassword(StubServer.Call call) throws ServerState.Refused {
        ServerState state = server.state;
        synchronized (state) {
            ServerState.User user = state.userOfToken(call.token);
            String newPassword = call.get("newpwd");
            if (newPassword == null || newPassword.isEmpty()) {
                throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
            }
            if (!user.password.equals(call.get("oldpwd"))) {
                throw new ServerState.Refused(ServerState.WRONG_ACCOUNT_OR_PASSWORD);
            }
            user.password = newPassword;
            ServerState.Session session = state.newLogin(user);
            JsonObject token = new JsonObject();
            token.addProperty("token", session.token);
            token.addProperty("token_room", session.tokenRoom);
            token.addProperty("token_activity", session.tokenActivity);
            token.addProperty("token_chat", session.tokenChat);
            JsonObject reply = ok(new com.google.gson.JsonPrimitive(""));
            reply.add("token", token);
            return reply;
        }
    }

    /** POST WebServers/User/UserBindingAccount: channel 2 binds a number (accounts, password,
     *  code: the code sent to it); channel 4 links the Facebook account of accesstoken (1011 when
     *  another user holds it). */
    private JsonElement bindAccount(StubServer.Call call) throws ServerState.Refused {
        ServerState state = server.state;
        synchronized (state) {
            ServerState.User user = state.userOfToken(call.token);
            int channel = parseInt(call.get("channel"));
            if (channel == CHANNEL_PHONE) {
                String phone = call.get("accounts");
                String password = call.get("password");
                if (password == null || password.isEmpty()) {
                    throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
                }
                state.checkPhoneCode(phone, call.get("code"));
                state.setPhone(user, phone);
                state.useUpPhoneCode(phone);
                user.password = password;
            } else if (channel == CHANNEL_FACEBOOK) {
                String accessToken = call.get("accesstoken");
                if (accessToken == null || accessToken.isEmpty()) {
                    throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
                }
                String owner = facebookUsers.get(accessToken);
                if (owner != null && !owner.equals(user.id)) {
                    throw new ServerState.Refused(ServerState.PHONE_REGISTERED);
                }
                // A user has one Facebook account: linking another replaces it.
                facebookUsers.values().removeIf(user.id::equals);
                facebookUsers.put(accessToken, user.id);
            } else {
                throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
            }
        }
        return ok(null);
    }

    /** GET WebServers/User/PhoneChange?phone=&code=: the new number, with the code sent to it;
     *  the bound number itself gets 1016, another user's 1011. */
    private JsonElement changePhone(StubServer.Call call) throws ServerState.Refused {
        ServerState state = server.state;
        synchronized (state) {
            ServerState.User user = state.userOfToken(call.token);
            String phone = call.get("phone");
            if (phone != null && phone.equals(user.phone)) {
                throw new ServerState.Refused(ServerState.SAME_PHONE);
            }
            state.checkPhoneCode(phone, call.get("code"));
            state.setPhone(user, phone);
            state.useUpPhoneCode(phone);
        }
        return ok(null);
    }

    /** POST WebServers/User/UserLogin (form account, password MD5) → LoginModel; 1002 for a wrong
     *  account or password; a cancelled account gets 1059 with its user id and a reactivation
     *  token (additionalData), and no log-in. */
    private JsonElement login(StubServer.Call call) throws ServerState.Refused {
        ServerState state = server.state;
        synchronized (state) {
            ServerState.User user = state.userByPhone(call.get("account"));
            if (user != null && cancelled.contains(user.id) && user.password.equals(call.get("password"))) {
                return cancelledReply(user);
            }
            return server.loginModel(state.login(call.get("account"), call.get("password"),
                    call.get("deviceid")), false);
        }
    }

    private JsonObject cancelledReply(ServerState.User user) {
        String activeToken = UUID.randomUUID().toString().replace("-", "");
        activeTokens.put(activeToken, user.id);
        JsonObject additional = new JsonObject();
        additional.addProperty("userid", Long.parseLong(user.id));
        additional.addProperty("activeToken", activeToken);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", ACCOUNT_CANCELLED);
        reply.addProperty("message", "This account has been cancelled");
        reply.add("data", new JsonArray());
        reply.add("additionalData", additional);
        return reply;
    }

    /** GET WebServers/User/FbLogin?deviceid=&accesstoken=&country= → LoginModel: the user the
     *  Facebook token is linked to, or a new user (isFirst) linked to it; a cancelled one gets 1059. */
    private JsonElement facebookLogin(StubServer.Call call) throws ServerState.Refused {
        String accessToken = call.get("accesstoken");
        if (accessToken == null || accessToken.isEmpty()) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
        ServerState state = server.state;
        synchronized (state) {
            state.seenDevice(call.get("deviceid"));
            String userId = facebookUsers.get(accessToken);
            boolean first = userId == null;
            ServerState.User user = first ? state.addUser("", "", call.get("country"))
                    : state.userById(userId);
            facebookUsers.put(accessToken, user.id);
            if (cancelled.contains(user.id)) {
                return cancelledReply(user);
            }
            JsonObject reply = server.loginModel(state.newLogin(user), first);
            return first ? MainCalls.welcome(server, reply) : reply;
        }
    }

    /** POST Webservers/User/CancelAccount (form token, reasonType) → "1": the token's account is
     *  cancelled. */
    private JsonElement cancelAccount(StubServer.Call call) throws ServerState.Refused {
        ServerState state = server.state;
        synchronized (state) {
            ServerState.User user = state.userOfToken(call.token);
            cancelled.add(user.id);
        }
        return ok(new com.google.gson.JsonPrimitive("1"));
    }

    /** POST Webservers/User/ActivateAccount (form userid, token: the reactivation token) →
     *  ActiveLoginModel: the account is open again and logged in. */
    private JsonElement activateAccount(StubServer.Call call) throws ServerState.Refused {
        ServerState state = server.state;
        synchronized (state) {
            String userId = activeTokens.get(call.get("token"));
            if (userId == null || !userId.equals(call.get("userid"))) {
                throw new ServerState.Refused(ServerState.LOGIN_EXPIRED);
            }
            activeTokens.remove(call.get("token"));
            cancelled.remove(userId);
            ServerState.Session session = state.newLogin(state.userById(userId));
            JsonObject reply = server.loginModel(session, false);
            reply.add("data", server.userInfo(session.user));
            return reply;
        }
    }

    private String facebookOf(ServerState.User user) {
        synchronized (server.state) {
            for (Map.Entry<String, String> e : facebookUsers.entrySet()) {
                if (e.getValue().equals(user.id)) return e.getKey();
            }
        }
        return null;
    }

    private static JsonObject bindInfo(int sources, String account) {
        JsonObject info = new JsonObject();
        info.addProperty("sources", sources);
        info.addProperty("account", account);
        return info;
    }

    private static int parseInt(String value) throws ServerState.Refused {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ServerState.Refused(ServerState.WRONG_PARAMETER);
        }
    }

    /** The id of the country with this ISO code (a user's or a room's country), 0 for one the
     *  server does not offer: only the offered countries' numbers can be bound (isWhiteCountry). */
    static int countryId(String isoCode) {
        for (Object[] row : COUNTRIES) if (row[3].equals(isoCode)) return Integer.parseInt((String) row[0]);
        return 0;
    }

    /** GET /Webservers/Api/GetCountry?source= → CountryInfoJsonModel: every country with its flag,
     *  and the hot ones apart. */
    private static JsonElement countries(StubServer.Call call) {
        JsonArray all = new JsonArray();
        JsonArray hot = new JsonArray();
        for (Object[] row : COUNTRIES) {
            JsonObject country = new JsonObject();
            country.addProperty("id", (String) row[0]);
            country.addProperty("countryName", (String) row[1]);
            country.addProperty("countryCode", (String) row[2]);
            country.addProperty("isoCode", (String) row[3]);
            country.addProperty("isHot", (Boolean) row[4]);
            country.addProperty("icon", call.baseUrl + "/flag/" + row[0] + ".png");
            all.add(country);
            if ((Boolean) row[4]) hot.add(country);
        }
        JsonObject data = new JsonObject();
        data.add("all", all);
        data.add("hot", hot);
        return ok(data);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", ServerState.OK);
        reply.addProperty("message", "success");
        reply.add("data", data);
        return reply;
    }
}
