/*
 * Gives the signLogin request the shape of a function that takes a continuation, so it can be
 * started like other request blocks.
 */
package app.chat.viewmodel

import com.norrira.lite.app_base.model.CheckWeekSignNumModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The request block of the week's sign-in count (ClockInDialog.loadSignInData), whose reply goes
 * to CheckWeekSignContinuation. Typed as a compiled suspend function, as KeyQueryCoroutine is, for
 * CoroutineViewModel.launchAsync.
 */
class FetchProfileCall(@Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    Function1<Continuation<CheckWeekSignNumModel>, Any?> {
    /**
     * startCoroutineUninterceptedOrReturn answers either the reply itself or COROUTINE_SUSPENDED;
     * in the second case, completion is resumed with the reply later.
     */
    override fun invoke(completion: Continuation<CheckWeekSignNumModel>): Any? =
        suspend { TaskRemote().signLogin() }.startCoroutineUninterceptedOrReturn(completion)
}
