/*
 * Calls fetchUpgradeBefore with delayMillis on the shared instance and returns its result.
 */
package app.room.request

import com.norrira.lite.room.RoomModule

class TimedWaitJob(private val delayMillis: Long) {
    suspend fun fetch(): Any? {
        return RoomModule.DatabaseHolder.getInstance().fetchUpgradeBefore(delayMillis)
    }
}
