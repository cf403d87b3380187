/*
 * Posts a successful UpgradeRoomModel, wrapped in an ApiResult, to a plain MutableLiveData. invoke
 * casts its argument to the model, create stores it in L$0 of a new instance that shares the live
 * data, and invokeSuspend posts it as data.
 */
package app.room.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.room.model.data_model.UpgradeRoomModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.base2.ApiResult;

public final class UpgradeRoomSuccess extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<UpgradeRoomModel>> $liveData;
    /**
     * Holds the model set by create. A null model is posted through unchanged.
     */
    public Object L$0;

    public UpgradeRoomSuccess(MutableLiveData<ApiResult<UpgradeRoomModel>> mutableLiveData, Continuation<? super UpgradeRoomSuccess> continuation) {
        super(2, (Continuation) continuation);
        $liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        UpgradeRoomSuccess upgradeRoomSuccess = new UpgradeRoomSuccess($liveData, (Continuation) continuation);
        upgradeRoomSuccess.L$0 = obj;
        return (Continuation<Unit>) (Continuation) upgradeRoomSuccess;
    }

    @Override
    public final Object invoke(Object upgradeRoomModel, Object continuation) {
        return ((UpgradeRoomSuccess) (Object) create((UpgradeRoomModel) upgradeRoomModel, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // postValue hands the value to the main thread later. If several values are posted before
        // it runs, observers get only the last one.
        this.$liveData.postValue(new ApiResult<>(0, null, (UpgradeRoomModel) this.L$0, 2));
        return Unit.INSTANCE;
    }
}
