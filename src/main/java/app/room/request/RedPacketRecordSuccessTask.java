/*
 * Publishes a loaded RedPacketRecordListModel through a StateLiveData as a successful ApiResult,
 * written as a two-argument Kotlin suspend lambda. invoke casts the incoming model, and create
 * clones this task onto the same liveData with the model saved in value. The clone's invokeSuspend
 * reads value, wraps it and posts it. The body holds no suspension point, so a single
 * invokeSuspend call finishes the work.
 */
package app.room.request;

import app.base2.ApiResult;
import app.base2.StateLiveData;

import com.norrira.lite.room.model.data_model.RedPacketRecordListModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Two-argument suspend lambda that posts the received RedPacketRecordListModel to liveData as a
 * successful ApiResult.
 */
public final class RedPacketRecordSuccessTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<RedPacketRecordListModel> liveData;
    public Object value;

    @Override
    public final Object invoke(Object input, Object completion) {
        // A non-null argument that is not a RedPacketRecordListModel throws ClassCastException
        // here, before any clone exists.
        return ((RedPacketRecordSuccessTask) (Object) create((RedPacketRecordListModel) input, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        RedPacketRecordListModel dataEntity = (RedPacketRecordListModel) this.value;
        final ApiResult<RedPacketRecordListModel> apiResult = new ApiResult<>(0, null, dataEntity, 2);
        this.liveData.postValue(apiResult);
        return Unit.INSTANCE;
    }

    public RedPacketRecordSuccessTask(StateLiveData<RedPacketRecordListModel> liveData, Continuation<? super RedPacketRecordSuccessTask> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object input, @NotNull Continuation<?> completion) {
        RedPacketRecordSuccessTask task = new RedPacketRecordSuccessTask(this.liveData, (Continuation) completion);
        // Stored on the clone, not on this instance, so the prototype's value stays untouched
        // across calls.
        task.value = input;
        return (Continuation<Unit>) (Continuation) task;
    }
}
