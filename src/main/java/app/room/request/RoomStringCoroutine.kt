/*
 * Forces the owner's lazy repository, then renames the room through the room module, running the
 * name through a Unicode escape helper first and sending the app version code with it.
 */
package app.room.request

import app.base2.ApiClient
import app.ui3.SpanTextUtils
import com.norrira.lite.room.RoomModule

class RoomStringCoroutine(
    private val owner: RoomMicSender,
    private val id: Long,
    private val name: String
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Makes sure the repository is created before the request
        owner.lazyState.value
        return RoomModule.DatabaseHolder.getInstance()
            .editRoomName(id, SpanTextUtils.toUnicodeEscape(name), "2", ApiClient.appVersionCode.toString())
    }
}
