/*
 * Posts a failed RedPacketHistoryListModel ApiResult to the StateLiveData given at construction,
 * as a Kotlin suspend lambda taking an error and a continuation. invoke first casts the error, so
 * a non-null argument of another type throws ClassCastException before anything is posted. It then
 * copies this task through create, which binds the same liveData and the new continuation, and
 * runs the copy once.
 */
package app.room.request;

import app.base2.ApiResult;
import app.base2.StateLiveData;

import app.base.error.ApiError;

import com.norrira.lite.room.model.data_model.RedPacketHistoryListModel;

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
public final class RedPacketHistoryFailTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<RedPacketHistoryListModel> liveData;

    @Override
    public final Object invoke(Object input, Object completion) {
        return ((RedPacketHistoryFailTask) (Object) create((ApiError) input, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        final ApiResult<RedPacketHistoryListModel> apiResult = new ApiResult<>(1, null, null, 6);
        this.liveData.postValue(apiResult);
        return Unit.INSTANCE;
    }

    public RedPacketHistoryFailTask(StateLiveData<RedPacketHistoryListModel> liveData, Continuation<? super RedPacketHistoryFailTask> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object input, @NotNull Continuation<?> completion) {
        // The input is not kept, so the copy posts the same result for any ApiError.
        return (Continuation<Unit>) (Continuation) new RedPacketHistoryFailTask(this.liveData, (Continuation) completion);
    }
}
