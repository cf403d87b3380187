/*
 * A two-argument suspend lambda that waits through CommonKt.delay and then returns Unit. create
 * stores the scope argument in p$. invokeSuspend is a two-step state machine that saves the scope
 * in L$0, moves label to 1 and starts the delay, returning the suspension marker if the delay
 * suspends. On resumption the label 1 branch checks the delivered value and finishes.
 */
package app.main.module.account.view.delete;

import app.main.module.Strings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import shared.ktx.CommonKt;

/* Suspends for one second. */
public final class DelayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * 0 before the delay starts, 1 after it; any other value is rejected with an
     * IllegalStateException.
     */
    public int label;
    public CoroutineScope p$;

    public DelayCoroutine(Continuation completion) {
        super(2, completion);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> completion) {
        Intrinsics.checkParameterIsNotNull(completion, Strings.decode(""));
        DelayCoroutine delayCoroutine = new DelayCoroutine(completion);
        delayCoroutine.p$ = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) delayCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            CommonKt.throwOnFailure(obj);
            CoroutineScope scope = this.p$;
            this.L$0 = scope;
            this.label = 1;
            // If delay returns anything other than the suspension marker, the method falls
            // straight through to return Unit without a second entry.
            if (CommonKt.delay(1000L, this) == suspended) {
                return suspended;
            }
        } else if (i != 1) {
            throw new IllegalStateException(Strings.decode(""));
        } else {
            CoroutineScope savedScope = (CoroutineScope) this.L$0;
            CommonKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
