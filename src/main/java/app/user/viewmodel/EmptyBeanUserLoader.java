/*
 * Coroutine callback for a failed request whose success type would be EmptyBean. It takes an
 * ApiError and publishes it on the given LiveData inside an ApiResult with no data. The call order
 * is invoke, then create, which builds a new instance bound to the same LiveData with the error
 * stored in response, then invokeSuspend on that instance.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.api.EmptyBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.base.error.ApiError;
import app.base2.ApiResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * 失败响应
 */
public final class EmptyBeanUserLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<EmptyBean>> $liveData;
    public Object response;

    public EmptyBeanUserLoader(MutableLiveData<ApiResult<EmptyBean>> $receiver,
            Continuation<? super EmptyBeanUserLoader> $completion) {
        // The arity 2 covers the error argument and the continuation.
        super(2, (Continuation) $completion);
        this.$liveData = $receiver;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        EmptyBeanUserLoader emptyBeanUserLoader = new EmptyBeanUserLoader(this.$liveData, (Continuation) continuation);
        emptyBeanUserLoader.response = value;
        return (Continuation<Unit>) (Continuation) emptyBeanUserLoader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an ApiError or null, otherwise the cast throws ClassCastException.
        return ((EmptyBeanUserLoader) (Object) create((ApiError) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        // The error goes with status 1 and null data; setValue must be called on the main thread.
        this.$liveData.setValue(new ApiResult(1, (ApiError) this.response, null, 4));
        return Unit.INSTANCE;
    }
}
