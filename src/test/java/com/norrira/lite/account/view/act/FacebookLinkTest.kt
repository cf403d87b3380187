/*
 * Takes a phone account through linking Facebook and then unlinking it from the account screen.
 * The token placed in LoginManager.signInToken is sent by both the link and the later sign-in, and
 * it is read back from the bound data and the name row. Unlinking runs through
 * AccountManagementActivity, whose RESULT_OK is handed back to the account screen by hand with
 * receiveResult. The last step signs in with the freed token to show that it now maps to a
 * different user.
 */
package com.norrira.lite.account.view.act

import android.app.Activity
import android.view.View
import app.account.AppServices
import app.res.ResourceIds
import com.facebook.login.LoginManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun

/** The account screen's Facebook row: linking a Facebook account (UserBindingAccount with its
 *  token) and unlinking it after a new sign-in (UserUnBindingThirdAccount). */
@RunWith(RobolectricTestRunner::class)
class FacebookLinkTest {
    private val server = AccountTestSupport.server

    @Before fun setUp() = AccountTestSupport.prepare(server)
    @After fun tearDown() {
        LoginManager.signInToken = null
        AccountTestSupport.finish(server)
    }

    @Test
    fun aPhoneAccountLinksFacebookFromTheAccountScreenAndUnlinksIt() {
        AccountTestSupport.startApp()
        val me = AppRun.logIn(server, "9661006667777").id

        // The rows show the binding: the number, and no Facebook account. The Facebook row signs
        // in to Facebook and links that account.
        val account = AccountTestSupport.openAccountScreen()
        // The phone row shows the number the server stores, with a leading plus.
        assertEquals("+" + server.state.userById(me).phone, account.binding.tvPhoneNumber.text.toString())
        assertEquals(View.GONE, account.binding.tvFbName.visibility)
        LoginManager.signInToken = "fb-token-new"
        account.binding.tvFacebook.performClick()
        // Waiting on getAccount(4) returning the token covers both the asynchronous link and the
        // reload of the binding that follows it.
        assertTrue(AppRun.idleUntil { account.boundData?.getAccount(4) == "fb-token-new" })
        assertEquals("1", account.boundData!!.isFb)
        // With the account linked, the Facebook name row shows the token's text.
        assertEquals("fb-token-new", account.binding.tvFbName.text.toString())

        // Linked, the row opens the Facebook screen; Unbind asks, then signs in again.
        val account2 = AccountTestSupport.openAccountScreen()
        val manage = AccountTestSupport.clickOpens(account2.binding.tvFacebook, AccountManagementActivity::class.java)
        // A linked row opens the management screen in mode 1.
        assertEquals(1, manage.mode)
        manage.binding.flItem1.performClick()
        AppRun.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.tvDialogConfirm).performClick()
        // Confirming the dialog runs the unlink, and the screen finishes with RESULT_OK once the
        // unlink is done.
        assertTrue(AppRun.idleUntil { manage.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(manage).resultCode)

        // Delivers the result to the account screen, using the recorded for-result intent or, when
        // none was recorded, an empty Intent.
        shadowOf(account2).receiveResult(shadowOf(account2).nextStartedActivityForResult?.intent
            ?: android.content.Intent(), Activity.RESULT_OK, null)
        // isFb turning "0" shows that the account screen loaded its binding again after the
        // result.
        assertTrue(AppRun.idleUntil { account2.boundData?.isFb == "0" })
        // The unlinked Facebook account now signs in as a new user.
        LoginManager.signInToken = "fb-token-new"
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        again.mBinding.btnLoginByFb.performClick()
        // Both conditions are needed: state 1 alone could still belong to the earlier session of
        // the phone account.
        assertTrue(AppRun.idleUntil { AppServices.accountService.getUserId() != me && AppServices.accountService.getLoginState().value == 1 })
        assertNotEquals(me, AppServices.accountService.getUserId())
    }
}
