/*
 * Covers claiming a finished task's reward and the daily sign-in on the task list. The screen is
 * opened by its ARouter route and the test waits for tasks to load. It claims task 22 and checks
 * the crystals on the server and the animated number. It then opens the check-in dialog from the
 * header, signs in, and waits for the header icon to switch to its signed picture.
 */
package com.norrira.lite.users.view.act

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.users.UsersTestSupport
import com.alibaba.android.arouter.launcher.ARouter
import com.norrira.lite.app_base.model.TaskModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.ShopCalls
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class TaskListTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test(timeout = 120000)
    fun theDailySignInAndTheRewardOfADoneTask() {
        val user = AppRun.logIn(server, "201001234567")
        val app = RuntimeEnvironment.getApplication()
        // The Me tab's "Tasks" row opens the route.
        ARouter.getInstance().build("/users/task_list_act").navigation(app)
        // The route's navigation queued the intent on the application, and the activity is built
        // from it.
        val screen = Robolectric.buildActivity(TaskListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = screen.binding.tasksRecycler
        AppRun.idleUntil { screen.adapter.data.isNotEmpty() }

        // TaskList: the phone the user signed up with completes "bind a phone" (22), ready to claim.
        val bindPhone = screen.adapter.data.map { it as TaskModel.TaskInfo }.first { it.taskId == 22 }
        // State 1 is the ready-to-claim state this test relies on.
        assertEquals(1, bindPhone.state)
        // A tall layout binds a holder for the row, whatever its position.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        val row = list.findViewHolderForAdapterPosition(screen.adapter.headerLayoutCount + screen.adapter.data.indexOf(bindPhone))!!
        val get = row.itemView.findViewById<Button>(ResourceIds.bt_go)
        get.performClick()
        // The claim is finished once the button turns disabled; the crystal check follows that
        // wait.
        AppRun.idleUntil { !get.isEnabled }
        // The claim credits 50 crystals to a balance that started at zero.
        assertEquals(50L, ShopCalls.of(server).crystals(user.id))
        // The header's animated number shows the same 50.
        assertEquals("50", screen.binding.animNumText.text.toString())

        // The header's sign-in opens the clock-in dialog; its button signs in for today (SignIn).
        screen.signedView.rootView.findViewById<View>(ResourceIds.iv_check_in).performClick()
        // loader holds the dialog the tap opened; the !! fails the test if none was shown.
        val dialog = screen.loader!!
        // signedCount stays -1 until the server's sign-in data has arrived.
        AppRun.idleUntil { dialog.signedCount != -1 }
        dialog.tvSignIn.performClick()
        // Waits for the header icon to be rebuilt from the signed drawable, which shadowOf reports
        // through createdFromResId.
        AppRun.idleUntil { shadowOf(screen.signedView.drawable).createdFromResId == DrawableIds.users_task_signed }
        assertEquals(DrawableIds.users_task_signed, shadowOf(screen.signedView.drawable).createdFromResId)
        assertFalse(dialog.tvSignIn.isEnabled)
    }
}
