package app.coroutine

import android.os.CancellationSignal
import async.CancellableWork
import async.PendingWork

/**
 * Cancels the signal and the pending work once invoked.
 */
class CancellationHandler(@JvmField val Weakself: CancellationSignal, continuation: PendingWork) : Function1<Throwable?, Unit> {

    @JvmField
    val continuation: CancellableWork = continuation

    /**
     * The throwable is ignored: the signal is cancelled first, then the pending work resumes with
     * null.
     */
    override fun invoke(throwable: Throwable?) {
        val continuation: CancellableWork = continuation
        val weakself=Weakself
        weakself.cancel()
        continuation.resume( null)}
}
