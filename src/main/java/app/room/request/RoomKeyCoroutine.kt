/*
 * Sends the fee as text plus the password to the room dues update, without forcing any owner
 * repository first.
 */
package app.room.request

import app.base2.ApiClient
import com.norrira.lite.room.RoomModule

class RoomKeyCoroutine(private val fee: Int, private val pwd: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return RoomModule.DatabaseHolder.getInstance()
            .editRoomDues(fee.toString(), pwd, "2", ApiClient.appVersionCode.toString())
    }
}
