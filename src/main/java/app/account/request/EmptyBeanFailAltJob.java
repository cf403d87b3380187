/*
 * Suspend function of two arguments that takes an ApiError and publishes it as a failed
 * ApiResult<EmptyBean>. Its body is identical to EmptyBeanFailJob. invoke makes a copy holding the
 * error as payload and runs it at once, leaving the constructed instance untouched.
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

public final class EmptyBeanFailAltJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only the copy built by create carries the error.
     */
    public Object payload;
    public final MutableLiveData<ApiResult<EmptyBean>> $liveData;

    @Override
    public final Object invoke(Object apiError, Object continuation) {
        return ((EmptyBeanFailAltJob) (Object) create((ApiError) apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EmptyBeanFailAltJob(MutableLiveData<ApiResult<EmptyBean>> liveData, Continuation<? super EmptyBeanFailAltJob> completion) {
        // Arity 2 covers the error and the continuation.
        super(2, (Continuation) completion);
        this.$liveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // A new job per call keeps each error apart; only the LiveData is shared.
        EmptyBeanFailAltJob job = new EmptyBeanFailAltJob(this.$liveData, (Continuation) continuation);
        job.payload = obj;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows only for a failed Result; the Unit passed by invoke lets the body proceed.
        ResultKt.throwOnFailure(obj);
        ApiError error = (ApiError) this.payload;
        // Failure shape used across these jobs: status 1, the error, no data, and 4.
        ApiResult<EmptyBean> result = new ApiResult<>(1, error, null, 4);
        this.$liveData.setValue(result);
        return Unit.INSTANCE;
    }
}
