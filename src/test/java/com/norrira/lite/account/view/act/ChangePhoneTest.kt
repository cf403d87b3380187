/*
 * Checks changing the bound number. A user logged in with one number opens the account screen and
 * confirms with a code sent to that number. The user then enters a new number and confirms with a
 * code sent to it. Afterwards the account screen must show the new number, and the server must
 * find no user by the old one. The outbox size is read before each code request, so each typed
 * code is the one sent for that step.
 */
package com.norrira.lite.account.view.act

import app.account.AppServices
import com.facebook.login.LoginManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.AppRun

/** Settings → account: changing the bound number (a code to the old number, then to the new, PhoneChange). */
@RunWith(RobolectricTestRunner::class)
class ChangePhoneTest {
    private val server = AccountTestSupport.server

    @Before fun setUp() = AccountTestSupport.prepare(server)
    @After fun tearDown() {
        LoginManager.signInToken = null
        AccountTestSupport.finish(server)
    }

    @Test
    fun theBoundNumberIsChangedWithACodeToTheOldNumberThenOneToTheNew() {
        AccountTestSupport.startApp()
        AppRun.logIn(server, "9661004445555")
        val account = AccountTestSupport.openAccountScreen()
        assertTrue(account.isVerified)
        val manage = AccountTestSupport.clickOpens(account.binding.tvPhone, AccountManagementActivity::class.java)
        var before = server.state.smsOutbox().size
        // This code screen must carry type 4, different from the type 5 of the new-number screen
        // below.
        val oldCode = AccountTestSupport.clickOpens(manage.binding.flItem1, VerificationCodeActivity::class.java)
        assertEquals(4, oldCode.type)
        // The queue is cleared before typing, because the right code moves on to the next screen
        // with no click by the test.
        AccountTestSupport.forgetStarted()
        AccountTestSupport.typeSentCode(server, oldCode, "9661004445555", before)
        val toNew = AccountTestSupport.nextStarted()!!
        val byPhone = Robolectric.buildActivity(LoginByPhoneActivity::class.java, toNew).setup().get()
        assertEquals(5, byPhone.type)
        AppRun.idleUntil { byPhone.selectedCountry != null }
        byPhone.binding.editPhoneNumber.setText("1004446666")
        before = server.state.smsOutbox().size
        val newCode = AccountTestSupport.clickOpens(byPhone.binding.btnNext, VerificationCodeActivity::class.java)
        // The last code closes the code and management screens instead of opening another, so no
        // started Intent is awaited.
        AccountTestSupport.typeSentCode(server, newCode, "9661004446666", before)

        assertTrue(AppRun.idleUntil { newCode.isFinishing && manage.isFinishing })
        // The number is polled on its own, because the account screen reloads its binding after
        // the other screens close.
        assertTrue(AppRun.idleUntil { account.phoneNumber == "9661004446666" })
        assertEquals(null, server.state.userByPhone("9661004445555"))
    }
}
