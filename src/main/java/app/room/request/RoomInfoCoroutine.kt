package app.room.request

import com.norrira.lite.room.RoomModule

class RoomInfoCoroutine(
    private val owner: RoomMicSender
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Makes sure the repository is created before the request
        owner.lazyState.value
        // No room id is passed, because the tag request takes no arguments.
        return RoomModule.DatabaseHolder.getInstance()
            .getRoomTags()
    }
}
