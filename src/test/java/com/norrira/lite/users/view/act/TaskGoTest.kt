/*
 * Checks that a task still to do sends the user into a room when its go button is tapped. An owner
 * and a room are registered on StubServer, then the test opens the Me tab and its tasks row. It
 * taps go on the first task whose state is 0. The started intent must carry the room's id and the
 * room link's address. Teardown stops the room calls before the shared UsersTestSupport cleanup.
 */
package com.norrira.lite.users.view.act

import android.view.View
import android.widget.Button
import app.res3.ViewIds
import app.resources.ResourceIds
import app.users.UsersTestSupport
import com.norrira.lite.app_base.model.RoomLoginModel
import com.norrira.lite.app_base.model.TaskModel
import com.norrira.lite.main.view.act.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.AppRun
import stubserver.MainCalls
import stubserver.RoomCalls
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class TaskGoTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() {
        // The room link is stopped first, then the shared server teardown runs.
        RoomCalls.of(server).stop()
        UsersTestSupport.finish(server)
    }

    @Test(timeout = 120000)
    fun goOnATaskToDoEntersTheRoomTaskBarNames() {
        AppRun.logIn(server, "201001234567")
        val owner = server.registerUser("201009999999", "owner1")
        val room = MainCalls.of(server).createRoom(owner.id, "Task Hall", "EG", "1")
        val app = RuntimeEnvironment.getApplication()
        // nextStartedActivity removes one intent per call, so the loop ends only once the queue is
        // empty.
        while (shadowOf(app).nextStartedActivity != null) Unit // the start's own screens
        // Me, then its tasks row.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(ViewIds.tabMe).performClick()
        AppRun.idleUntil { main.findViewById<View>(com.norrira.lite.R.id.itemEarnGolds)?.isShown == true }
        main.findViewById<View>(com.norrira.lite.R.id.itemEarnGolds).performClick()
        val screen = Robolectric.buildActivity(TaskListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppRun.idleUntil { screen.adapter.data.isNotEmpty() }

        // indexOfFirst returns -1 if no task has state 0; the holder lookup then finds nothing and
        // the !! throws.
        val toDo = screen.adapter.data.indexOfFirst { (it as TaskModel.TaskInfo).state == 0 }
        val list = screen.binding.tasksRecycler
        // A layout 1080 by 20000 pixels makes the RecyclerView bind a holder for every row, so
        // findViewHolderForAdapterPosition does not return null for a row further down.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        shadowOf(app).clearNextStartedActivities()
        // Adapter positions count the header views, so the header count is added to the index in
        // data.
        list.findViewHolderForAdapterPosition(screen.adapter.headerLayoutCount + toDo)!!
            .itemView.findViewById<Button>(ResourceIds.bt_go).performClick()
        // TaskBar names the room with the room link's address, and the room screen opens on it.
        AppRun.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The room screen gets a RoomLoginModel under "room"; the !! fails the test if it is
        // missing.
        val entered = shadowOf(app).nextStartedActivity.getParcelableExtra<RoomLoginModel>("room")!!
        assertEquals(room.id.toLong(), entered.id)
        // The address is compared as "ip:port" built from the model's two fields.
        assertEquals(RoomCalls.of(server).link().address(), "${entered.ip}:${entered.port}")
    }
}
