/*
 * Checks a new user's first log-in. Signing in with a token unknown to the server creates the
 * account. The main screen then shows a welcome dialog stating 50, and the server must hold 50
 * crystals for the user. The dialog's confirm button opens a room activity for the only room. The
 * test creates that room first, and the log-in screen is built from the intent that the start
 * screen recorded. Teardown resets the static sign-in token so that later tests start without it.
 */
package app.main.handlers

import android.widget.TextView
import app.res3.ViewIds
import com.norrira.lite.app_base.model.RoomLoginModel
import com.facebook.login.LoginManager
import com.norrira.lite.account.view.act.LoginActivity
import com.norrira.lite.main.MainTestSupport
import com.norrira.lite.main.view.act.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.MainCalls
import stubserver.ShopCalls

@RunWith(RobolectricTestRunner::class)
class WelcomeRewardTest {
    private val support = MainTestSupport()

    @Before fun setUp() = support.start()
    @After fun tearDown() {
        // signInToken is static on LoginManager, so it is cleared to keep it out of later tests.
        LoginManager.signInToken = null
        support.stop()
    }

    @Test(timeout = 120000)
    fun aNewUsersFirstLogInShowsTheWelcomeRewardAndItsConfirmOpensARandomRoom() {
        val owner = support.server.registerUser("201009999999", "owner1")
        // The only room on the server, so the room that the confirm opens must be this one.
        val room = MainCalls.of(support.server).createRoom(owner.id, "Lobby", "EG", "1")
        // StartActivity opened the log-in screen; a Facebook account new to the server signs up.
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            shadowOf(support.run.app).nextStartedActivity).setup().get()
        // A token the server has not seen before, so this log-in signs up a new account.
        LoginManager.signInToken = "fb-token-of-a-new-user"
        login.mBinding.btnLoginByFb.performClick()
        // nextScreen returns the intent the log-in screen started, and the main screen is then
        // built from that same intent.
        val toMain = support.nextScreen(login)
        assertEquals(MainActivity::class.java.name, toMain.component?.className)
        // The room list's tip for a new user loops its animation without end, which Robolectric's
        // looper would run for ever: the tip counts as seen, as its own cancel leaves it.
        app.main.MainRoute.INSTANCE.Preference(keys.PrefKeys.key("guide", app.account.AppServices.accountService.getUserId()), true).value = false
        // Built only after the guide preference is cleared, so the looping tip never starts.
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()

        // WelcomeDialog shows through its ComponentDialog.
        support.waitFor { ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(ViewIds.tv_welcome_reward) != null } }
        // The same search as the wait above, this time keeping the dialog itself.
        val dialog = ShadowDialog.getShownDialogs().first { it.findViewById<TextView>(ViewIds.tv_welcome_reward) != null }
        val reward = dialog.findViewById<TextView>(ViewIds.tv_welcome_reward).text.toString()
        // The reward text is passed as the message, so a failure prints what the dialog actually
        // said.
        assertTrue(reward, reward.contains("50"))
        val userId = app.account.AppServices.accountService.getUserId()
        // The balance is also checked on the server, not only in the dialog's text.
        assertEquals(50L, ShopCalls.of(support.server).crystals(userId))

        // The Room tab's pager lays out its pages, as on a device.
        support.roomTab(main).vpRoomFragment.currentItem = 0
        // Clicked after the Room tab's pager has selected page 0 and laid out its pages.
        dialog.findViewById<android.view.View>(ViewIds.btn_welcome_yes).performClick()
        val next = support.nextScreen(main)
        // Only the ending of the class name is checked.
        assertTrue(next.component!!.className.endsWith("RoomActivity"))
        // The room passed to the room screen must be the one created at the start.
        assertEquals(room.id.toLong(), next.getParcelableExtra<RoomLoginModel>("room")!!.id)
    }
}
