/*
 * Each test starts a fresh StubServer and sets StubServer.HOST_PROPERTY to its base URL. It then
 * posts UserLogin forms to the URL that ServerHosts.liteApiHosts gives and reads the JSON answers.
 * The property is cleared and the server stopped after every test.
 */
package stubserver

import app.base2.ServerHosts
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** UserLogin through the app's host setting: a wrong password is refused, the right one logs in. */
class StubServerLoginTest {

    private val server = StubServer()

    @Before
    fun start() {
        server.start(0)
        System.setProperty(StubServer.HOST_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        // The property is JVM-wide, so it is cleared before stopping; otherwise a later test in
        // the same run would read a host that no longer answers.
        System.clearProperty(StubServer.HOST_PROPERTY)
        server.stop()
    }

    /**
     * The password goes in already hashed with StubServer.md5, as the test passes it. A body that
     * is not a JSON object throws and fails the test.
     */
    private fun login(account: String, password: String) = OkHttpClient().newCall(
        Request.Builder()
            .url(ServerHosts.liteApiHosts.getUrl() + "/WebServers/User/UserLogin")
            .post(FormBody.Builder().add("account", account).add("password", password)
                .add("deviceid", "d1").add("p", "2").add("v", "1").build())
            .build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    @Test
    fun userLoginRefusesAWrongPasswordAndLogsInWithTheRegisteredOne() {
        val user = server.registerUser("201001234567", "secret1")

        val wrong = login("201001234567", StubServer.md5("secret2"))
        assertEquals(ServerState.WRONG_ACCOUNT_OR_PASSWORD, wrong["code"].asInt)

        val right = login("201001234567", StubServer.md5("secret1"))
        assertEquals(1000, right["code"].asInt)
        assertEquals(user.id, right["data"].asJsonArray[0].asJsonObject["id"].asString)
        assertTrue(right["token"].asJsonObject["token"].asString.isNotEmpty())
    }
}
