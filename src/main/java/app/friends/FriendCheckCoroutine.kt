/*
 * Waits an optional delay, then builds the friend check request and passes it to the common params
 * service, returning its result.
 */
package app.friends

import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.protobuf.main.MessageIM
import kotlinx.coroutines.delay

suspend fun friendCheckCoroutine(delayMillis: Long, builder: MessageIM.FriendCheckRequest.Builder): Any? {
    // A zero or negative delay skips the wait, and the builder is only built after any wait.
    if (delayMillis > 0) {
        delay(delayMillis)
    }
    val request = builder.build()
    return AppBaseModule.commonParamsService.checkFriend(request)
}
