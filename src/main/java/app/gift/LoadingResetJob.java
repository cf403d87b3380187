/*
 * Coroutine body that takes an ApiError argument and only clears the gift config cache's request
 * flag.
 */
package app.gift;

import app.base.error.ApiError;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that marks gift list loading as finished by clearing configRequested.
 * It contains no suspension points.
 */
public final class LoadingResetJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public LoadingResetJob(Continuation<? super LoadingResetJob> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ApiError e = (ApiError) value;
        // Builds a fresh instance with the caller's continuation and runs its body directly with
        // Unit as the result, without going through create.
        return new LoadingResetJob((Continuation<? super LoadingResetJob>) continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object ignored) {
        // Rethrows if the incoming result holds a failure, so the flag is cleared only on a
        // successful resume.
        ResultKt.throwOnFailure(ignored);
        // Reset loading state.
        GiftConfigCache.INSTANCE.setConfigRequested(false);

        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadingResetJob((Continuation<? super LoadingResetJob>) completion);
    }
}
