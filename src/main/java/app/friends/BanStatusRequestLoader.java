/*
 * Publishes a failed ban-status lookup: the ApiError handed to it is posted, with no data, to the
 * LiveData that fetchBanStatus returned. invoke copies the lambda through create, which stores the
 * argument in param, and then runs invokeSuspend on that copy.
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

public final class BanStatusRequestLoader extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create on each fresh copy; invokeSuspend reads it as the error.
     */
    public Object param;

    public final MutableLiveData<ApiResult<MessageIM.BanStatusOut>> liveData;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BanStatusRequestLoader)(Object)create(p1, (Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override 
    @Nullable
    public final Object invokeSuspend(@NotNull Object result)   {
        // invoke always passes Unit here, so throwOnFailure has nothing to rethrow.
        ResultKt.throwOnFailure(result);
        Object param = this.param;
        ApiError error = (ApiError)param;
        ApiResult<MessageIM.BanStatusOut> apiResult = new ApiResult<>(1, error, null, 4);
        // setValue must run on the main thread.
        this.liveData.setValue(apiResult);
        return kotlin.Unit.INSTANCE;
    }

    public BanStatusRequestLoader(MutableLiveData<ApiResult<MessageIM.BanStatusOut>> liveData, Continuation<? super BanStatusRequestLoader> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override  
    @NotNull
    public final Continuation<kotlin.Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        BanStatusRequestLoader lambda = new BanStatusRequestLoader(this.liveData, ((Continuation)continuation));
        lambda.param = value;
        return (Continuation)lambda;
    }

}
