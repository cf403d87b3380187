/*
 * Delivers an UpgradeResultModel to a MutableLiveData as a successful ApiResult, packaged as a
 * two-argument coroutine lambda. invoke casts the model, and create clones this task with the same
 * liveData and stores the model in value. The clone's invokeSuspend wraps value and posts it
 * without ever suspending. Because postValue defers delivery to the main thread, an observer may
 * miss this result if another post follows before the main thread runs.
 */
package app.room.request;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import com.norrira.lite.room.model.data_model.UpgradeResultModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpgradeResultSuccessTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<UpgradeResultModel>> liveData;
    /**
     * Model for the current run; create fills it, the constructor leaves it null.
     */
    public Object value;

    @Override
    public final Object invoke(Object input, Object completion) {
        return ((UpgradeResultSuccessTask) (Object) create((UpgradeResultModel) input, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        // A null model passes this cast unchanged.
        final UpgradeResultModel upgradeResultModel = (UpgradeResultModel) this.value;
        final ApiResult<UpgradeResultModel> apiResult = new ApiResult<>(0, null, upgradeResultModel, 2);
        this.liveData.postValue(apiResult);
        return Unit.INSTANCE;
    }

    public UpgradeResultSuccessTask(MutableLiveData<ApiResult<UpgradeResultModel>> liveData, Continuation<? super UpgradeResultSuccessTask> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override
    @NotNull 
    public final Continuation<Unit> create(@Nullable Object input, @NotNull Continuation<?> completion) {
        UpgradeResultSuccessTask task = new UpgradeResultSuccessTask(this.liveData, (Continuation) completion);
        task.value = input;
        return (Continuation<Unit>) (Continuation) task;
    }
}
