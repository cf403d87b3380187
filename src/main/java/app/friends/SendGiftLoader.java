/*
 * Reports a failed gift send: the argument to invoke is treated as an ApiError and posted with
 * status 1 and no SendGiftReply to the LiveData held by the lambda. create clones the lambda for
 * each call, keeping that LiveData and putting the argument in param. invoke then runs
 * invokeSuspend on the clone with Unit.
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

public final class SendGiftLoader extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object param;

    public final MutableLiveData<ApiResult<MessageIM.SendGiftReply>> liveData;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SendGiftLoader)(Object)create(p1, (Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override 
    @Nullable
    public final Object invokeSuspend(@NotNull Object result)   {
        ResultKt.throwOnFailure(result);
        Object param = this.param;
        // Precondition: param is an ApiError or null; anything else throws ClassCastException
        // before setValue.
        ApiError error = (ApiError)param;
        ApiResult<MessageIM.SendGiftReply> apiResult = new ApiResult<>(1, error, null, 4);
        // setValue must be called on the main thread.
        this.liveData.setValue(apiResult);
        return kotlin.Unit.INSTANCE;
    }

    public SendGiftLoader(MutableLiveData<ApiResult<MessageIM.SendGiftReply>> liveData, Continuation<? super SendGiftLoader> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override  
    @NotNull
    public final Continuation<kotlin.Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        SendGiftLoader lambda = new SendGiftLoader(this.liveData, ((Continuation)continuation));
        lambda.param = value;
        return (Continuation)lambda;
    }

}
