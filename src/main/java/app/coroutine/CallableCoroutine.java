/*
 * Adapts a blocking Callable into a coroutine body that calls the Callable once and hands its
 * outcome to a separate CancellableContinuation rather than returning it. create and invoke follow
 * the SuspendLambda pattern, building a fresh instance that shares the same callable and
 * continuation, and invokeSuspend then does the work and finishes with Unit.
 */
package app.coroutine;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CallableCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Callable<Object> callable;
    public final CancellableContinuation<Object> continuation;

    public CallableCoroutine(Callable<Object> callable, CancellableContinuation<Object> cancellableContinuation, Continuation<? super CallableCoroutine> continuation) {
        // Arity 2 matches Function2, which takes a scope and the completion continuation.
        super(2, (Continuation) continuation);
        this.callable = callable;
        this.continuation = cancellableContinuation;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CallableCoroutine(this.callable, this.continuation, (Continuation) continuation);
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CallableCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CancellableContinuation<Object> cancellableContinuation = this.continuation;
        // Rethrows if the body was started with a failed result, so the Callable never runs in
        // that case.
        ResultKt.throwOnFailure(obj);
        try {
            // The raw value counts as a successful Result, while a thrown exception goes through
            // createFailure so the waiting continuation resumes by throwing it.
            cancellableContinuation.resumeWith(this.callable.call());
        } catch (Throwable th) {
            cancellableContinuation.resumeWith(ResultKt.createFailure(th));
        }
        return Unit.INSTANCE;
    }
}
