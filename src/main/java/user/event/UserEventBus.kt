/*
 * Maps a number to a LiveEventBus channel keyed "user" plus the number, so 3 gives "user3".
 */
package user.event

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

object UserEventBus {
    @JvmStatic
    fun getChannel(number: Int): Observable<Any>
        = LiveEventBus.get<Any>("user$number")
}
