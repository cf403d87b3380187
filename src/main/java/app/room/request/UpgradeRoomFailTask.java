/*
 * Posts a failed UpgradeRoomModel ApiResult that includes the received ApiError to a
 * MutableLiveData, in the shape of a Kotlin suspend lambda of arity two. invoke casts the error,
 * and create copies this task onto the same liveData and stores the error in value. invoke then
 * calls the copy's invokeSuspend with Unit. invokeSuspend rethrows a failed Result first, then
 * reads value back as the error and posts the wrapped result.
 */
package app.room.request;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import app.base.error.ApiError;

import com.norrira.lite.room.model.data_model.UpgradeRoomModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpgradeRoomFailTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<UpgradeRoomModel>> liveData;
    public Object value;

    @Override
    public final Object invoke(Object input, Object completion) {
        return ((UpgradeRoomFailTask) (Object) create((ApiError) input, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        // A null error passes this cast and is handed on as null.
        final ApiError apiError = (ApiError) this.value;
        final ApiResult<UpgradeRoomModel> apiResult = new ApiResult<>(1, apiError, null, 4);
        this.liveData.postValue(apiResult);
        return Unit.INSTANCE;
    }

    public UpgradeRoomFailTask(MutableLiveData<ApiResult<UpgradeRoomModel>> liveData, Continuation<? super UpgradeRoomFailTask> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object error, @NotNull Continuation<?> completion) {
        UpgradeRoomFailTask task = new UpgradeRoomFailTask(this.liveData, (Continuation) completion);
        task.value = error;
        return (Continuation<Unit>) (Continuation) task;
    }
}
