/*
 * A suspend lambda implemented in Java: when run, it calls requestGiftConfig on the shared
 * GiftConfigCache and then sets that cache's requested flag to true. Its body has no suspension
 * points, so a run completes in one pass and returns Unit.
 */
package app.chat.flow;

import app.gift.GiftConfigCache;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspend lambda that requests the gift config and then raises the shared flow flag.
 */
public final class SetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public SetFlagCoroutine(Continuation<? super SetFlagCoroutine> completion) {
        // Arity 2 matches the Function2 interface, which takes a receiver or scope and a
        // continuation.
        super(2, (Continuation) completion);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // create ignores obj and returns a fresh instance bound to the given continuation, so each
        // launch gets its own state.
        return (Continuation<Unit>) (Continuation) new SetFlagCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a new instance on the passed continuation and runs its body at once with
        // Unit as the resume value.
        return new SetFlagCoroutine((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // throwOnFailure rethrows if the incoming result holds a failure, so neither cache call
        // runs in that case.
        ResultKt.throwOnFailure(result);
        GiftConfigCache.INSTANCE.requestGiftConfig();

        // The flag is set only after requestGiftConfig returns normally; if that call throws, the
        // flag stays unchanged.
        GiftConfigCache.INSTANCE.setConfigRequested(true);

        return Unit.INSTANCE;
    }
}
