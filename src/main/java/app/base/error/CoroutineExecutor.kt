/*
 * Presents the coroutine Default dispatcher as a Java ExecutorService, so code that expects a
 * thread pool, such as the HTTP dispatcher in ServiceFactory, runs its work on coroutine threads;
 * shutdown calls leave the dispatcher running.
 */
package app.base.error

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher as CoroutineExecutorProvider
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.asExecutor
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit

object CoroutineExecutor : AbstractExecutorService() {

    /**
     * Uses the dispatcher's own executor when it has one and otherwise wraps the dispatcher.
     */
    private val executor = Dispatchers.Default.let {
        (it as? CoroutineExecutorProvider)?.executor ?: it.asExecutor()
    }

    override fun shutdown() {}

    override fun shutdownNow() = mutableListOf<Runnable>()

    override fun isShutdown() = Dispatchers.Default[CoroutineJob.Key]?.isActive == true

    override fun isTerminated() = Dispatchers.Default[CoroutineJob.Key]?.isActive == true

    override fun awaitTermination(
        timeout: Long,
        unit: TimeUnit
    ) = false

    override fun execute(command: Runnable) = executor.execute(command)
}
