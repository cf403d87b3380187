/*
 * Posts a failure for a call whose reply type is MessageIM.Empty: the ApiError given to invoke is
 * wrapped with status code 1 and no data, then set on the shared LiveData. create makes a fresh
 * instance per call that carries the same LiveData and holds the argument in param. Because of
 * that, this instance is never changed by invoke and can be invoked again.
 */
package app.friends;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.protobuf.main.MessageIM;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base.error.ApiError;

import app.base2.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyRequestLoader extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object param;

    public final MutableLiveData<ApiResult<MessageIM.Empty>> liveData;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EmptyRequestLoader)(Object)create(p1, (Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override 
    @Nullable
    public final Object invokeSuspend(@NotNull Object result)   {
        ResultKt.throwOnFailure(result);
        Object param = this.param;
        // Any param that is not an ApiError throws ClassCastException here, before the LiveData is
        // touched.
        ApiError error = (ApiError)param;
        ApiResult<MessageIM.Empty> apiResult = new ApiResult<>(1, error, null, 4);
        this.liveData.setValue(apiResult);
        return kotlin.Unit.INSTANCE;
    }

    public EmptyRequestLoader(MutableLiveData<ApiResult<MessageIM.Empty>> liveData, Continuation<? super EmptyRequestLoader> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override  
    @NotNull
    public final Continuation<kotlin.Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // The copy, not this instance, receives param, so this instance stays reusable.
        EmptyRequestLoader lambda = new EmptyRequestLoader(this.liveData, ((Continuation)continuation));
        lambda.param = value;
        return (Continuation)lambda;
    }

}
