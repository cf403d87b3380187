/*
 * Checks binding a phone number to an account that logged in with Facebook.
 * LoginManager.signInToken drives the Facebook button's sign-in. The account screen must show that
 * name and keep the phone row. The management, phone, code and password screens must then end with
 * the number bound on the server to the logged-in user. The token is cleared in tearDown so it
 * does not carry into other tests.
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
import org.robolectric.annotation.Config
import android.view.View
import stubserver.AppRun

/** Settings → account: the linked accounts (UserBindingCheck) and binding a number. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rSA") // a phone in Saudi Arabia, where the server offers binding a number
class BindPhoneTest {
    private val server = AccountTestSupport.server

    @Before fun setUp() = AccountTestSupport.prepare(server)
    @After fun tearDown() {
        LoginManager.signInToken = null
        AccountTestSupport.finish(server)
    }

    @Test
    fun aFacebookUserBindsANumberFromTheAccountScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java, AccountTestSupport.startApp()).setup().get()
        // The token set here is what the Facebook button signs in with. The account screen later
        // shows the same text as the Facebook name.
        LoginManager.signInToken = "fb-token-bind-phone"
        login.mBinding.btnLoginByFb.performClick()
        assertTrue(AppRun.idleUntil { AppServices.accountService.getLoginState().value == 1 })

        val account = AccountTestSupport.openAccountScreen()
        assertEquals("fb-token-bind-phone", account.binding.tvFbName.text.toString())
        // isFb is a string, so the flag is compared as "1".
        assertEquals("1", account.boundData!!.isFb)
        // The log-in's isWhiteCountry (KSA offers binding a number) keeps the phone row shown.
        assertEquals(View.VISIBLE, account.binding.tvPhone.visibility)
        val manage = AccountTestSupport.clickOpens(account.binding.tvPhone, AccountManagementActivity::class.java)
        val byPhone = AccountTestSupport.clickOpens(manage.binding.flItem1, LoginByPhoneActivity::class.java)
        // The phone screen must receive type 3 from the management row.
        assertEquals(3, byPhone.type)
        // The number sent is the selected country's code followed by the field: 966 and 1002223333
        // give 9661002223333.
        AppRun.idleUntil { byPhone.selectedCountry != null }
        byPhone.binding.editPhoneNumber.setText("1002223333")
        // The outbox size before the tap lets typeSentCode skip every earlier SMS.
        val before = server.state.smsOutbox().size
        // The button a user taps shows its word and is a finger high.
        assertTrue(with(byPhone.binding.btnNext) { isShown && text.isNotBlank() && height >= 40 * resources.displayMetrics.density })
        val code = AccountTestSupport.clickOpens(byPhone.binding.btnNext, VerificationCodeActivity::class.java)
        // The queue is cleared after the code screen is built, so the next start is the screen the
        // typed code leads to.
        AccountTestSupport.forgetStarted()
        AccountTestSupport.typeSentCode(server, code, "9661002223333", before)
        val toPwd = AccountTestSupport.nextStarted()!!
        assertEquals(PasswordActivity::class.java.name, toPwd.component?.className)
        val pwd = Robolectric.buildActivity(PasswordActivity::class.java, toPwd).setup().get()
        pwd.mBinding.editPwd.setText("secret2")
        pwd.mBinding.btnLogin.performClick()

        // Bus "13": the phone screens close and the account screen reloads the binding.
        assertTrue(AppRun.idleUntil { pwd.isFinishing && account.isVerified })
        assertTrue(manage.isFinishing)
        assertEquals("9661002223333", account.phoneNumber)
        // The bound number must belong, on the server, to the same user who is logged in.
        assertEquals(AppServices.accountService.getUserId(), server.state.userByPhone("9661002223333")!!.id)
    }
}
