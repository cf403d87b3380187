/*
 * Shared helpers for the room UI tests: starting the app, setting a logged-in user, opening a room
 * screen with its service bound by hand, waiting on the main looper, and laying out a view.
 * openRoom stores its ServiceController in service, replacing the one from any earlier call.
 * waitFor turns an idleUntil timeout into a failure that names what was awaited.
 */
package com.norrira.lite.room.ui

import android.os.Looper
import com.norrira.lite.account.view.act.StartActivity
import app.account.AppServices
import com.norrira.lite.app_base.model.UserInfoModel
import org.robolectric.Robolectric
import stubserver.AppRun
import stubserver.ServerState
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.content.ComponentName
import android.content.Intent
import com.norrira.lite.app_base.model.RoomLoginModel
import com.norrira.lite.room.service.RoomService
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.room.RoomActivity

/** What the start would have done before a room screen opens (as in StartActivityTest). */
object RoomTestSetup {

    /** Call after the server stand-in is started and the host property set. */
    fun start() {
        // The application Robolectric created for this test.
        val app = RuntimeEnvironment.getApplication()
        AppRun.prepareDevice(app)

        // The program's start: StartActivity runs the start-up tasks (ARouter, app context...).
        AppRun.startApp()
    }

    /** The user the app holds as logged in (what a log-in leaves in the account service). */
    fun loggedIn(user: ServerState.User) {
        // Posts a new UserInfoModel, so observers of the login value see a new object; only id,
        // nickname and sex are filled.
        AppServices.accountService.getLoginLiveData().value = UserInfoModel().apply {
            id = user.id
            nickname = user.nickname
            // Every user set here gets sex "1".
            sex = "1"
        }
    }

    /**
     * Opens the room as a room list tap does (/room/room_act with its RoomLoginModel); Android
     * would create and bind the room service, Robolectric hands the activity its binder. Returns
     * once the 10001 reply filled the room.
     */
    lateinit var service: org.robolectric.android.controller.ServiceController<RoomService>

    /**
     * Each call builds and creates a new RoomService and overwrites service, so only the latest
     * room's controller is kept here.
     */
    fun openRoom(roomId: Long): RoomActivity {
        val app = RuntimeEnvironment.getApplication()
        service = Robolectric.buildService(RoomService::class.java).create()
        // Registers the service's binder under its component name, so the activity's bindService
        // receives it without a running system.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, RoomService::class.java), service.get().onBind(null))
        // The room id travels in the "room" extra as a RoomLoginModel.
        val intent = Intent(app, RoomActivity::class.java).putExtra("room", RoomLoginModel(roomId))
        val activity = Robolectric.buildActivity(RoomActivity::class.java, intent).setup().get()
        // Fails through waitFor if the shared state never shows this room id.
        waitFor("the 10001 reply") { RoomStateService.instance.roomId.value == roomId }
        return activity
    }

    /** Runs the main looper until [done] holds; fails naming [what] otherwise. */
    fun waitFor(what: String, done: () -> Boolean) {
        // idleUntil returns false on timeout, and check then throws IllegalStateException with
        // this message.
        check(AppRun.idleUntil(done)) { "timed out waiting for $what" }
    }

    /** A layout pass of a list (the looper idling here does not run the view traversals). */
    fun layOut(list: android.view.View) {
        // Width is kept exactly as laid out, and height is unspecified so the list measures to its
        // full content. A view never laid out has width 0 and is measured that narrow.
        val spec = android.view.View.MeasureSpec.makeMeasureSpec(list.width, android.view.View.MeasureSpec.EXACTLY)
        list.measure(spec, android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED))
        // Keeps the position and width and stretches the bottom to the measured height, so every
        // child gets laid out.
        list.layout(list.left, list.top, list.right, list.top + list.measuredHeight)
    }
}
