/*
 * Wears a badge the user has earned, going from the badge page through the wear screen. A gift
 * record gives the badge page something to list. The wear button starts WearBadgeActivity, and its
 * first slot opens a dialog of earned badges. Picking the first one must set the medal in the app
 * and on the server, fill one slot and load its picture.
 */
package com.norrira.lite.users.view.act

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account.AppServices
import app.resources.ResourceIds
import app.users.UsersTestSupport
import com.chad.library.adapter.base.BaseQuickAdapter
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
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.StubServer
import stubserver.UserProfileCalls

@RunWith(RobolectricTestRunner::class)
class WearBadgeActivityTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test(timeout = 60000)
    fun anEarnedBadgeIsWornFromTheBadgePagesWearScreen() {
        val me = AppRun.logIn(server, "201001234567")
        // The gift is recorded before the badge page opens, so its lists load with it.
        UserProfileCalls.of(server).recordGift(me.id, 7, "Rose", 3)
        val intent = Intent(RuntimeEnvironment.getApplication(), BadgeActivity::class.java)
            .putExtra("userId", me.id).putExtra("Badge", "")
        val badges = Robolectric.buildActivity(BadgeActivity::class.java, intent).setup().get()
        assertTrue(AppRun.idleUntil { badges.achievementRvAdapter.data.isNotEmpty() })

        // The button a user taps shows its word and is a finger high.
        assertTrue(with(badges.mBinding.tvWearBadge) { isShown && text.isNotBlank() && height >= 40 * resources.displayMetrics.density })
        badges.mBinding.tvWearBadge.performClick()
        // The wear screen is built from the intent the button started.
        val wearIntent = shadowOf(badges).nextStartedActivity
        val wear = Robolectric.buildActivity(WearBadgeActivity::class.java, wearIntent).setup().get()
        // The first slot asks for the badges earned (UserMedalGetList) and offers them in a dialog.
        wear.mBinding.wearBadgeHeader.ivWearBadge1.performClick()
        assertTrue(AppRun.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(ResourceIds.rvDialogWearBadge)
        // The dialog's list is reached through its RecyclerView; its adapter is a
        // BaseQuickAdapter.
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        assertTrue(AppRun.idleUntil { adapter.data.isNotEmpty() })
        // A plain View stands for the tapped row; the listener gets position 0, the first badge.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(wear), 0)

        // An achievement (type 0), named in its slot from the badge page's list.
        assertTrue(AppRun.idleUntil { AppServices.accountService.getMedal().value == "0_1_1" })
        // The server's HeInformation for the user must carry the same medal string the app holds.
        assertEquals("0_1_1", UsersTestSupport.heInformation(server, me.id)["medal"].asString)
        assertEquals(1, wear.badges.size)
        assertEquals("Gift star", wear.mBinding.wearBadgeHeader.tvWearBadge1.text.toString())
        // Its slot shows the badge's picture from the file host.
        assertTrue(AppRun.idleUntil { wear.mBinding.wearBadgeHeader.ivWearBadge1.drawable != null })
    }
}
