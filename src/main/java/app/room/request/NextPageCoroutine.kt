package app.room.request

import com.norrira.lite.room.RoomModule

class NextPageCoroutine(
    private val owner: PageCursor,
    private val roomId: Long
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Makes sure the repository is created before the request
        owner.getRepository()
        // Requests the page after page, so 1 gives "2". page itself is not advanced here.
        val pageStr = (owner.page + 1).toString()
        return RoomModule.DatabaseHolder.getInstance()
            .getRoomMembers(roomId, pageStr, 15)
    }
}
