/*
 * Posts a failed UpgradeResultModel ApiResult carrying the received ApiError into a
 * MutableLiveData, as a two-argument coroutine lambda. invoke casts the error and calls create,
 * which clones this task onto the same liveData with the error saved in value. invoke then runs
 * the clone's invokeSuspend, which builds the result from that error. postValue may be called from
 * any thread and hands the value to the main thread, where only the latest of several quick posts
 * is delivered.
 */
package app.room.request;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import app.base.error.ApiError;

import com.norrira.lite.room.model.data_model.UpgradeResultModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpgradeResultFailTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<UpgradeResultModel>> liveData;
    public Object value;

    @Override
    public final Object invoke(Object input, Object completion) {
        return ((UpgradeResultFailTask) (Object) create((ApiError) input, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        final ApiError apiError = (ApiError) this.value;
        final ApiResult<UpgradeResultModel> apiResult = new ApiResult<>(1, apiError, null, 4);
        this.liveData.postValue(apiResult);
        return Unit.INSTANCE;
    }

    public UpgradeResultFailTask(MutableLiveData<ApiResult<UpgradeResultModel>> liveData, Continuation<? super UpgradeResultFailTask> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object error, @NotNull Continuation<?> completion) {
        UpgradeResultFailTask task = new UpgradeResultFailTask(this.liveData, (Continuation) completion);
        // Kept on the clone so invokeSuspend can put it into the result.
        task.value = error;
        return (Continuation<Unit>) (Continuation) task;
    }
}
