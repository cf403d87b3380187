/*
 * Delivers a ReceiveReply obtained from a call: invoke clones the lambda via create, storing the
 * reply in param. invokeSuspend then wraps the reply as the data of an ApiResult with status 0 and
 * no error, and sets it on the LiveData given at construction. Returning Unit directly means the
 * call finishes without suspending.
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

public final class ReceiveReplyResultLoader extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object param;

    public final MutableLiveData<ApiResult<MessageIM.ReceiveReply>> liveData;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ReceiveReplyResultLoader)(Object)create(p1, (Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override 
    @Nullable
    public final Object invokeSuspend(@NotNull Object result)   {
        ResultKt.throwOnFailure(result);
        Object param = this.param;
        // A param of the wrong type throws ClassCastException here; null yields a result with null
        // data.
        ApiResult<MessageIM.ReceiveReply> apiResult = new ApiResult<>(0, null, (MessageIM.ReceiveReply) param, 2);
        this.liveData.setValue(apiResult);
        return kotlin.Unit.INSTANCE;
    }

    public ReceiveReplyResultLoader(MutableLiveData<ApiResult<MessageIM.ReceiveReply>> liveData, Continuation<? super ReceiveReplyResultLoader> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override  
    @NotNull
    public final Continuation<kotlin.Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // Reusing this.liveData makes every copy post to the same LiveData that observers watch.
        ReceiveReplyResultLoader lambda = new ReceiveReplyResultLoader(this.liveData, ((Continuation)continuation));
        lambda.param = value;
        return (Continuation)lambda;
    }

}
