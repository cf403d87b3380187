/*
 * Checks deleting an account that has no number bound. From the account screen, a dialog, a reason
 * screen and a confirmation dialog lead to DeleteAccountCheckActivity, which checks the Facebook
 * account again. LoginManager.signInToken decides which account each check sees, so changing it
 * between taps produces the refused case and the accepted case. The token is cleared in tearDown.
 */
package com.norrira.lite.account.view.act

import android.view.View
import app.account.AppServices
import app.res.ResourceIds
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.AppRun

/** Deleting an account with no number bound: the Facebook check (VerifyThirdAccount) instead of
 *  the SMS code; another Facebook account is refused, the linked one goes on to the confirmation. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountByFacebookTest {
    private val server = AccountTestSupport.server

    @Before fun setUp() = AccountTestSupport.prepare(server)
    @After fun tearDown() {
        LoginManager.signInToken = null
        AccountTestSupport.finish(server)
    }

    private fun clickDialog(id: Int) {
        // The test waits until a dialog is showing, then clicks by id in the latest one. An id
        // missing from that dialog's layout gives null, and the click throws.
        AppRun.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    }

    @Test
    fun theFacebookCheckRefusesAnotherAccountAndPassesTheLinkedOne() {
        val login = Robolectric.buildActivity(LoginActivity::class.java, AccountTestSupport.startApp()).setup().get()
        LoginManager.signInToken = "fb-token-to-delete"
        login.mBinding.btnLoginByFb.performClick()
        assertTrue(AppRun.idleUntil { AppServices.accountService.getLoginState().value == 1 })

        val account = AccountTestSupport.openAccountScreen()
        account.binding.tvDeleteAccount.performClick()
        // The queue is cleared before the dialog choice, so the next start is the screen that
        // choice opens.
        AccountTestSupport.forgetStarted()
        clickDialog(ResourceIds.tvDialogRefuse)
        val toReason = AccountTestSupport.nextStarted()!!
        val reason = Robolectric.buildActivity(DeleteAccountReasonActivity::class.java, toReason).setup().get()
        // Checking selectReason12 must map to selectedIndex 5, the value later passed on as
        // DELETE_REASON_TYPE.
        reason.binding.selectRadioGroup.check(reason.binding.selectReason12.id)
        assertEquals(5, reason.selectedIndex)
        reason.binding.deleteAccountNextText.performClick()
        AccountTestSupport.forgetStarted()
        clickDialog(ResourceIds.tvDialogConfirm)
        val toCheck = AccountTestSupport.nextStarted()!!
        assertEquals(DeleteAccountCheckActivity::class.java.name, toCheck.component?.className)
        val check = Robolectric.buildActivity(DeleteAccountCheckActivity::class.java, toCheck).setup().get()
        // The check screen shows the linked account's name, which here is the sign-in token.
        assertEquals("fb-token-to-delete", check.binding.tvFacebookName.text.toString())

        // Another Facebook account: 1002, the screen stays.
        LoginManager.signInToken = "fb-token-of-someone-else"
        AccountTestSupport.forgetStarted()
        // The tap signs in with whichever token is set at that moment.
        check.binding.tvDeleteAccountNext.performClick()
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "The account or the password is wrong" })
        assertFalse(check.isFinishing)

        // The linked one: on to the confirmation, with the reason.
        Thread.sleep(600)
        LoginManager.signInToken = "fb-token-to-delete"
        check.binding.tvDeleteAccountNext.performClick()
        val toSubmit = AccountTestSupport.nextStarted()!!
        assertEquals(DeleteAccountSubmitActivity::class.java.name, toSubmit.component?.className)
        // The reason index 5 chosen earlier travels in the Intent. The 0 is only the default for a
        // missing extra.
        assertEquals(5, toSubmit.getIntExtra("DELETE_REASON_TYPE", 0))
        // The check screen closes once it moves on to the confirmation.
        assertTrue(check.isFinishing)
    }
}
