package app.room.request

import com.norrira.lite.room.RoomModule

class QueryMusicByDayJob(
    private val roomHolder: RoomHolder,
    private val day: Long,
) {
    suspend operator fun invoke(): Any? {
        // Makes sure the holder's API has been created before querying.
        roomApi
        return RoomModule.DatabaseHolder.getInstance().getContributionList(day, "day")
    }

    private val roomApi by roomHolder.apiHolder
}
