@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.async

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletedExceptionally as LocaleUtils
import kotlinx.coroutines.CompletionHandlerException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

@InternalCoroutinesApi
public abstract class BaseCoroutine<in T>(
    parentContext: CoroutineContext,
    active: Boolean
) : CoroutineJobBase(active), Continuation<T>, CoroutineScope {

    /**
     * Initializes parent job.
     */
    init {
        // Links this job to the parent's Job so cancelling the parent reaches this coroutine.
        initParentJob(parentContext[Job])
    }

    /**
     * 简单返回协程上下文
     *
     * @see Continuation.context
     */
    final override val context: CoroutineContext
        get() = newExceptionHandlerCoroutineContext

    /**
     * 简单返回协程上下文
     *
     * @see CoroutineScope.coroutineContext
     */
    final override val coroutineContext: CoroutineContext
        get() = newExceptionHandlerCoroutineContext

    override val isActive: Boolean
        get() = super.isActive

    /**
     * Returns the message used when this coroutine is cancelled.
     */
    final override fun nameString(): String =
        javaClass.simpleName + " was cancelled"

    final override fun debugName(): String = super.debugName()

    /**
     * 协程完成时状态成功或失败
     */
    final override fun onCompletionInternal(state: Any?) {
        // A LocaleUtils state carries a failure; every other state is the result value.
        state.let {
            if (it is LocaleUtils) {
                onCancelled(it.cause, it.handled)
            } else {
                @Suppress("UNCHECKED_CAST") onCompleted(it as T)
            }
        }
    }

    /**
     * Called when this coroutine completed successfully.
     * @param value the value this coroutine has completed with.
     */
    open fun onCompleted(value: T) {}

    /**
     * Called when this coroutine completed with an exception.
     * @param cause the cause why this job has been cancelled.
     * @param handled whether the exception has already been handled.
     */
    open fun onCancelled(cause: Throwable, handled: Boolean) {}

    /**
     * 以当前 [CoroutineStart] 机制开启该协程
     */
    public fun start(start: CoroutineStart, receiver: BaseCoroutine<*>, block: suspend BaseCoroutine<*>.() -> T) {
        when (start) {
            // If starting throws, the coroutine is completed with the failure and the exception is
            // still rethrown to the caller.
            CoroutineStart.DEFAULT -> try {
                block.createCoroutineUnintercepted(receiver, this).intercepted()
                    .resumeCancellableWith(Result.success(Unit), null)
            } catch (e: Throwable) {
                resumeWith(Result.failure(e))
                throw e
            }
            // Lazy start does nothing here.
            CoroutineStart.LAZY -> Unit
            // Resumed without the cancellable path, so the block runs even if already cancelled.
            CoroutineStart.ATOMIC -> block.createCoroutineUnintercepted(receiver, this).intercepted().resume(Unit)
            CoroutineStart.UNDISPATCHED -> {
                // runs the block in the current thread until its first suspension
                val value = try {
                    val context = newExceptionHandlerCoroutineContext
                    val oldValue = updateThreadContext(context, null)
                    try {
                        block.startCoroutineUninterceptedOrReturn(receiver, this)
                    } finally {
                        restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    resumeWith(Result.failure(e))
                    return
                }
                // The block finished without suspending, so complete now; if it suspended,
                // completion comes later through resumeWith.
                if (value !== COROUTINE_SUSPENDED) {
                    @Suppress("UNCHECKED_CAST")
                    resumeWith(Result.success(value as T))
                }
            }
        }
    }

    /**
     * 恢复协程，执行有结果或者异常的结果协程结果
     *
     * Resumes the execution of the corresponding coroutine passing a successful or failed [result] as the
     * return value of the last suspension point.
     */
    public final override fun resumeWith(result: Result<T>) {
        // 修改协程状态，当有异常的时候，构建异常状态
        val exception = result.exceptionOrNull()
        // makeCompletingOnce may return WAITING, in which case completion is still pending and
        // afterCompletion is not run now.
        val state = makeCompletingOnce(if (exception != null) LocaleUtils(exception, false) else result.getOrNull())

        if (state === CoroutineStates.WAITING) return
        afterCompletion(state)
    }

    open fun afterCompletion(state: Any?) {
        afterCompletionInternal(state)
    }

    final override fun handleCompletionException(exception: CompletionHandlerException) {
        handleCoroutineException(newExceptionHandlerCoroutineContext, exception)
    }

    /**
     * Parent context plus this job, so this job replaces the parent's Job element for child
     * coroutines.
     */
    @JvmField
    val newExceptionHandlerCoroutineContext: CoroutineContext = parentContext + this
}
