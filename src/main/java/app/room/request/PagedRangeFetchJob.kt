/*
 * Resolves the holder's api object, then calls sendRedPacket on the shared database instance and
 * returns its untyped result.
 */
package app.room.request

import app.ui3.SpanTextUtils
import com.norrira.lite.room.RoomModule

class PagedRangeFetchJob(
    private val api: ApiHolder,
    private val timeout: Long,
    private val key: String,
    private val type: String,
    private val extra: String
) {
    suspend fun fetch(): Any? {
        // Creates the holder's api object on first use
        ApiHolder.resolve(api)
        // Only extra is passed through toUnicodeEscape; timeout, key and type go in unchanged.
        return RoomModule.DatabaseHolder.getInstance().sendRedPacket(timeout, key, type, SpanTextUtils.toUnicodeEscape(extra))
    }
}
