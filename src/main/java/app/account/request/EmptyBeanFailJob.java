/*
 * Publishes an ApiError as a failed ApiResult<EmptyBean> to the LiveData captured at construction.
 * invoke copies the job with the error as payload and runs the copy immediately, so one instance
 * can serve as a handler for repeated calls without keeping state.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.api.EmptyBean;

import app.base2.ApiResult;

import app.base.error.ApiError;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyBeanFailJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written only on the copy from create and read back as an ApiError.
     */
    public Object payload;
    public final MutableLiveData<ApiResult<EmptyBean>> $liveData;

    @Override
    public final Object invoke(Object apiError, Object continuation) {
        return ((EmptyBeanFailJob) (Object) create((ApiError) apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EmptyBeanFailJob(MutableLiveData<ApiResult<EmptyBean>> liveData, Continuation<? super EmptyBeanFailJob> completion) {
        // Arity 2 stands for the error plus the continuation.
        super(2, (Continuation) completion);
        this.$liveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Building a separate job per call stops errors from overwriting each other.
        EmptyBeanFailJob job = new EmptyBeanFailJob(this.$liveData, (Continuation) continuation);
        job.payload = obj;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Throws only if obj is a failed Result; invoke hands over Unit.
        ResultKt.throwOnFailure(obj);
        ApiError error = (ApiError) this.payload;
        // Status 1 with the error and null data, matching the other failure jobs here.
        ApiResult<EmptyBean> result = new ApiResult<>(1, error, null, 4);
        this.$liveData.setValue(result);
        return Unit.INSTANCE;
    }
}
