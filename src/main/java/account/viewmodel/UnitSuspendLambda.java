/*
 * Implements a two-argument suspend function as a SuspendLambda, so it fits where an ApiError
 * handler is expected. create builds a new instance for each completion, and invokeSuspend
 * rethrows a failed result before finishing with Unit.
 */
package account.viewmodel;

import app.base.error.ApiError;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Suspend block that ignores its error argument and completes with Unit.
public final class UnitSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Casting the first argument means any value other than an ApiError or null throws
     * ClassCastException. The call returns Unit at once and never suspends.
     */
    final public Object invoke(Object value, Object continuation) {
        ApiError error = (ApiError) value;
        Continuation completion = (Continuation) continuation;
        new UnitSuspendLambda(completion);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        return unit;
    }

    public UnitSuspendLambda(Continuation<? super UnitSuspendLambda> completion) {
        // Arity 2 matches the two parameters of the Function2 interface it implements.
        super(2, (Continuation) completion);
    }

    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UnitSuspendLambda((Continuation) completion);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // A failure passed in on resumption is rethrown here; any other result completes with
        // Unit.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
