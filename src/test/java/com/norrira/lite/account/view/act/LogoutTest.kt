/*
 * Logs in through the password screen, then triggers logout by calling SettingsActivity's click
 * handler with a view tagged 7. The handler starts MainActivity with logout set to true. Creating
 * MainActivity then starts LoginActivity and finishes itself. At the end the account service
 * reports login state 2 and user id "0".
 */
package com.norrira.lite.account.view.act

import stubserver.AppRun

import android.content.Intent
import android.view.View
import app.account.AppServices
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.users.view.act.SettingsActivity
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
class LogoutTest {
    private val server = AccountTestSupport.server

    @Before fun setUp() = AccountTestSupport.prepare(server)
    @After fun tearDown() = AccountTestSupport.finish(server)

    @Test
    fun theLogoutRowOfSettingsLogsOutAndOpensTheLogInScreen() {
        AccountTestSupport.startApp()
        server.registerUser("9661003334444", "secret3")
        val toLogin = Intent(RuntimeEnvironment.getApplication(), PasswordActivity::class.java)
            .putExtra("Phone", "1003334444").putExtra("CountryCode", "966").putExtra("Type", 1)
        val pwdScreen = Robolectric.buildActivity(PasswordActivity::class.java, toLogin).setup().get()
        pwdScreen.mBinding.editPwd.setText("secret3")
        pwdScreen.mBinding.btnLogin.performClick()
        assertTrue(AppRun.idleUntil { AppServices.accountService.getLoginState().value == 1 })

        // create() alone is enough, because the row is built by hand below rather than found in
        // the layout.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).create().get()
        // The logout row: SettingsActivity tells its rows by their tag (7).
        val logoutRow = View(settings).apply { tag = 7 }
        AccountTestSupport.forgetStarted()
        // Calling onNoDoubleClick directly goes straight to the row handling, with no tap on a
        // real view.
        settings.onNoDoubleClick(logoutRow)
        val toMain = AccountTestSupport.nextStarted()!!
        assertEquals(MainActivity::class.java.name, toMain.component?.className)
        assertTrue(toMain.getBooleanExtra("logout", false))

        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).create().get()
        val next = AccountTestSupport.nextStarted()!!
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(main.isFinishing)
        // The wait's result is ignored, so if the state never becomes 2, the assertEquals below
        // reports the value it actually has.
        AppRun.idleUntil { AppServices.accountService.getLoginState().value == 2 }
        assertEquals(2, AppServices.accountService.getLoginState().value)
        assertEquals("0", AppServices.accountService.getUserId())
    }
}
