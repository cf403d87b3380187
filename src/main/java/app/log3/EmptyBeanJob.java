/*
 * Coroutine body that takes an EmptyBean and a continuation and resets the FLogger log file.
 * invoke and create each build a fresh instance bound to the given continuation. invoke then runs
 * invokeSuspend directly with Unit, so the body finishes in one step without suspending.
 */
package app.log3;

import com.norrira.lite.app_base.api.EmptyBean;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyBeanJob extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Throws ClassCastException when p1 is a non-null value of another type.
        EmptyBean bean = (EmptyBean) p1;
        Continuation continuation = (Continuation) p2;
        return new EmptyBeanJob(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // Rethrows the exception if the resumed value is a failed Result. Unit is never a failed
        // Result, so the call from invoke passes.
        ResultKt.throwOnFailure(result);

        FLogger.INSTANCE.resetLogFile();

        return Unit.INSTANCE;
    }

    public EmptyBeanJob(Continuation<? super EmptyBeanJob> continuation) {
        // The arity of 2 matches the two parameters of invoke.
        super(2, (Continuation) continuation);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // value is ignored; the new job holds only the continuation.
        return (Continuation<Unit>) (Continuation) new EmptyBeanJob((Continuation) continuation);
    }
}
