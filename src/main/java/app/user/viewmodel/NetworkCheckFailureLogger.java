/*
 * Suspend callback that reacts to an ApiError by writing its code and message to the log under the
 * tag Network_Test, touching no LiveData or other state. invoke creates a copy holding the error
 * in result and runs invokeSuspend on it at once.
 */
package app.user.viewmodel;

import app.base.error.ApiError;
import kotlin.ResultKt;
import kotlin.Unit;

import app.log.Logger;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkCheckFailureLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public NetworkCheckFailureLogger(Continuation<? super NetworkCheckFailureLogger> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // There are no captured fields, so the copy carries only the continuation and, once set
        // below, the error.
        NetworkCheckFailureLogger networkCheckFailureLogger = new NetworkCheckFailureLogger((Continuation) continuation);
        networkCheckFailureLogger.result = obj;
        return (Continuation<Unit>) (Continuation) networkCheckFailureLogger;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((NetworkCheckFailureLogger) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.result;
        // A null error throws NullPointerException at getCode before anything is logged; the
        // string concatenation itself accepts a null message.
        Logger.tag("Network_Test").log("Network Check Result Upload Failed, Error Code is " + apiError.getCode() + ", Error Message is " + apiError.getMessage());
        return Unit.INSTANCE;
    }
}
