/*
 * Posts a RedPacketRecordListModel to a StateLiveData as a successful ApiResult, following the
 * same steps as RedPacketRecordSuccessTask. invoke receives the model and a continuation, and
 * create produces a new task with the shared liveData and the model in value. invoke then runs
 * that task's invokeSuspend at once with Unit. invokeSuspend casts value back to the model type,
 * wraps it and posts it, returning Unit without suspending.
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
public final class RedPacketRecordValueTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<RedPacketRecordListModel> liveData;
    /**
     * Filled in by create for each run; the constructor leaves it null.
     */
    public Object value;
    @Override
    public final Object invoke(Object input, Object completion) {
        return ((RedPacketRecordValueTask) (Object) create((RedPacketRecordListModel) input, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // Rethrows a failed Result before anything is posted.
        ResultKt.throwOnFailure(result);
        RedPacketRecordListModel dataEntity = (RedPacketRecordListModel) this.value;
        final ApiResult<RedPacketRecordListModel> apiResult = new ApiResult<>(0, null, dataEntity, 2);
        this.liveData.postValue(apiResult);
        return Unit.INSTANCE;
    }

    public RedPacketRecordValueTask(StateLiveData<RedPacketRecordListModel> liveData, Continuation<? super RedPacketRecordValueTask> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object input, @NotNull Continuation<?> completion) {
        RedPacketRecordValueTask task = new RedPacketRecordValueTask(this.liveData, (Continuation) completion);
        task.value = input;
        return (Continuation<Unit>) (Continuation) task;
    }
}
