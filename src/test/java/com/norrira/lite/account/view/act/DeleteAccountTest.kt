/*
 * Drives the whole account deletion flow with Robolectric against the shared stub server, building
 * each screen from the intent the screen before it started. Each hop follows the same pattern:
 * forgetStarted, then a click, then nextStarted, so the assertions see only the intent that this
 * click fired. The crystals and the friend seeded at the start are what the confirmation screen
 * later counts. The closing password log-in checks that the cancellation stuck on the server.
 * prepare and finish, run around each test, handle setup and cleanup around the shared server
 * object.
 */
package com.norrira.lite.account.view.act

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ScrollView
import app.account.AppServices
import app.res.ResourceIds
import com.norrira.lite.main.view.act.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.ScreenReport
import stubserver.ShopCalls

/** Settings → account → delete: reason, the SMS code, the confirmation with the counts and the
 *  countdown, CancelAccount, logged out; the account's next log-in gets 1059. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    /**
     * Taken from AccountTestSupport, so every test class here works against the same server object
     * rather than one of its own.
     */
    private val server = AccountTestSupport.server

    @Before fun setUp() = AccountTestSupport.prepare(server)
    @After fun tearDown() = AccountTestSupport.finish(server)

    /**
     * Waits until the newest dialog is showing before looking up the view, because the dialog
     * opens only after pending work runs; without the wait, getLatestDialog could still be null or
     * an older dialog.
     */
    private fun clickDialog(id: Int) {
        AppRun.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    }

    @Test
    fun anAccountIsDeletedAfterTheCodeTheCountsAndTheCountdownAndLogsOut() {
        AccountTestSupport.startApp()
        val me = AppRun.logIn(server, "9661008889999")
        // The 1500 crystals and the single friend set up here are what the submit screen later
        // shows as "1,500" and "1".
        ShopCalls.of(server).addCrystals(me.id, 1500)
        // The friends map is keyed by user id and holds the set of friend ids; a second registered
        // user's id makes the set's size 1.
        server.state.friends[me.id] = mutableSetOf(server.registerUser("9661008889998", "secret1").id)

        val account = AccountTestSupport.openAccountScreen()
        account.binding.tvDeleteAccount.performClick()
        // Clears the recorded starts so that nextStarted returns what the dialog click opens, not
        // the earlier start of the account screen.
        AccountTestSupport.forgetStarted()
        clickDialog(ResourceIds.tvDialogRefuse)
        val toReason = AccountTestSupport.nextStarted()!!
        val reason = Robolectric.buildActivity(DeleteAccountReasonActivity::class.java, toReason).setup().get()
        // The reasons load asynchronously; waiting for a non-empty reason keeps the scroll and the
        // visibility checks from running on an empty group.
        AppRun.idleUntil { reason.reason.isNotEmpty() }
        // The last reason scrolls into the window; it and Next show their words, a finger high, on the window.
        (reason.binding.selectRadioGroup.parent as ScrollView).fullScroll(View.FOCUS_DOWN)
        val onWindow = Rect()
        // The 40 * density product turns 40 dp into pixels: at density 1.5 the row must be at
        // least 60 px tall on the window. getGlobalVisibleRect returns false when the view lies
        // wholly off the window.
        assertTrue(with(reason.binding.selectReason12) { getGlobalVisibleRect(onWindow) && text.isNotBlank() && onWindow.height() >= 40 * resources.displayMetrics.density })
        reason.binding.selectReason12.performClick()
        // The selected index 5 is carried on through the code screen and comes back as the submit
        // intent's DELETE_REASON_TYPE.
        assertEquals(5, reason.selectedIndex)
        assertTrue(with(reason.binding.deleteAccountNextText) { getGlobalVisibleRect(onWindow) && text.isNotBlank() && onWindow.height() >= 40 * resources.displayMetrics.density })
        reason.binding.deleteAccountNextText.performClick()
        // The outbox is counted before the code screen opens, so typeSentCode reads the message
        // sent after this point.
        val before = server.state.smsOutbox().size
        AccountTestSupport.forgetStarted()
        clickDialog(ResourceIds.tvDialogConfirm)
        val toCode = AccountTestSupport.nextStarted()!!
        // The code screen is told its purpose by the Type extra, and this flow expects 7.
        assertEquals(7, toCode.getIntExtra("Type", 0))
        val code = Robolectric.buildActivity(VerificationCodeActivity::class.java, toCode).setup().get()
        AccountTestSupport.forgetStarted()
        AccountTestSupport.typeSentCode(server, code, "9661008889999", before)
        val toSubmit = AccountTestSupport.nextStarted()!!
        assertEquals(5, toSubmit.getIntExtra("DELETE_REASON_TYPE", 0))
        val submit = Robolectric.buildActivity(DeleteAccountSubmitActivity::class.java, toSubmit).setup().get()

        // CancelConfirmation's counts: only what the account holds is shown.
        assertTrue(AppRun.idleUntil { submit.binding.crystalText.text.toString() == "1,500" })
        assertEquals(View.VISIBLE, submit.binding.llCrystal.visibility)
        assertEquals(View.GONE, submit.binding.llCoin.visibility)
        assertEquals("1", submit.binding.friendsText.text.toString())
        assertEquals("1", submit.binding.levelText.text.toString())
        // The confirm button waits out its 15 s countdown.
        assertFalse(submit.binding.account.isEnabled)
        // If the first wait ends false before the countdown runs out, the || starts a second wait;
        // the assertion below checks the final state.
        AppRun.idleUntil { submit.binding.account.isEnabled } || AppRun.idleUntil { submit.binding.account.isEnabled }
        assertTrue(submit.binding.account.isEnabled)

        submit.binding.account.performClick()
        clickDialog(ResourceIds.tvDialogConfirm)
        // The second confirmation names the account.
        assertTrue(AppRun.idleUntil { ScreenReport.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
            .contains("Delete the account ${me.id}?") })
        AccountTestSupport.forgetStarted()
        clickDialog(ResourceIds.tvDialogConfirm)
        val toMain = AccountTestSupport.nextStarted()!!
        // Deletion ends by starting MainActivity with logout set to true. Creating that activity
        // then starts LoginActivity, and the login state reaches 2.
        assertEquals(MainActivity::class.java.name, toMain.component?.className)
        assertTrue(toMain.getBooleanExtra("logout", false))
        Robolectric.buildActivity(MainActivity::class.java, toMain).create()
        assertEquals(LoginActivity::class.java.name, AccountTestSupport.nextStarted()!!.component?.className)
        assertTrue(AppRun.idleUntil { AppServices.accountService.getLoginState().value == 2 })

        // Logging in again meets the cancelled account (1059): the reactivation screen.
        val toLogin = Intent(RuntimeEnvironment.getApplication(), PasswordActivity::class.java)
            .putExtra("Phone", "1008889999").putExtra("CountryCode", "966").putExtra("Type", 1)
        // The intent holds the same number split into a country code and a local part, the form a
        // Type 1 password screen reads.
        val pwd = Robolectric.buildActivity(PasswordActivity::class.java, toLogin).setup().get()
        pwd.mBinding.editPwd.setText("secret1")
        AccountTestSupport.forgetStarted()
        pwd.mBinding.btnLogin.performClick()
        assertEquals(ReOpenAccountActivity::class.java.name, AccountTestSupport.nextStarted()!!.component?.className)
    }
}
