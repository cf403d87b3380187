/*
 * Seeds a stored log-in and checks that the start flow opens MainActivity. A user is registered on
 * the stub server and logged in over plain HTTP, sending the MD5 of the password. The first entry
 * of the reply's data and its token are then written into the "account" preferences as the app
 * keeps them. startReaches fails unless the start routes to MainActivity.
 */
package com.norrira.lite.account.view.act

import android.content.Context
import app.base2.ServerHosts
import com.google.gson.JsonParser
import com.norrira.lite.main.view.act.MainActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.AppRun
import stubserver.StubServer

/** The start for a user whose log-in is stored: StartActivity opens the main screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoredLogInStartTest {

    private val run = AppRun()

    @Before
    fun setUp() = run.prepare()

    @After
    fun tearDown() = run.stop()

    @Test
    fun aUserWhoseLogInIsStoredIsTakenToTheMainScreen() {
        run.server.registerUser("201001234567", "secret1")
        // The log-in request goes straight to the server with OkHttp, bypassing the app's screens.
        // execute blocks until the reply arrives, and use closes the response after the body is
        // parsed.
        val reply = OkHttpClient().newCall(
            Request.Builder().url(ServerHosts.liteApiHosts.getUrl() + "/WebServers/User/UserLogin")
                .post(FormBody.Builder().add("account", "201001234567").add("password", StubServer.md5("secret1"))
                    .add("deviceid", "d1").add("p", "2").add("v", "1").build()).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        // What the app keeps after a log-in (account.storage.AccountPrefs): the user and the token.
        run.app.getSharedPreferences("account", Context.MODE_PRIVATE).edit()
            .putString("loggedUser", reply["data"].asJsonArray[0].toString())
            .putString("loggedUserToken", reply["token"].toString())
            .commit()

        run.startReaches(MainActivity::class.java, "start-stored-user")
    }
}
