/*
 * Lets a thread wait on a coroutine: when the coroutine completes, afterCompletionInternal unparks
 * blockedThread, unless completion runs on that same thread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.async

import java.util.concurrent.locks.LockSupport
import kotlinx.coroutines.EventLoop as TagSelectHandler
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
class BlockingCoroutine<T>(
    parentContext: CoroutineContext,
    @JvmField val blockedThread: Thread,
    @JvmField val eventLoop: TagSelectHandler?
) : BaseCoroutine<T>(parentContext, true) {

    override fun afterCompletionInternal(state: Any?) {
        // wake up blocked thread
        if (Thread.currentThread() != blockedThread)
            LockSupport.unpark(blockedThread)
    }
}
