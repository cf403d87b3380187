/*
 * A suspend callback that posts an ApiResult with no error and no data to a StateLiveData of
 * RedPacketRecordListModel when it is invoked with an ApiError. invoke casts its first argument to
 * ApiError, gets a fresh instance from create bound to the same live data, and runs invokeSuspend
 * on it with Unit.
 */
package app.room.request;

import com.norrira.lite.room.model.data_model.RedPacketRecordListModel;

import kotlin.coroutines.Continuation;

import app.base.error.ApiError;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.base2.ApiResult;
import app.base2.StateLiveData;

public final class RedPacketRecordsEmpty extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<RedPacketRecordListModel> $liveData;

    public RedPacketRecordsEmpty(StateLiveData<RedPacketRecordListModel> stateLiveData, Continuation<? super RedPacketRecordsEmpty> continuation) {
        super(2, (Continuation) continuation);
        $liveData = stateLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // The argument is dropped rather than kept, so nothing from the error reaches the posted
        // result. Only the shared live data carries over to the new instance.
        return (Continuation<Unit>) (Continuation) new RedPacketRecordsEmpty($liveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object apiError, Object continuation) {
        return ((RedPacketRecordsEmpty) (Object) create((ApiError) apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        this.$liveData.postValue(new ApiResult<>(1, null, null, 6));
        return Unit.INSTANCE;
    }
}
