/*
 * Implements the routed RoomService over the shared state in RoomStateWatcher: the room counts as
 * open while isAudioAllowed is true, closing clears that flag, and the hook view is read from
 * there; openWageWebPage builds a new WageWebPage with appendParams set on each call.
 */
package com.norrira.lite.room.export

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.norrira.lite.app_base.arouter.RoomService
import com.norrira.lite.room.ui.view.HookView
import com.norrira.lite.room.ui.web_page.WageWebPage
import room.state.RoomStateWatcher

@Route(path = "/room/room_service", name = "RoomService")
class RoomServiceImpl : RoomService {
    override fun openWageWebPage(url: String, params: String): WageWebPage? {
        return WageWebPage(url, params, appendParams = true)
    }

    override fun isRoomOpen(): Boolean {
        return RoomStateWatcher.isAudioAllowed
    }

    override fun closeRoom() {
        RoomStateWatcher.isAudioAllowed = false
    }

    override fun getHookView(): HookView? {
        return RoomStateWatcher.hookView
    }

    override fun init(context: Context?) {
    }
}
