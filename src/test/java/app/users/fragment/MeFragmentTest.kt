package app.users.fragment

import stubserver.AppRun

import android.content.Intent
import android.os.Looper
import android.view.View
import app.account.AppServices
import app.res3.ViewIds
import app.resources.ResourceIds
import app.users.UsersTestSupport
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.users.view.act.UserInfoEditActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test(timeout = 120000)
    fun theMeTabShowsTheProfileAndTheUserIdStaysForTheNextRequest() {
        val user = AppRun.logIn(server, "201001234567")
        user.nickname = "Mona"
        user.isPrettyId = 1
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) Unit // the start's own screens
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(ViewIds.tabMe).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val me = main.supportFragmentManager.findFragmentByTag("Me") as MeFragment

        // The tab reloads the user's info (UserInformation); the log-in stays.
        assertTrue(AppRun.idleUntil { me.mBinding.tvName.text.toString() == "Mona" })
        assertEquals("ID:${user.id}", me.mBinding.tvId.text.toString())
        // A special ID (isprettypara 1) carries its icon, at the end of the line (right, left to right).
        assertTrue(me.mBinding.tvId.compoundDrawables[2] != null)
        assertEquals(user.id, AppServices.accountService.getUserId())

        // A request that sends the user id: the profile edit (UserInformationEdit) is taken.
        val edit = Robolectric.buildActivity(UserInfoEditActivity::class.java,
            Intent(app, UserInfoEditActivity::class.java)).setup().get()
        edit.mBinding.editName.setText("Nadia")
        edit.mBinding.tvEditSave.performClick()
        assertTrue(AppRun.idleUntil { edit.isFinishing })
        assertEquals("Nadia", user.nickname)
        // The level UserInformation computes: a user who sent no gifts is at level 1.
        assertEquals("LV.1", me.mBinding.tvLv.text.toString())

        // The FAQ row opens the page the server names (FeedbackUrl) in the web screen.
        me.mBinding.itemList.findViewById<View>(ResourceIds.itemFeedback).performClick()
        assertTrue(AppRun.idleUntil {
            shadowOf(main).nextStartedActivity?.component?.className == WebActivity::class.java.name })
    }
}
