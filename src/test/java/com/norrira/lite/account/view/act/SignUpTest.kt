/*
 * Walks a new, unregistered number through sign-up: phone screen, then the offer dialog,
 * VerificationCodeActivity, PasswordActivity and finally MainActivity. Before each step,
 * forgetStarted clears the recorded intents so that nextStarted returns the intent caused by that
 * step alone. The SMS code is read from the stub server's outbox, looking only at messages added
 * after a recorded size. The test ends by checking that the log-in state is 1 and that the
 * server's user holds the country code followed by the number.
 */
package com.norrira.lite.account.view.act

import stubserver.AppRun

import android.widget.EditText
import app.account.AppServices
import android.view.View
import app.res.ResourceIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    private val server = AccountTestSupport.server

    @Before fun setUp() = AccountTestSupport.prepare(server)
    @After fun tearDown() = AccountTestSupport.finish(server)

    @Test
    fun aNewNumberSignsUpWithTheSmsCodeAndAPassword() {
        val login = Robolectric.buildActivity(LoginActivity::class.java, AccountTestSupport.startApp()).setup().get()
        login.mBinding.btnLoginByPhone.performClick()
        val toPhone = shadowOf(login).nextStartedActivityForResult.intent
        val phoneScreen = Robolectric.buildActivity(LoginByPhoneActivity::class.java, toPhone).setup().get()
        AppRun.idleUntil { phoneScreen.selectedCountry != null }
        phoneScreen.binding.editPhoneNumber.setText("1007654321")
        // Clears the started intents so the nextStarted below returns the intent from this click,
        // not one left from the log-in screen.
        AccountTestSupport.forgetStarted()
        phoneScreen.binding.btnNext.performClick()
        // A free number: the dialog offers to sign up.
        AppRun.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // On this dialog the button under the refuse id is the one that starts the code screen, as
        // the next assertion confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.tvDialogRefuse).performClick()
        val toCode = AccountTestSupport.nextStarted()!!
        assertEquals(VerificationCodeActivity::class.java.name, toCode.component?.className)

        // The outbox size is taken before the code screen is built, so smsCode reads only messages
        // that arrive from this point on.
        val before = server.state.smsOutbox().size
        val codeScreen = Robolectric.buildActivity(VerificationCodeActivity::class.java, toCode).setup().get()
        // The number the server sees is the country code followed directly by the digits, with no
        // plus sign.
        val code = AccountTestSupport.smsCode(server, phoneScreen.selectedCountry!!.countryCode + "1007654321", before)
        AccountTestSupport.forgetStarted()
        // Each digit goes into its own EditText child of codeView, in order. Filling the last one
        // moves the flow on to the password screen.
        code.forEachIndexed { i, digit -> (codeScreen.mBinding.codeView.getChildAt(i) as EditText).setText(digit.toString()) }
        val toPassword = AccountTestSupport.nextStarted()!!
        assertEquals(PasswordActivity::class.java.name, toPassword.component?.className)
        // In this flow the password screen must be opened with Type 2. getIntExtra falls back to 0
        // when the extra is missing, which fails the check.
        assertEquals(2, toPassword.getIntExtra("Type", 0))

        val pwdScreen = Robolectric.buildActivity(PasswordActivity::class.java, toPassword).setup().get()
        pwdScreen.mBinding.editPwd.setText("secret2")
        AccountTestSupport.forgetStarted()
        pwdScreen.mBinding.btnLogin.performClick()
        val toMain = AccountTestSupport.nextStarted()
        assertNotNull(toMain)
        assertEquals("com.norrira.lite.main.view.act.MainActivity", toMain!!.component?.className)
        // A login state of 1 confirms the account service counts the new user as logged in once
        // sign-up ends.
        assertEquals(1, AppServices.accountService.getLoginState().value)
        assertEquals(phoneScreen.selectedCountry!!.countryCode + "1007654321",
            server.state.userById(AppServices.accountService.getUserId())!!.phone)
    }
}
