/*
 * A two-argument suspend lambda whose body only rethrows a failed resumption result and returns
 * Unit. invoke ignores its first argument, builds a fresh instance bound to the given continuation
 * and runs its body at once, so every call finishes synchronously.
 */
package app.room.events;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * No-ops for coroutines.
 */
public final class NoOpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object error,Object completion){
        return new NoOpCoroutine(((Continuation)completion))
                .invokeSuspend(Unit.INSTANCE);
    }


    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // throwOnFailure rethrows the exception held by a failed Result; a successful one lets
        // execution continue.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    /**
     * The arity 2 passed to SuspendLambda matches the Function2 interface this class implements.
     */
    public NoOpCoroutine(Continuation<? super NoOpCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        Continuation coroutine = new NoOpCoroutine((Continuation) completion);
        return (Continuation)coroutine;
    }
}
