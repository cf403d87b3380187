/*
 * Reports a failed call that would have returned a ReceiveReply: the ApiError passed to invoke is
 * posted, with no data, to the LiveData fixed at construction. Each invoke builds a new instance
 * through create that holds the caller's continuation and the error in param. It runs that
 * instance to completion at once, since invokeSuspend has no suspension point.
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

public final class ReceiveReplyRequestLoader extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Written only by create on the copy, and read once by invokeSuspend.
     */
    public Object param;

    public final MutableLiveData<ApiResult<MessageIM.ReceiveReply>> liveData;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ReceiveReplyRequestLoader)(Object)create(p1, (Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override 
    @Nullable
    public final Object invokeSuspend(@NotNull Object result)   {
        ResultKt.throwOnFailure(result);
        Object param = this.param;
        ApiError error = (ApiError)param;
        // This has the same shape as the other error loaders: status 1, the error, and null data.
        ApiResult<MessageIM.ReceiveReply> apiResult = new ApiResult<>(1, error, null, 4);
        this.liveData.setValue(apiResult);
        return kotlin.Unit.INSTANCE;
    }

    public ReceiveReplyRequestLoader(MutableLiveData<ApiResult<MessageIM.ReceiveReply>> liveData, Continuation<? super ReceiveReplyRequestLoader> continuation) {
        // 2 is the arity, matching Function2.
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override  
    @NotNull
    public final Continuation<kotlin.Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        ReceiveReplyRequestLoader lambda = new ReceiveReplyRequestLoader(this.liveData, ((Continuation)continuation));
        lambda.param = value;
        return (Continuation)lambda;
    }

}
