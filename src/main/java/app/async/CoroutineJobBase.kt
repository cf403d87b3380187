/*
 * Implements Job by passing every query and control call to an inner CompletableJob, and adds two
 * completion hooks. A subclass calls makeCompletingOnce with its result: the result is stored, the
 * inner job is completed, and the inner job's completion handler runs onCompletionInternal with
 * the stored state. Whether afterCompletionInternal also runs depends on which came first, final
 * completion or the return of makeCompletingOnce. The done and waiting flags settle that under the
 * instance lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.async

import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CompletionHandlerException
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.selects.SelectClause0
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Written from BaseCoroutine and BlockingCoroutine (kotlinx keeps the hooks of its own JobSupport
 * internal): the job side of a coroutine. Its state is a kotlinx CompletableJob made a child of the
 * parent job; once that job completes, onCompletionInternal gets the state the coroutine completed
 * with, and afterCompletionInternal follows if completion had to wait for children.
 */
@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
abstract class CoroutineJobBase(active: Boolean) : Job {

    /**
     * Created at construction so the Job methods work before initParentJob. track puts the
     * completion hook on every job that becomes current.
     */
    private var job: CompletableJob = track(Job())

    /**
     * Written before the inner job is completed, so the handler reads the result that triggered
     * it. It stays null if the job is cancelled before any result arrives.
     */
    @Volatile
    private var state: Any? = null

    /**
     * Set when makeCompletingOnce has returned WAITING, so the later completion must call
     * afterCompletionInternal itself.
     */
    @Volatile
    private var waiting = false

    /**
     * Set once the completion handler has run onCompletionInternal.
     */
    @Volatile
    private var done = false

    private fun track(newJob: CompletableJob): CompletableJob {
        newJob.invokeOnCompletion { onJobCompleted() }
        return newJob
    }

    private fun onJobCompleted() {
        try {
            onCompletionInternal(state)
        } catch (e: Throwable) {
            // A throwing hook is wrapped and passed on; by default handleCompletionException
            // rethrows it from the handler.
            handleCompletionException(CompletionHandlerException("Exception in completion handler for $this", e))
        }
        // Both flags are read and written under the same lock as in makeCompletingOnce, so
        // afterCompletionInternal runs only when makeCompletingOnce had already answered WAITING.
        // It then runs exactly once.
        if (synchronized(this) { done = true; waiting }) afterCompletionInternal(state)
    }

    /** Makes this job a child of [parent], so cancelling the parent cancels it. */
    protected fun initParentJob(parent: Job?) {
        // Replaces the inner job, so call it before starting, attaching children or completing.
        // Anything done on the earlier job stays on that dropped job.
        job = track(Job(parent))
    }

    /**
     * Completes the job with [proposedUpdate] (a CompletedExceptionally for a failure). Returns
     * CoroutineStates.WAITING while children still run, else the state itself.
     */
    protected fun makeCompletingOnce(proposedUpdate: Any?): Any? {
        // Stored first because, with no children, complete finishes at once and runs the handler
        // on this thread.
        state = proposedUpdate
        if (proposedUpdate is CompletedExceptionally) job.completeExceptionally(proposedUpdate.cause) else job.complete()
        // If the handler has already run, done is true and the state itself is returned; otherwise
        // children are still running and the caller gets WAITING.
        synchronized(this) { if (!done) { waiting = true; return CoroutineStates.WAITING } }
        return proposedUpdate
    }

    protected open fun onCompletionInternal(state: Any?) {}

    protected open fun afterCompletionInternal(state: Any?) {}

    protected open fun handleCompletionException(exception: CompletionHandlerException) {
        throw exception
    }

    protected open fun nameString(): String = debugName()

    protected open fun debugName(): String = javaClass.simpleName

    /**
     * Job's key puts this object in the Job slot of a coroutine context.
     */
    override val key: CoroutineContext.Key<*> get() = Job
    override val parent: Job? get() = job.parent
    override val isActive: Boolean get() = job.isActive
    override val isCompleted: Boolean get() = job.isCompleted
    override val isCancelled: Boolean get() = job.isCancelled
    override val children: Sequence<Job> get() = job.children
    override val onJoin: SelectClause0 get() = job.onJoin

    override fun getCancellationException(): CancellationException = job.getCancellationException()
    override fun start(): Boolean = job.start()
    override fun cancel(cause: CancellationException?) = job.cancel(cause)

    @Deprecated("Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
    override fun cancel(cause: Throwable?): Boolean {
        // The hidden Throwable overload wraps any other cause in a CancellationException with that
        // cause attached, and always reports true.
        job.cancel(cause as? CancellationException ?: CancellationException(cause?.message).apply { initCause(cause) })
        return true
    }

    override fun attachChild(child: ChildJob): ChildHandle = job.attachChild(child)
    override suspend fun join() = job.join()
    override fun invokeOnCompletion(handler: CompletionHandler): DisposableHandle = job.invokeOnCompletion(handler)
    override fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: CompletionHandler): DisposableHandle =
        job.invokeOnCompletion(onCancelling, invokeImmediately, handler)

    override fun toString(): String = "${nameString()}{$job}"
}

/** Written from BaseCoroutine: the state makeCompletingOnce returns while children still run. */
object CoroutineStates {
    @JvmField
    val WAITING = Any()
}
