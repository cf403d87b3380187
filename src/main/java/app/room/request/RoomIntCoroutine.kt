/*
 * Suspend request that first forces the owner's lazy room repository, then asks the room module to
 * set an integer tag on the room, passing the app version code.
 */
package app.room.request

import app.base2.ApiClient
import com.norrira.lite.room.RoomModule

class RoomIntCoroutine(
    private val owner: RoomMicSender,
    private val roomId: Long,
    private val tag: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Makes sure the repository is created before the request
        owner.lazyState.value
        return RoomModule.DatabaseHolder.getInstance()
            .editRoomTag(roomId, tag, "2", ApiClient.appVersionCode.toString())
    }
}
