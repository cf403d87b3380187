package app.room.request

import com.norrira.lite.room.RoomModule

class PagedFetchJob(private val api: ApiHolder, private val key: String) {
    suspend fun fetch(): Any? {
        // Creates the holder's api object on first use
        ApiHolder.resolve(api)
        // The trailing arguments are fixed at "1" and "100" on every call.
        return RoomModule.DatabaseHolder.getInstance().getRedPacketRanking(key, "1", "100")
    }
}
