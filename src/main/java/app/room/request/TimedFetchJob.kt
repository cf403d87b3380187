/*
 * Calls upgradeRoom with id and key on the shared instance and returns its result.
 */
package app.room.request

import com.norrira.lite.room.RoomModule

class TimedFetchJob(private val id: Long, private val key: String) {
    suspend fun fetch(): Any? {
        return RoomModule.DatabaseHolder.getInstance().upgradeRoom(id, key)
    }
}
