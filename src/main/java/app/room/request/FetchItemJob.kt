package app.room.request

import com.norrira.lite.room.RoomModule

class FetchItemJob(private val api: ApiHolder, private val key: String) {
    suspend fun fetch(): Any? {
        // Creates the holder's api object on first use
        ApiHolder.resolve(api)
        // The holder is resolved first so its api object exists before the check request.
        return RoomModule.DatabaseHolder.getInstance().checkRedPacket(key)
    }
}
