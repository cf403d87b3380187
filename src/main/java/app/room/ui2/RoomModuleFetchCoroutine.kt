/*
 * Wraps a follow-room call for one room id in a suspend method, passing 0 as the second argument.
 */
package app.room.ui2

import com.norrira.lite.room.RoomModule

class RoomModuleFetchCoroutine(private val roomId: Long) {
    public suspend fun run(): Any? {
        return RoomModule.DatabaseHolder.getInstance().followRoom(roomId, 0)
    }
}
