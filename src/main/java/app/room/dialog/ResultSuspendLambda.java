/*
 * Coroutine body that shows an ApiError's message as a toast. invoke goes through create, which
 * builds a fresh instance holding the argument in result and then runs it with Unit, so each call
 * works on its own instance.
 */
package app.room.dialog;

import app.base.error.ApiError;
import app.common.toast.ToastUtils;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResultSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to ApiError, so an argument of any other type
     * fails there.
     */
    public Object result;

    public ResultSuspendLambda(Continuation<? super ResultSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ResultSuspendLambda) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // On the path through invoke the value passed is Unit, which is not a failure, so nothing
        // is rethrown.
        ResultKt.throwOnFailure(obj);
        ToastUtils.showText(((ApiError) this.result).getMessage());
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        ResultSuspendLambda resultSuspendLambda = new ResultSuspendLambda((Continuation) continuation);
        resultSuspendLambda.result = obj;
        return (Continuation<Unit>) (Continuation) resultSuspendLambda;
    }
}
