/*
 * Delivers a loaded RedPacketHistoryListModel to a StateLiveData as a successful ApiResult,
 * packaged as a two-argument coroutine lambda. The coroutine side calls invoke with the model and
 * a continuation. create makes a copy bound to the same liveData and parks the model in the copy's
 * value field. invoke then runs the copy's invokeSuspend, which reads value back and posts it. A
 * fresh copy per call keeps one call's model from overwriting another's, since value is the only
 * field that changes.
 */
package app.room.request;

import app.base2.ApiResult;
import app.base2.StateLiveData;

import com.norrira.lite.room.model.data_model.RedPacketHistoryListModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Two-argument suspend lambda that posts the received RedPacketHistoryListModel to liveData as a
 * successful ApiResult.
 */
public final class RedPacketHistorySuccessTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<RedPacketHistoryListModel> liveData;
    /**
     * Model for this run, written by create; the constructor leaves it null.
     */
    public Object value;
    @Override
    public final Object invoke(Object input, Object completion) {
        return ((RedPacketHistorySuccessTask) (Object) create((RedPacketHistoryListModel) input, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        RedPacketHistoryListModel dataEntity = (RedPacketHistoryListModel) this.value;
        final ApiResult<RedPacketHistoryListModel> apiResult = new ApiResult<>(0, null, dataEntity, 2);
        this.liveData.postValue(apiResult);
        return Unit.INSTANCE;
    }

    public RedPacketHistorySuccessTask(StateLiveData<RedPacketHistoryListModel> liveData, Continuation<? super RedPacketHistorySuccessTask> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override
    @NotNull 
    public final Continuation<Unit> create(@Nullable Object input, @NotNull Continuation<?> completion) {
        RedPacketHistorySuccessTask task = new RedPacketHistorySuccessTask(this.liveData, (Continuation) completion);
        task.value = input;
        return (Continuation<Unit>) (Continuation) task;
    }
}
