/*
 * Coroutine body that takes an ApiError and a continuation and yields Unit without touching any
 * other state. create and the constructor bind a new instance to the given continuation, and
 * invokeSuspend only checks the resumed result.
 */
package app.log3;

import app.base.error.ApiError;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoopJob extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Throws ClassCastException when p1 is a non-null value of another type.
        ApiError error = (ApiError) p1;
        Continuation continuation = (Continuation) p2;
        new NoopJob(continuation);
        Unit unit = Unit.INSTANCE;
        // Unit is never a failed Result, so this returns normally and invoke always yields Unit.
        ResultKt.throwOnFailure(unit);
        return unit;
    }

    public NoopJob(Continuation<? super NoopJob> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // value is ignored; the new job holds only the continuation.
        return (Continuation<Unit>) (Continuation) new NoopJob((Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // Rethrows the exception if the coroutine was resumed with a failed Result.
        ResultKt.throwOnFailure(result);

        return Unit.INSTANCE;
    }
}
