/*
 * Publishes a successful ban-status lookup: the BanStatusOut value handed to it becomes the data
 * of an ApiResult with no error. That result is set on the LiveData that fetchBanStatus returned.
 * create builds a copy that keeps the same LiveData and stores the value in param, and invoke then
 * runs invokeSuspend on that copy.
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

public final class BanStatusResultLoader extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object param;

    public final MutableLiveData<ApiResult<MessageIM.BanStatusOut>> liveData;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BanStatusResultLoader)(Object)create(p1, (Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override 
    @Nullable
    public final Object invokeSuspend(@NotNull Object result)   {
        ResultKt.throwOnFailure(result);
        Object param = this.param;
        // A param that is not a BanStatusOut fails this cast with ClassCastException; null passes
        // the cast and yields a result with no data.
        ApiResult<MessageIM.BanStatusOut> apiResult = new ApiResult<>(0, null, (MessageIM.BanStatusOut) param, 2);
        this.liveData.setValue(apiResult);
        return kotlin.Unit.INSTANCE;
    }

    public BanStatusResultLoader(MutableLiveData<ApiResult<MessageIM.BanStatusOut>> liveData, Continuation<? super BanStatusResultLoader> continuation) {
        // Arity 2 matches the two arguments that invoke accepts.
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override  
    @NotNull
    public final Continuation<kotlin.Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        BanStatusResultLoader lambda = new BanStatusResultLoader(this.liveData, ((Continuation)continuation));
        lambda.param = value;
        return (Continuation)lambda;
    }

}
