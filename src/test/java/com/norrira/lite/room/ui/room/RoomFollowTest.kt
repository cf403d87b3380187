package com.norrira.lite.room.ui.room

import android.view.View
import com.norrira.lite.R
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomTestSetup
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.AppRun
import stubserver.MainCalls
import stubserver.RoomCalls

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class],
    instrumentedPackages = ["com.app.base.base.activity"])
class RoomFollowTest {

    private val run = AppRun()

    @Before
    fun setUp() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun tearDown() {
        RoomCalls.of(run.server).stop()
        run.stop()
    }

    @Test
    fun theTopHeartFollowsTheRoomAndTheMainListsKnowIt() {
        val owner = run.server.registerUser("201000000061", "secret1")
        val guest = AppRun.logIn(run.server, "201000000062")
        val room = RoomCalls.of(run.server).createRoom(owner, "Follow me", null)
        val activity = RoomTestSetup.openRoom(room.id)
        val state = RoomStateService.instance
        // Waiting for false first ensures that the later true comes from the tap and not from the
        // room info loading.
        RoomTestSetup.waitFor("the room info: not followed") { state.likeJoinLiveData().value == false }

        // BarFollow; its success turns the heart into the join button.
        activity.findViewById<View>(R.id.ivRoomTopLikeJoin).performClick()
        RoomTestSetup.waitFor("the followed heart") { state.likeJoinLiveData().value == true }
        // The server's main room record lists the guest as a follower.
        assertTrue(guest.id in MainCalls.of(run.server).room(room.id.toString())!!.followers)
    }
}
