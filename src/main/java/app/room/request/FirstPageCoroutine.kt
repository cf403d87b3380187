package app.room.request

import com.norrira.lite.room.RoomModule

class FirstPageCoroutine(
    private val owner: PageCursor,
    private val roomId: Long
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Makes sure the repository is created before the request
        owner.getRepository()
        // Always requests page "1" with 15 per page and ignores owner.page.
        return RoomModule.DatabaseHolder.getInstance()
            .getRoomMembers(roomId, "1", 15)
    }
}
