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

/** What the start would have done before a room screen opens (as in StartActivityTest). */
object RoomTestSetup {

    /** Call after the server stand-in is started and the host property set. */
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        AppRun.prepareDevice(app)

        // The program's start: StartActivity runs the start-up tasks (ARouter, app context...).
        AppRun.startApp()
    }

    /** Opens the room screen as the room list does; Android would create and bind the room
     *  service, Robolectric hands the activity the binder. Needs the cocos2d-x shadow
     *  (room.ShadowCocos2dxBaseActivity) in the test's @Config. */
    fun openRoom(roomId: Long): com.norrira.lite.room.ui.room.RoomActivity {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.setupService(com.norrira.lite.room.service.RoomService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            android.content.ComponentName(app, com.norrira.lite.room.service.RoomService::class.java),
            service.onBind(null))
        val intent = android.content.Intent(app, com.norrira.lite.room.ui.room.RoomActivity::class.java)
            .putExtra("room", com.norrira.lite.app_base.model.RoomLoginModel(roomId))
        return Robolectric.buildActivity(com.norrira.lite.room.ui.room.RoomActivity::class.java, intent).setup().get()
    }

    /** The user the app holds as logged in (what a log-in leaves in the account service). */
    fun loggedIn(user: ServerState.User) {
        AppServices.accountService.getLoginLiveData().value = UserInfoModel().apply {
            id = user.id
            nickname = user.nickname
            sex = "1"
        }
    }

}
