package app.room.request

import com.norrira.lite.room.RoomModule

class WeekRoomCoroutine(
    private val owner: RoomHolder,
    private val id: Long
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Makes sure the repository is created before the request
        owner.apiHolder.value
        // Loads the "week" contribution list. This owner exposes apiHolder rather than lazyState.
        return RoomModule.DatabaseHolder.getInstance()
            .getContributionList(id, "week")
    }
}
