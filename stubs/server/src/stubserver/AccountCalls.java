/*
 * Stand-in for the app's backend (not part of the app; compiled with the tests only): the account
 * calls of account/api/UserAccountService.kt beyond the log-in calls StubServer answers itself.
 * Users and tokens come from ServerState; what only the account calls keep lives here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AccountCalls {

    private final StubServer server;

    /** The countries the server offers: id, name, calling code, ISO code, hot. Ids 1 (KSA, 966)
     *  and 20 (Turkey, 90) are the ones the app itself falls back to (CountryInfoLoader); the
     *  others' ids are this server's own. */
    private static final Object[][] COUNTRIES = {
            {"1", "KSA", "966", "SA", true},
            {"20", "Turkey", "90", "TR", true},
            {"2", "Egypt", "20", "EG", true},
            {"3", "UAE", "971", "AE", false},
            {"4", "Kuwait", "965", "KW", false},
            {"5", "Iraq", "964", "IQ", false},
    };

    private AccountCalls(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        AccountCalls calls = new AccountCalls(server);
        server.route("POST", "WebServers/User/UserSmRetrievePwd", calls::retrievePassword);
        server.route("GET", "Webservers/Api/GetCountry", call -> countries());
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

    /** GET /Webservers/Api/GetCountry?source= → CountryInfoJsonModel: every country, and the hot
     *  ones apart. */
    private static JsonElement countries() {
        JsonArray all = new JsonArray();
        JsonArray hot = new JsonArray();
        for (Object[] row : COUNTRIES) {
            JsonObject country = new JsonObject();
            country.addProperty("id", (String) row[0]);
            country.addProperty("countryName", (String) row[1]);
            country.addProperty("countryCode", (String) row[2]);
            country.addProperty("isoCode", (String) row[3]);
            country.addProperty("isHot", (Boolean) row[4]);
            country.addProperty("icon", "");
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
