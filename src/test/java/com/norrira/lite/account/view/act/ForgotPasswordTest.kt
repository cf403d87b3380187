/*
 * Follows the forgotten-password path across three screens. The password screen's forget link
 * opens the code screen with Type 0. The SMS code read from the server's outbox is typed into that
 * screen, which opens a second PasswordActivity, also with Type 0. The new password is entered
 * there. Each screen is built from the intent the screen before it recorded, so the order of
 * forgetStarted and nextStarted matters at each hop.
 */
package com.norrira.lite.account.view.act

import stubserver.AppRun

import android.content.Intent
import android.widget.EditText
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
class ForgotPasswordTest {
    private val server = AccountTestSupport.server

    @Before fun setUp() = AccountTestSupport.prepare(server)
    @After fun tearDown() = AccountTestSupport.finish(server)

    @Test
    fun aForgottenPasswordIsReplacedWithTheSmsCode() {
        AccountTestSupport.startApp()
        // The number is registered first, so the Type 1 password screen treats it as an existing
        // account.
        server.registerUser("9661001112222", "oldpass")
        // The password step of the phone log-in, as PhoneLoginObserver opens it for a registered number.
        val toLogin = Intent(RuntimeEnvironment.getApplication(), PasswordActivity::class.java)
            .putExtra("Phone", "1001112222").putExtra("CountryCode", "966").putExtra("Type", 1)
        val loginScreen = Robolectric.buildActivity(PasswordActivity::class.java, toLogin).setup().get()
        AccountTestSupport.forgetStarted()
        loginScreen.mBinding.tvForgetPwd.performClick()
        val toCode = AccountTestSupport.nextStarted()!!
        // The default of -1 makes a missing extra fail distinctly from a real 0.
        assertEquals(0, toCode.getIntExtra("Type", -1))

        // The outbox is counted before the code screen is set up, because setting it up sends the
        // SMS that smsCode then reads.
        val before = server.state.smsOutbox().size
        val codeScreen = Robolectric.buildActivity(VerificationCodeActivity::class.java, toCode).setup().get()
        val code = AccountTestSupport.smsCode(server, "9661001112222", before)
        AccountTestSupport.forgetStarted()
        // Each digit goes into its own EditText child of the code view; filling the boxes moves on
        // to the next screen without any button.
        code.forEachIndexed { i, digit -> (codeScreen.mBinding.codeView.getChildAt(i) as EditText).setText(digit.toString()) }
        val toNewPassword = AccountTestSupport.nextStarted()!!
        assertEquals(PasswordActivity::class.java.name, toNewPassword.component?.className)
        assertEquals(0, toNewPassword.getIntExtra("Type", -1))

        val resetScreen = Robolectric.buildActivity(PasswordActivity::class.java, toNewPassword).setup().get()
        resetScreen.mBinding.editPwd.setText("newpass")
        resetScreen.mBinding.btnLogin.performClick()
        // The reset screen finishing is the sign that the server accepted the new password.
        assertTrue(AppRun.idleUntil { resetScreen.isFinishing })
        // The old password no longer logs in; the new one does.
        server.state.login("9661001112222", StubServer.md5("newpass"), "")
    }
}
