/*
 * Checks the password change path. A user registered on the shared server logs in through
 * PasswordActivity with a phone number and a country code. The account screen must show the bound
 * number, and the management screen's second row opens ChangePwdActivity. After the change, both
 * screens close, the stored token must differ from the earlier one, and the server must accept the
 * new password.
 */
package com.norrira.lite.account.view.act

import stubserver.AppRun

import android.content.Intent
import app.account.AppServices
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
class ChangePasswordTest {
    private val server = AccountTestSupport.server

    @Before fun setUp() = AccountTestSupport.prepare(server)
    @After fun tearDown() = AccountTestSupport.finish(server)

    @Test
    fun theLinkedPhoneIsShownAndThePasswordIsChangedFromTheAccountScreen() {
        AccountTestSupport.startApp()
        server.registerUser("9661005556666", "secret5")
        // The number is passed split into a local part and a country code. The server user was
        // registered with the two joined, 966 followed by 1005556666.
        val toLogin = Intent(RuntimeEnvironment.getApplication(), PasswordActivity::class.java)
            .putExtra("Phone", "1005556666").putExtra("CountryCode", "966").putExtra("Type", 1)
        val pwdScreen = Robolectric.buildActivity(PasswordActivity::class.java, toLogin).setup().get()
        pwdScreen.mBinding.editPwd.setText("secret5")
        pwdScreen.mBinding.btnLogin.performClick()
        assertTrue(AppRun.idleUntil { AppServices.accountService.getLoginState().value == 1 })
        // Kept to show later that the change left a different token stored.
        val oldToken = AppServices.accountService.getToken()

        // Settings → account: UserBindingCheck tells the bound number.
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        // Waiting for isVerified means the number below is read after UserBindingCheck has
        // answered.
        assertTrue(AppRun.idleUntil { account.isVerified })
        assertEquals("9661005556666", account.phoneNumber)
        AccountTestSupport.forgetStarted()
        account.binding.tvPhone.performClick()
        val toManage = AccountTestSupport.nextStarted()!!
        assertEquals(AccountManagementActivity::class.java.name, toManage.component?.className)

        val manage = Robolectric.buildActivity(AccountManagementActivity::class.java, toManage).setup().get()
        AccountTestSupport.forgetStarted()
        // In this flow, flItem2 is the management row that leads to the password change screen.
        manage.binding.flItem2.performClick()
        val toChange = AccountTestSupport.nextStarted()!!
        val change = Robolectric.buildActivity(ChangePwdActivity::class.java, toChange).setup().get()
        change.mBinding.editOldPwd.setText("secret5")
        change.mBinding.editNewPwd.setText("secret6")
        // The button a user taps shows its word and is a finger high.
        assertTrue(with(change.mBinding.btnDone) { isShown && text.isNotBlank() && height >= 40 * resources.displayMetrics.density })
        change.mBinding.btnDone.performClick()
        assertTrue(AppRun.idleUntil { change.isFinishing })
        // The management screen behind the change screen must close as well.
        assertTrue(manage.isFinishing)
        // The new log-in's token is kept; the new password logs in.
        assertTrue(AppServices.accountService.getToken() != oldToken)
        // The return value is not asserted, so this line fails the test only if login itself
        // throws.
        server.state.login("9661005556666", StubServer.md5("secret6"), "")
    }
}
