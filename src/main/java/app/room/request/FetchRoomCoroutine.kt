package app.room.request

import com.norrira.lite.room.RoomModule

/**
 * Suspend function that loads one room's experience; the id is sent as text.
 */
class FetchRoomCoroutine(
    private val owner: RoomStateHolder,
    private val id: Long
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Makes sure the repository is created before the request
        owner.lazyState.value
        return RoomModule.DatabaseHolder.getInstance()
            .getRoomExperience(id.toString())
    }
}
