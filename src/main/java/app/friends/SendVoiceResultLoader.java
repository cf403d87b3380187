/*
 * Delivers a successful voice send: the SendVoiceReply given to invoke is wrapped as data, with
 * status 0 and no error, and set on the LiveData this lambda holds. It is the counterpart of
 * SendVoiceRequestLoader but writes no log. invoke reaches invokeSuspend through a fresh copy from
 * create, which stores the reply in param.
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

public final class SendVoiceResultLoader extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object param;

    public final MutableLiveData<ApiResult<MessageIM.SendVoiceReply>> liveData;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SendVoiceResultLoader)(Object)create(p1, (Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override 
    @Nullable
    public final Object invokeSuspend(@NotNull Object result)   {
        ResultKt.throwOnFailure(result);
        Object param = this.param;
        // The cast fails with ClassCastException for any other type; null gives a result with null
        // data.
        ApiResult<MessageIM.SendVoiceReply> apiResult = new ApiResult<>(0, null, (MessageIM.SendVoiceReply) param, 2);
        this.liveData.setValue(apiResult);
        return kotlin.Unit.INSTANCE;
    }

    public SendVoiceResultLoader(MutableLiveData<ApiResult<MessageIM.SendVoiceReply>> liveData, Continuation<? super SendVoiceResultLoader> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override  
    @NotNull
    public final Continuation<kotlin.Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // The copy keeps the caller's continuation and the same LiveData.
        SendVoiceResultLoader lambda = new SendVoiceResultLoader(this.liveData, ((Continuation)continuation));
        lambda.param = value;
        return (Continuation)lambda;
    }

}
