/*
 * Has a member leave a room through the room-info page, then checks the change on the server and
 * in the page. The member is logged in, added to the room's members set and joined through the
 * feature calls, and the room is opened. Once the app state shows the member role, the test clicks
 * through to the info page and two dialogs. It then waits for the guest role, for the member to be
 * gone from the server's set, and for the page's count to read 1.
 */
package com.norrira.lite.room.ui

import android.view.View
import com.norrira.lite.R
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.room.ShadowCocos2dxBaseActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.RoomCalls
import stubserver.RoomFeatureCalls

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class],
    instrumentedPackages = ["com.app.base.base.activity"])
class RoomUnJoinTest {

    private val run = AppRun()

    @Before
    fun setUp() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun tearDown() {
        RoomCalls.of(run.server).stop()
        // The room link is stopped while its server is still up.
        run.stop()
    }

    @Test
    fun aMemberLeavesTheMembershipFromTheRoomInfoPage() {
        // The owner is only registered; the member is the one logged in, so the app acts as the
        // member.
        val owner = run.server.registerUser("201000000101", "secret1")
        val member = AppRun.logIn(run.server, "201000000102")
        val room = RoomCalls.of(run.server).createRoom(owner, "Leave me", null)
        // Added to the room's members set directly, which is the set the final check reads.
        room.members.add(member.id)
        RoomFeatureCalls.of(run.server).join(room.id, member.id, 3)
        val activity = RoomTestSetup.openRoom(room.id)
        val state = RoomStateService.instance
        // The leave flow starts only after the app state shows the member role.
        RoomTestSetup.waitFor("the member's role") { state.userRole.value == RoomIdentity.ROOM_MEMBER }

        // The room's top-left opens the room-info page; its unjoin row opens UnJoinDialog.
        activity.findViewById<View>(R.id.llRoomTopLeft).performClick()
        // Built from the intent that the top-left click recorded on the room activity.
        val info = Robolectric.buildActivity(RoomInfoActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        info.findViewById<View>(R.id.tvRoomUnJoin).performClick()
        // The first dialog's unjoin choice opens the confirm dialog, which then becomes the latest
        // one.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUnJoin).performClick()
        // The confirm dialog's OK sends 10022 about the member himself.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogConfirm).performClick()
        RoomTestSetup.waitFor("the guest again (10022)") { state.userRole.value == RoomIdentity.ROOM_GUEST }
        // The server's members set no longer holds the member.
        assertFalse(member.id in room.members)
        // The page's member count follows: the owner alone.
        RoomTestSetup.waitFor("the member count") { info.tvRoomMember.text.toString() == "1" }
        // Leaves the room before tearDown stops the room link.
        activity.exitRoom()
    }
}
