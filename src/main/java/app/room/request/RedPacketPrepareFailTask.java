/*
 * Wraps an ApiError in a failed RedPacketPrepareListModel ApiResult and posts it to a
 * StateLiveData, as a two-argument coroutine lambda. invoke casts the error and calls create,
 * which copies this task with the same liveData and stores the error in the copy's value. invoke
 * then runs the copy's invokeSuspend, which reads the error back from value. The shared liveData
 * is the only state carried across copies.
 */
package app.room.request;

import app.base2.ApiResult;
import app.base2.StateLiveData;

import app.base.error.ApiError;

import com.norrira.lite.room.model.data_model.RedPacketPrepareListModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RedPacketPrepareFailTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<RedPacketPrepareListModel> liveData;
    public Object value;

    @Override
    public final Object invoke(Object input, Object completion) {
        // A null error passes the cast and yields a result built with a null error.
        return ((RedPacketPrepareFailTask) (Object) create((ApiError) input, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        ApiError error = (ApiError) this.value;
        // The received error is passed into the ApiResult here rather than null.
        final ApiResult<RedPacketPrepareListModel> apiResult = new ApiResult<>(1, error, null, 4);
        this.liveData.postValue(apiResult);
        return Unit.INSTANCE;
    }

    public RedPacketPrepareFailTask(StateLiveData<RedPacketPrepareListModel> liveData, Continuation<? super RedPacketPrepareFailTask> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object error, @NotNull Continuation<?> completion) {
        RedPacketPrepareFailTask task = new RedPacketPrepareFailTask(this.liveData, (Continuation) completion);
        task.value = error;
        return (Continuation<Unit>) (Continuation) task;
    }
}
