/*
 * Wraps one user-info fetch for a fixed user id as a plain function that takes a continuation.
 */
package app.friends

import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.app_base.model.UsersModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The request block of a user-info lookup by id (GET WebServers/User/HeInformation), typed as a
 * compiled suspend function so it joins the Java success/failure jobs in launchWhenStarted.
 */
class KeyQueryCoroutine(private val userId: String) : Function1<Continuation<UsersModel>, Any?> {
    /**
     * Starts the suspend lambda without an interceptor. The return value is either the UsersModel
     * at once or the COROUTINE_SUSPENDED marker; in the second case the continuation later
     * receives the result.
     */
    override fun invoke(continuation: Continuation<UsersModel>): Any? =
        suspend { AppBaseModule.feedbackService.getUserInfo(userId) }
            .startCoroutineUninterceptedOrReturn(continuation)
}
