/*
 * A concrete view model whose request method forwards to the compiled-setter form of launchAsync.
 * This gives Java callers one entry point that returns the launched Job.
 */
package app.account.request

import account.viewmodel.CoroutineViewModel
import account.viewmodel.launchAsync
import app.base.error.ApiError
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

/**
 * Written from its caller (ViewStateObserver): the view model the account screens run their
 * requests in. [request] runs [blockCall] in the view model's scope and hands its reply to the
 * success setter or the ApiError to the failure setter (see CoroutineViewModel.launchAsync).
 */
class AccountRequestViewModel : CoroutineViewModel() {

    /**
     * The returned Job lets a caller cancel the request before either setter runs.
     */
    fun <T> request(
        successEmitter: Function2<T, Continuation<Unit>, Any?>?,
        failureEmitter: Function2<ApiError, Continuation<Unit>, Any?>?,
        blockCall: suspend () -> T
    ): Job = launchAsync(successEmitter, failureEmitter, blockCall)
}
