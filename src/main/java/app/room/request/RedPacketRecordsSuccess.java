/*
 * Delivers a loaded RedPacketRecordListModel to a StateLiveData, wrapped in an ApiResult. invoke
 * casts its first argument to the model, and create stores it in L$0 on a new instance that shares
 * the live data. invokeSuspend then reads it back and posts it as the result's data with no error.
 */
package app.room.request;

import com.norrira.lite.room.model.data_model.RedPacketRecordListModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.base2.ApiResult;
import app.base2.StateLiveData;

public final class RedPacketRecordsSuccess extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<RedPacketRecordListModel> $liveData;
    /**
     * Set only by create. A null model is kept as it is and posted as null data.
     */
    public Object L$0;

    public RedPacketRecordsSuccess(StateLiveData<RedPacketRecordListModel> stateLiveData, Continuation<? super RedPacketRecordsSuccess> continuation) {
        super(2, (Continuation) continuation);
        $liveData = stateLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        RedPacketRecordsSuccess redPacketRecordsSuccess = new RedPacketRecordsSuccess($liveData, (Continuation) continuation);
        // The value is stored on the new copy, not on this one, so separate invocations do not
        // overwrite each other's model.
        redPacketRecordsSuccess.L$0 = value;
        return (Continuation<Unit>) (Continuation) redPacketRecordsSuccess;
    }

    @Override
    public final Object invoke(Object redPacketRecordListModel, Object continuation) {
        return ((RedPacketRecordsSuccess) (Object) create((RedPacketRecordListModel) redPacketRecordListModel, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        RedPacketRecordListModel redPacketRecordListModel = (RedPacketRecordListModel) this.L$0;
        this.$liveData.postValue(new ApiResult<>(0, null, redPacketRecordListModel, 2));
        return Unit.INSTANCE;
    }
}
