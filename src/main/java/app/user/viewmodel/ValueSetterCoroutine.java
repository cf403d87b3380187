/*
 * Publishes an ApiError into a LiveData as a coroutine body. invoke or create copies the target
 * LiveData into a new instance and attaches the error and the caller's continuation. invokeSuspend
 * then writes a ChatResult that carries the error and no data. Nothing here suspends, so invoke
 * completes the update directly.
 */
package app.user.viewmodel;

import app.client.main.StringResolver;
import app.client.main.base.result.ChatResult;
import app.base.error.ApiError;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import support.result.ResultChecks;

public final class ValueSetterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This field holds the ApiError argument, and it is null on any instance not made by create or
     * invoke.
     */
    public ApiError scope;
    public final MutableLiveData liveData;


    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failure, so a failed resumption publishes nothing.
        ResultChecks.throwOnFailure(obj);
        // Must run on the main thread because of LiveData.setValue. The error goes in the second
        // argument and the data slot stays null.
        this.liveData.setValue(new ChatResult<>(1, this.scope, null, 4, null));
        return Unit.INSTANCE;
    }

    public ValueSetterCoroutine(MutableLiveData mutableLiveData, Continuation continuation) {
        super(2, continuation);
        this.liveData = mutableLiveData;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        Intrinsics.checkParameterIsNotNull(continuation, StringResolver.decode(""));
        ValueSetterCoroutine valueSetterCoroutine = new ValueSetterCoroutine(this.liveData, continuation);
        valueSetterCoroutine.scope = (ApiError) obj;
        return (Continuation<Unit>) (Continuation) valueSetterCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkParameterIsNotNull(continuation, StringResolver.decode(""));
        ValueSetterCoroutine valueSetterCoroutine = new ValueSetterCoroutine(this.liveData, continuation);
        valueSetterCoroutine.scope = (ApiError) obj;
        return valueSetterCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
