/*
 * Stand-in for the app's backend (not part of the app; compiled with the tests only): the account
 * calls of account/api/UserAccountService.kt beyond the log-in calls StubServer answers itself.
 * Users and tokens come from ServerState; what only the account calls keep lives here.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AccountCalls {

    private final StubServer server;

    private AccountCalls(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        AccountCalls calls = new AccountCalls(server);
        server.route("POST", "WebServers/User/UserSmRetrievePwd", calls::retrievePassword);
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

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", ServerState.OK);
        reply.addProperty("message", "success");
        reply.add("data", data);
        return reply;
    }
}
