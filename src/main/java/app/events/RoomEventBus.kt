/*
 * Prefixes a key with "room" to fetch the matching untyped LiveEventBus channel.
 */
package app.events

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

object RoomEventBus {
    fun roomEvent(key: String): Observable<Any> {
        return LiveEventBus.get("room" + key)
    }
}
