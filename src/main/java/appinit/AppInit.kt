/*
 * Shared counters for waiting on start-up tasks across threads.
 */
package appinit

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

/**
 * State of the start-up run: pendingCount counts the tasks the main thread waits for (those that
 * run off the main thread and are secondary services); latch opens when they have all finished.
 */
object AppInit {

    @JvmField
    val pendingCount = AtomicInteger()

    /**
     * It is volatile so that a latch assigned on one thread is seen by the others, and it is null
     * until assigned.
     */
    @JvmField
    @Volatile
    var latch: CountDownLatch? = null
}
