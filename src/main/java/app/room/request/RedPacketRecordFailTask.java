/*
 * Answers a failed RedPacketRecordListModel request by posting a failed ApiResult to a
 * StateLiveData, in the form of a suspend lambda over an error and a continuation. Each invoke
 * call builds a new task through create that shares the captured liveData, then drives it by
 * calling invokeSuspend with Unit directly. The error itself is neither stored nor posted, so
 * observers see the same empty failure each time.
 */
package app.room.request;

import app.base2.ApiResult;
import app.base2.StateLiveData;

import app.base.error.ApiError;

import com.norrira.lite.room.model.data_model.RedPacketRecordListModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Two-argument suspend lambda that posts a failed ApiResult to liveData when invoked with an
 * ApiError.
 */
public final class RedPacketRecordFailTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<RedPacketRecordListModel> liveData;

    @Override
    public final Object invoke(Object input, Object completion) {
        return ((RedPacketRecordFailTask) (Object) create((ApiError) input, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // A failed Result handed in on resumption is rethrown here instead of being posted.
        ResultKt.throwOnFailure(result);
        final ApiResult<RedPacketRecordListModel> apiResult = new ApiResult<>(1, null, null, 6);
        this.liveData.postValue(apiResult);
        return Unit.INSTANCE;
    }

    public RedPacketRecordFailTask(StateLiveData<RedPacketRecordListModel> liveData, Continuation<? super RedPacketRecordFailTask> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object input, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RedPacketRecordFailTask(this.liveData, (Continuation) completion);
    }
}
