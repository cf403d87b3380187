/*
 * Handles a failed voice send: the ApiError passed to invoke is logged under the Send_Voice tag
 * with its code and message. It is then posted with status 1 and no SendVoiceReply to the shared
 * LiveData. create clones the lambda with the argument in param, and invoke runs the clone's
 * invokeSuspend.
 */
package app.friends;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.protobuf.main.MessageIM;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base.error.ApiError;

import app.base2.ApiResult;

import app.log3.FLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SendVoiceRequestLoader extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object param;

    public final MutableLiveData<ApiResult<MessageIM.SendVoiceReply>> liveData;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SendVoiceRequestLoader)(Object)create(p1, (Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override 
    @Nullable
    public final Object invokeSuspend(@NotNull Object result)   {
        ResultKt.throwOnFailure(result);
        Object param = this.param;
        // param must be a non-null ApiError, because the log line below calls getCode and
        // getMessage on it.
        ApiError error = (ApiError)param;
        // Logging comes first, so it still happens even if setValue below throws when called off
        // the main thread.
        FLogger.INSTANCE.logError("Send_Voice", "Code : " + error.getCode() + ", Message : " + error.getMessage());
        ApiResult<MessageIM.SendVoiceReply> apiResult = new ApiResult<>(1, error, null, 4);
        this.liveData.setValue(apiResult);
        return kotlin.Unit.INSTANCE;
    }

    public SendVoiceRequestLoader(MutableLiveData<ApiResult<MessageIM.SendVoiceReply>> liveData, Continuation<? super SendVoiceRequestLoader> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override  
    @NotNull
    public final Continuation<kotlin.Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        SendVoiceRequestLoader lambda = new SendVoiceRequestLoader(this.liveData, ((Continuation)continuation));
        lambda.param = value;
        return (Continuation)lambda;
    }

}
