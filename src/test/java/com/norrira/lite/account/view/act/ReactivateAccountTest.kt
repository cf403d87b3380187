/*
 * Cancels an account on the server first, then logs in with its password. It expects the log-in to
 * open ReOpenAccountActivity instead of the main screen. Reactivating there must then open
 * MainActivity and log in as the same user id the server holds for the number. The log-in is done
 * by a helper that clears the recorded starts first, so the test's nextStarted sees only what the
 * log-in opens.
 */
package com.norrira.lite.account.view.act

import android.content.Intent
import app.account.AppServices
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ReactivateAccountTest {
    private val server = AccountTestSupport.server

    @Before fun setUp() = AccountTestSupport.prepare(server)
    @After fun tearDown() = AccountTestSupport.finish(server)

    /**
     * Builds the Type 1 password screen for the registered number and taps log-in. forgetStarted
     * runs before the tap, so the caller's next nextStarted is the log-in's outcome.
     */
    private fun logIn(): PasswordActivity {
        val toLogin = Intent(RuntimeEnvironment.getApplication(), PasswordActivity::class.java)
            .putExtra("Phone", "1007778888").putExtra("CountryCode", "966").putExtra("Type", 1)
        val pwdScreen = Robolectric.buildActivity(PasswordActivity::class.java, toLogin).setup().get()
        pwdScreen.mBinding.editPwd.setText("secret7")
        AccountTestSupport.forgetStarted()
        pwdScreen.mBinding.btnLogin.performClick()
        return pwdScreen
    }

    @Test
    fun aCancelledAccountIsReactivatedFromTheLogInAndReachesTheMainScreen() {
        AccountTestSupport.startApp()
        server.registerUser("9661007778888", "secret7")
        // The account was cancelled (Webservers/User/CancelAccount with its log-in token).
        val token = server.state.login("9661007778888", StubServer.md5("secret7"), "").token
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/Webservers/User/CancelAccount")
            .post(FormBody.Builder().add("token", token).add("reasonType", "1").build()).build()).execute().close()

        logIn()
        val toReopen = AccountTestSupport.nextStarted()!!
        assertEquals(ReOpenAccountActivity::class.java.name, toReopen.component?.className)
        // The cancelled account is not logged in until it is reactivated.
        assertTrue(AppServices.accountService.getLoginState().value != 1)

        val reopen = Robolectric.buildActivity(ReOpenAccountActivity::class.java, toReopen).setup().get()
        AccountTestSupport.forgetStarted()
        reopen.binding.btActiveAccount.performClick()
        val toMain = AccountTestSupport.nextStarted()!!
        assertEquals("com.norrira.lite.main.view.act.MainActivity", toMain.component?.className)
        assertEquals(1, AppServices.accountService.getLoginState().value)
        // The session belongs to the account that was reactivated, not to a newly created one.
        assertEquals(server.state.userByPhone("9661007778888")!!.id, AppServices.accountService.getUserId())
    }
}
