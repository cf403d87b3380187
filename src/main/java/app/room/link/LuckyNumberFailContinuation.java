/*
 * Coroutine body that shows the "set lucky number failed" toast and completes with Unit. It
 * captures no state. Both invoke and create build a fresh instance around the caller's
 * continuation, and create ignores its first argument. invoke starts the new instance straight
 * away with Unit.
 */
package app.room.link;

import app.res4.StringResources;
import app.common.toast.ToastUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LuckyNumberFailContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new LuckyNumberFailContinuation((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows if the value passed in is a failed Result, so the toast appears only on a
        // normal start.
        ResultKt.throwOnFailure(obj);
        ToastUtils.showRes(StringResources.room_lucky_number_dialog_set_num_failed);
        return Unit.INSTANCE;
    }

    public LuckyNumberFailContinuation(Continuation<? super LuckyNumberFailContinuation> continuation) {
        // Arity 2 matches the Function2 shape (scope, continuation) that invoke receives.
        super(2, (Continuation) continuation);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation) new LuckyNumberFailContinuation((Continuation) continuation);
    }
}
