/*
 * Starts the idle timer only when the user joins as a guest and no musicInfo record exists for
 * this room and user.
 */
package app.room.events

import app.account.AppServices
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.room.model.data_model.RoomLoginInformation
import com.norrira.lite.room.model.ui_model.RoomIdentity

/**
 * 查询当前用户在该房间的记录，没有记录且身份为游客时通知闲置计时器
 */
suspend fun roomJoinCheckCoroutine(information: RoomLoginInformation) {
    val musicInfo = LiteDB.db.musicInfoDao()
        .getByRepeat("" + information.room?.id + AppServices.accountService.getUserId())
    if (musicInfo == null) {
        if (information.position == RoomIdentity.ROOM_GUEST) {
            RoomIdleTimer.Companion.IdleTimerControl.setRunning(true)
        }
    }
}
