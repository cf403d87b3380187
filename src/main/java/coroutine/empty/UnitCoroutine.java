/*
 * Coroutine body for an ApiError argument that finishes with Unit and does not act on the error.
 * Neither create nor invokeSuspend keeps any state.
 */
package coroutine.empty;

import app.base.error.ApiError;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UnitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public UnitCoroutine(final Continuation<? super UnitCoroutine> continuation) {
        // Arity 2 counts the error argument plus the continuation.
        super(2, (Continuation)continuation);
    }
    
    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable final Object o, @NotNull final Continuation<?> continuation) {
        // Ignores o, since this body keeps no captured value.
        return (Continuation<Unit>)(Continuation)new UnitCoroutine((Continuation)continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object completion) {
        // If o is not an ApiError, the cast throws before Unit is returned.
        final ApiError apiError = (ApiError)o;
        final Continuation continuation = (Continuation)completion;
        new UnitCoroutine(continuation);
        // invoke returns Unit directly and does not go through invokeSuspend, so a call never
        // suspends.
        final Unit unit = Unit.INSTANCE;
        // Unit is not a failure value, so this check passes.
        ResultKt.throwOnFailure(unit);
        return unit;
    }
    
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull final Object o) {
        // Rethrows a failed resume value. Otherwise the method returns Unit.
        ResultKt.throwOnFailure(o);
        return Unit.INSTANCE;
    }
}
