/*
 * Taps the Facebook button on the log-in screen with a token no user owns yet, then checks three
 * things. MainActivity is started, the login state is 1, and the server knows the logged-in id.
 * The token is set in LoginManager.signInToken just before the click and cleared in tearDown so
 * that other tests don't inherit it.
 */
package com.norrira.lite.account.view.act

import app.account.AppServices
import com.facebook.login.LoginManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FacebookLoginTest {
    private val server = AccountTestSupport.server

    @Before fun setUp() = AccountTestSupport.prepare(server)
    @After fun tearDown() {
        LoginManager.signInToken = null
        AccountTestSupport.finish(server)
    }

    @Test
    fun theFacebookButtonLogsInWithTheSignInTokenAndReachesTheMainScreen() {
        // startApp returns the intent the app opened with, and that intent builds the log-in
        // screen here.
        val login = Robolectric.buildActivity(LoginActivity::class.java, AccountTestSupport.startApp()).setup().get()
        // The Facebook sign-in stand-in hands back this token.
        LoginManager.signInToken = "fb-token-of-a-new-user"
        AccountTestSupport.forgetStarted()
        login.mBinding.btnLoginByFb.performClick()
        val toMain = AccountTestSupport.nextStarted()!!
        assertEquals("com.norrira.lite.main.view.act.MainActivity", toMain.component?.className)
        assertEquals(1, AppServices.accountService.getLoginState().value)
        // A non-null user shows that the server created an account for the new token.
        assertTrue(server.state.userById(AppServices.accountService.getUserId()) != null)
    }
}
