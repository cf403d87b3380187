/*
 * Runs three log-in errors in one test. A short password is refused on the device with the
 * Invalid_Password string. A wrong password gets the server's text in a toast. A wrong SMS code
 * shows the server's text and empties the code boxes. The first two taps share one
 * PasswordActivity, so a pause between them keeps the second tap from being dropped.
 */
package com.norrira.lite.account.view.act

import stubserver.AppRun

import android.content.Intent
import android.widget.EditText
import app.account.AppServices
import com.norrira.lite.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** What the log-in screens show for a wrong password, a too short one and a wrong SMS code. */
@RunWith(RobolectricTestRunner::class)
class LoginErrorsTest {
    private val server = AccountTestSupport.server

    @Before fun setUp() = AccountTestSupport.prepare(server)
    @After fun tearDown() = AccountTestSupport.finish(server)

    @Test
    fun aWrongPasswordAShortOneAndAWrongCodeEachShowTheirMessage() {
        AccountTestSupport.startApp()
        val app = RuntimeEnvironment.getApplication()
        server.registerUser("9661009990000", "secret9")
        val toLogin = Intent(app, PasswordActivity::class.java)
            .putExtra("Phone", "1009990000").putExtra("CountryCode", "966").putExtra("Type", 1)
        val pwdScreen = Robolectric.buildActivity(PasswordActivity::class.java, toLogin).setup().get()

        // Too short (or empty): the screen refuses it itself.
        pwdScreen.mBinding.editPwd.setText("abc")
        pwdScreen.mBinding.btnLogin.performClick()
        // No server call is made here, so the toast is already there without an idle wait.
        assertEquals(app.getString(R.string.Invalid_Password), ShadowToast.getTextOfLatestToast())

        // Wrong: the server's 1002 and its text (a tap within 500 ms of the last is dropped).
        Thread.sleep(600)
        pwdScreen.mBinding.editPwd.setText("wrongpw")
        pwdScreen.mBinding.btnLogin.performClick()
        AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "The account or the password is wrong" }
        assertEquals("The account or the password is wrong", ShadowToast.getTextOfLatestToast())
        // After the failure the button is clickable again and the user is not logged in.
        assertTrue(pwdScreen.mBinding.btnLogin.isClickable)
        assertTrue(AppServices.accountService.getLoginState().value != 1)

        // A wrong SMS code empties the boxes and shows the server's text.
        val toCode = Intent(app, VerificationCodeActivity::class.java)
            .putExtra("Type", 2).putExtra("Phone", "1001230000").putExtra("CountryCode", "966")
        val before = server.state.smsOutbox().size
        val codeScreen = Robolectric.buildActivity(VerificationCodeActivity::class.java, toCode).setup().get()
        val sent = AccountTestSupport.smsCode(server, "9661001230000", before)
        // Picks a code that is sure to differ from the one sent: if "000000" was sent, "111111" is
        // typed; otherwise "000000" is typed.
        val wrong = if (sent == "000000") "111111" else "000000"
        wrong.forEachIndexed { i, digit -> (codeScreen.mBinding.codeView.getChildAt(i) as EditText).setText(digit.toString()) }
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "The verification code is wrong" })
        // A currentAmount of 0 means every box was cleared after the refusal.
        assertEquals(0, codeScreen.mBinding.codeView.currentAmount)
    }
}
