/*
 * Checks two refused Facebook operations end to end. A raw OkHttp call to FbLogin first makes
 * "fb-token-other" belong to another user. The phone account then tries to link that token. Later,
 * a Facebook account that has a number set directly in the server state tries to unlink while
 * signing in with that same token. LoginManager.signInToken decides which token each sign-in hands
 * back, so it is set before every click and cleared in tearDown.
 */
package com.norrira.lite.account.view.act

import android.view.View
import app.account.AppServices
import app.res.ResourceIds
import com.facebook.login.LoginManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.AppRun

/** A Facebook account another user holds is not linked (1011), and unlinking with a sign-in to
 *  another Facebook account is refused (1002): the link stays and the screen stays open. */
@RunWith(RobolectricTestRunner::class)
class FacebookLinkErrorsTest {
    private val server = AccountTestSupport.server

    @Before fun setUp() = AccountTestSupport.prepare(server)
    @After fun tearDown() {
        // signInToken is static, so clearing it before finish keeps the token from carrying over
        // into the next test.
        LoginManager.signInToken = null
        AccountTestSupport.finish(server)
    }

    @Test
    fun anotherUsersFacebookAccountIsNeitherLinkedNorUnlinked() {
        // Someone else signed in with Facebook before (FbLogin).
        OkHttpClient().newCall(Request.Builder()
            .url(server.baseUrl() + "/WebServers/User/FbLogin?accesstoken=fb-token-other&deviceid=d1&country=SA")
            .build()).execute().close()
        val startScreen = AccountTestSupport.startApp()
        val me = AppRun.logIn(server, "9661007772222").id

        // A phone account's Facebook row tries to link it.
        val account = AccountTestSupport.openAccountScreen()
        // Keeps the current binding object so the wait below can spot a reload by identity.
        val loaded = account.boundData
        LoginManager.signInToken = "fb-token-other"
        account.binding.tvFacebook.performClick()
        // The refused link reloads the binding, which is unchanged.
        assertTrue(AppRun.idleUntil { account.boundData !== loaded })
        assertEquals("0", account.boundData!!.isFb)

        // A Facebook account with a number bound: unlinking with another sign-in is refused.
        val login = Robolectric.buildActivity(LoginActivity::class.java, startScreen).setup().get()
        LoginManager.signInToken = "fb-token-mine"
        login.mBinding.btnLoginByFb.performClick()
        // Also requiring a different user id makes sure state 1 belongs to the new Facebook user
        // and not to the phone user who is still logged in.
        assertTrue(AppRun.idleUntil { AppServices.accountService.getLoginState().value == 1 && AppServices.accountService.getUserId() != me })
        // Gives the new Facebook user a phone number directly in the server state, which is the
        // case the class comment describes.
        server.state.setPhone(server.state.userById(AppServices.accountService.getUserId()), "9661007771111")
        LoginManager.signInToken = "fb-token-other"
        val account2 = AccountTestSupport.openAccountScreen()
        val manage = AccountTestSupport.clickOpens(account2.binding.tvFacebook, AccountManagementActivity::class.java)
        manage.binding.flItem1.performClick()
        AppRun.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.tvDialogConfirm).performClick()
        // The refusal appears as the server's text in a toast, and the management screen is not
        // finishing.
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "The account or the password is wrong" })
        assertFalse(manage.isFinishing)
        // A freshly built AccountActivity loads the binding again from the server; isFb still
        // being "1" shows that the link survived.
        assertEquals("1", Robolectric.buildActivity(AccountActivity::class.java).setup().get()
            .also { a -> AppRun.idleUntil { a.boundData != null } }.boundData!!.isFb)
    }
}
