/*
 * Logs in with Facebook so that no number is bound, then reaches the number binding screen from
 * account, to management, to LoginByPhone. It tries two numbers there. The first belongs to the
 * user registered at the start, so the check refuses it. The second is free, but a wrong code is
 * typed for it. Neither attempt may start another screen, and the free number must stay unassigned
 * on the server.
 */
package com.norrira.lite.account.view.act

import android.widget.EditText
import app.account.AppServices
import com.facebook.login.LoginManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.AppRun

/** What binding a number shows when the number is another user's (1011) and when the SMS code is
 *  wrong (1022): the message, and no next screen. */
@RunWith(RobolectricTestRunner::class)
class PhoneBindingErrorsTest {
    private val server = AccountTestSupport.server

    @Before fun setUp() = AccountTestSupport.prepare(server)
    @After fun tearDown() {
        LoginManager.signInToken = null
        AccountTestSupport.finish(server)
    }

    @Test
    fun anotherUsersNumberAndAWrongCodeAreRefused() {
        // Registered before the log-in, so this number is already taken when binding is tried.
        server.registerUser("9661001112222", "secret1")
        val login = Robolectric.buildActivity(LoginActivity::class.java, AccountTestSupport.startApp()).setup().get()
        LoginManager.signInToken = "fb-token-binding-errors"
        login.mBinding.btnLoginByFb.performClick()
        assertTrue(AppRun.idleUntil { AppServices.accountService.getLoginState().value == 1 })
        val account = AccountTestSupport.openAccountScreen()
        val manage = AccountTestSupport.clickOpens(account.binding.tvPhone, AccountManagementActivity::class.java)
        val byPhone = AccountTestSupport.clickOpens(manage.binding.flItem1, LoginByPhoneActivity::class.java)
        // The country loads asynchronously; typing the number before it is set would leave the
        // number without its country code.
        AppRun.idleUntil { byPhone.selectedCountry != null }

        // Another user's number: CheckPhoneRegister's 1011 text, no code screen.
        byPhone.binding.editPhoneNumber.setText("1001112222")
        AccountTestSupport.forgetStarted()
        byPhone.binding.btnNext.performClick()
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "This phone number is already registered" })
        assertTrue(byPhone.binding.btnNext.isClickable)
        // A null from nextStarted right after forgetStarted shows that the refused check started
        // no screen.
        assertNull(AccountTestSupport.nextStarted())

        // A free number, then a wrong code: the boxes empty, the server's text, no password screen.
        Thread.sleep(600)
        byPhone.binding.editPhoneNumber.setText("1001113333")
        val before = server.state.smsOutbox().size
        // clickOpens taps the button and builds the activity that the tap starts.
        val code = AccountTestSupport.clickOpens(byPhone.binding.btnNext, VerificationCodeActivity::class.java)
        val sent = AccountTestSupport.smsCode(server, "9661001113333", before)
        // If "000000" was sent, "111111" is typed; otherwise "000000", so the typed code always
        // differs from the sent one.
        val wrong = if (sent == "000000") "111111" else "000000"
        AccountTestSupport.forgetStarted()
        wrong.forEachIndexed { i, digit -> (code.mBinding.codeView.getChildAt(i) as EditText).setText(digit.toString()) }
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "The verification code is wrong" })
        assertEquals(0, code.mBinding.codeView.currentAmount)
        assertFalse(code.isFinishing)
        // No user holds the free number afterwards, so the wrong code bound nothing.
        assertNull(server.state.userByPhone("9661001113333"))
    }
}
