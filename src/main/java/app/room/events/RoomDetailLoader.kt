/*
 * Fetches room info for the given id, which may be null, from the shared database instance.
 */
package app.room.events

import com.norrira.lite.room.RoomModule

/** 房间详情加载 */
class RoomDetailLoader(private val roomId: Long?) {
    suspend fun load(): Any? {
        return RoomModule.DatabaseHolder.getInstance()
            .getRoomInfo(roomId)
    }
}
