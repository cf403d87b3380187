/*
 * Posts a success for a call whose reply is MessageIM.Empty: the value passed to invoke becomes
 * the data of an ApiResult with status code 0 and no error, set on the shared LiveData. invoke
 * goes through create, which clones the lambda with the caller's continuation and stores the value
 * in param. It then calls invokeSuspend on the clone.
 */
package app.friends;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.protobuf.main.MessageIM;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base2.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyResultLoader extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object param;

    public final MutableLiveData<ApiResult<MessageIM.Empty>> liveData;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EmptyResultLoader)(Object)create(p1, (Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override 
    @Nullable
    public final Object invokeSuspend(@NotNull Object result)   {
        ResultKt.throwOnFailure(result);
        Object param = this.param;
        // Status 0 with data here mirrors status 1 with an error in EmptyRequestLoader.
        ApiResult<MessageIM.Empty> apiResult = new ApiResult<>(0, null, (MessageIM.Empty) param, 2);
        // setValue requires the main thread.
        this.liveData.setValue(apiResult);
        return kotlin.Unit.INSTANCE;
    }

    public EmptyResultLoader(MutableLiveData<ApiResult<MessageIM.Empty>> liveData, Continuation<? super EmptyResultLoader> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override  
    @NotNull
    public final Continuation<kotlin.Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        EmptyResultLoader lambda = new EmptyResultLoader(this.liveData, ((Continuation)continuation));
        lambda.param = value;
        return (Continuation)lambda;
    }

}
