/*
 * A compiled two-argument suspend lambda. invoke builds a fresh instance through create and runs
 * its body, which ignores the error argument, rethrows only a failed resume result and otherwise
 * returns Unit.
 */
package app.base.callback;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Error handler of a request whose failure needs no answer (ActiveTimeUploader): the ApiError is
 * dropped. Nothing is stored, so the upload is tried again the next time.
 */
public final class ErrorCallback extends SuspendLambda implements Function2<Object, Object, Object> {

    public ErrorCallback(Continuation<? super ErrorCallback> continuation) {
        // Arity 2 counts the error and the continuation, as Function2 needs.
        super(2, (Continuation) continuation);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object error, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ErrorCallback((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object error, Object continuation) {
        // Every call runs on a new instance, so no state carries over between calls.
        return ((ErrorCallback) (Object) create(error, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // Resumed with a failure, the body throws it; otherwise it does nothing.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
