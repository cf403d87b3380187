/*
 * Posts a failed RoomMemberList ApiResult to the StateLiveData passed in at construction, as a
 * coroutine lambda taking an ApiError and a continuation. invoke runs create to get a new task
 * bound to the same liveData and continuation, then calls its invokeSuspend with Unit, which
 * rethrows any failed Result and posts. No part of the ApiError reaches the posted result, because
 * create never keeps its input.
 */
package app.room.request;

import app.base2.ApiResult;
import app.base2.StateLiveData;

import app.base.error.ApiError;

import com.norrira.lite.room.model.RoomMemberList;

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
public final class RoomMemberFailTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<RoomMemberList> liveData;

    @Override
    public final Object invoke(Object input, Object completion) {
        return ((RoomMemberFailTask) (Object) create((ApiError) input, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        final ApiResult<RoomMemberList> apiResult = new ApiResult<>(1, null, null, 6);
        this.liveData.postValue(apiResult);
        return Unit.INSTANCE;
    }

    public RoomMemberFailTask(StateLiveData<RoomMemberList> liveData, Continuation<? super RoomMemberFailTask> continuation) {
        // Arity 2 matches Function2, the interface this lambda is invoked through.
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object input, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RoomMemberFailTask(this.liveData, (Continuation) completion);
    }
}
