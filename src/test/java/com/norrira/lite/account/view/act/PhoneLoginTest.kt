/*
 * Runs the phone log-in from the log-in screen to the main screen. It chooses phone log-in, types
 * a registered number on LoginByPhoneActivity, which opens PasswordActivity, and then types the
 * right password. The user is registered only after the phone screen has chosen its country, so
 * the stored number matches whatever country code it picked.
 */
package com.norrira.lite.account.view.act

import stubserver.AppRun

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.account.AppServices
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {
    private val server = AccountTestSupport.server

    @Before fun setUp() = AccountTestSupport.prepare(server)
    @After fun tearDown() = AccountTestSupport.finish(server)

    @Test
    fun aRegisteredUserLogsInByPhoneAndPasswordAndReachesTheMainScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java, AccountTestSupport.startApp()).setup().get()
        login.mBinding.btnLoginByPhone.performClick()
        // LoginActivity starts the phone screen for a result, so the intent is read from
        // nextStartedActivityForResult and not from nextStarted.
        val toPhone = shadowOf(login).nextStartedActivityForResult.intent
        assertEquals(LoginByPhoneActivity::class.java.name, toPhone.component?.className)

        val phoneScreen = Robolectric.buildActivity(LoginByPhoneActivity::class.java, toPhone).setup().get()
        // The country is set asynchronously, and it is needed both for registering the user and
        // for the check the Next button runs.
        AppRun.idleUntil { phoneScreen.selectedCountry != null }
        val country = phoneScreen.selectedCountry!!
        // The country's code is put before the local number, so the number the screen checks is
        // the one the server holds.
        server.registerUser(country.countryCode + "1001234567", "secret1")
        phoneScreen.binding.editPhoneNumber.setText("1001234567")
        AccountTestSupport.forgetStarted()
        phoneScreen.binding.btnNext.performClick()
        // For a registered number, Next goes to the password step; an unregistered number would
        // lead elsewhere.
        val toPassword = AccountTestSupport.nextStarted()
        assertNotNull(toPassword)
        assertEquals(PasswordActivity::class.java.name, toPassword!!.component?.className)

        val pwdScreen = Robolectric.buildActivity(PasswordActivity::class.java, toPassword).setup().get()
        pwdScreen.mBinding.editPwd.setText("secret1")
        AccountTestSupport.forgetStarted()
        pwdScreen.mBinding.btnLogin.performClick()
        val toMain = AccountTestSupport.nextStarted()
        assertNotNull(toMain)
        assertEquals("com.norrira.lite.main.view.act.MainActivity", toMain!!.component?.className)
        assertEquals(1, AppServices.accountService.getLoginState().value)
    }
}
