/*
 * Coroutine callback that writes one fixed line under the Network_Test log tag whenever it
 * receives an EmptyBean. Unlike the other callbacks here it keeps no LiveData and no input,
 * because invoke and create both build a new instance from the continuation alone.
 */
package app.user.viewmodel;

import com.norrira.lite.app_base.api.EmptyBean;

import app.log.Logger;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkCheckUploadLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object continuation) {
        EmptyBean emptyBean = (EmptyBean) obj;
        Continuation cont = (Continuation) continuation;
        return new NetworkCheckUploadLogger(cont).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Arity 2 matches invoke's parameters, the bean and the continuation.
     */
    public NetworkCheckUploadLogger(Continuation<? super NetworkCheckUploadLogger> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NetworkCheckUploadLogger((Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);

        // Reached only when throwOnFailure did not throw, so a failed result never produces this
        // log line.
        Logger.tag("Network_Test").log("Network Check Result Upload Success");

        return Unit.INSTANCE;
    }
}
