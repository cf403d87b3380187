/*
 * Loads the room activity list for the login's region from the shared database, first touching the
 * idle timer and the lazy repository so both get created.
 */
package app.room.events

import app.room.stub.RoomRepository
import com.norrira.lite.room.RoomModule
import com.norrira.lite.room.model.data_model.RoomLoginInformation

/** 按房间区域加载房间活动列表 */
class RoomLoginLoader(val loginInfo: RoomLoginInformation, private val roomStateHolder: Lazy<RoomRepository>) {
    suspend fun load(): Any? {
        RoomIdleTimer.idleTimer
        // 触发仓库的懒加载
        roomStateHolder.value
        // Falls back to region 0 when the room or its region is null.
        val regionId = loginInfo.room?.region ?: 0

        return RoomModule.DatabaseHolder.getInstance()
            .getRoomActivities(regionId.toString(), "room")
    }
}
