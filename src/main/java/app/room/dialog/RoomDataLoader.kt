/*
 * Calls editRoomPassword with the room's barId, cacheKey, a fixed "2" and the app version code,
 * returning its untyped result inside a coroutine.
 */
package app.room.dialog

import app.base2.ApiClient
import com.norrira.lite.room.RoomModule

/**
 * 房间锁设置请求
 * 以当前房间数据调用 editRoomPassword
 */
class RoomDataLoader(
    private val host: RoomLockView,
    private val cacheKey: String
) {
    suspend fun load(): Any? =
        RoomModule.DatabaseHolder.getInstance().editRoomPassword(
            host.roomLiveDataSource.barId.value.toString(),
            cacheKey, "2", ApiClient.appVersionCode.toString()
        )
}
