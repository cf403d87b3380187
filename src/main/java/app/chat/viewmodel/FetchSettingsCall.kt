/*
 * Gives the signIn request the same continuation-taking function shape, so it starts like the
 * other request blocks.
 */
package app.chat.viewmodel

import com.norrira.lite.app_base.model.SignInModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The request block of the daily sign-in (ClockInDialog.signIn): the sign-in call, whose reply
 * goes to SignInContinuation. Typed as a compiled suspend function, as KeyQueryCoroutine is, for
 * CoroutineViewModel.launchAsync.
 */
class FetchSettingsCall(@Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    Function1<Continuation<SignInModel>, Any?> {
    /**
     * A new TaskRemote is made on each invoke. The result is the reply or COROUTINE_SUSPENDED,
     * with completion resumed later.
     */
    override fun invoke(completion: Continuation<SignInModel>): Any? =
        suspend { TaskRemote().signIn() }.startCoroutineUninterceptedOrReturn(completion)
}
