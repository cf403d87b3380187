/*
 * Coroutine body that takes an ApiError and a continuation and turns FLogger logging off by
 * clearing its static enabled flag. invoke builds a new instance on the continuation and runs
 * invokeSuspend with Unit at once, so the flag is cleared before invoke returns.
 */
package app.log3;

import app.base.error.ApiError;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResetFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Throws ClassCastException when p1 is a non-null value of another type.
        ApiError error = (ApiError) p1;
        Continuation continuation = (Continuation) p2;
        return new ResetFlagJob(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);

        // 重置 enabled 标志
        FLogger logger = FLogger.INSTANCE;
        // The field is static, so this undoes the true that UserDataSyncJob sets for every reader
        // of FLogger.enabled.
        FLogger.enabled = false;

        return Unit.INSTANCE;
    }

    public ResetFlagJob(Continuation<? super ResetFlagJob> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // value is ignored; the new job holds only the continuation.
        return (Continuation<Unit>) (Continuation) new ResetFlagJob((Continuation) continuation);
    }
}
