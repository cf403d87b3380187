/*
 * Turns a request error into an ApiResult without data on a LiveData holder of room lists, as a
 * two-argument suspend block. invoke casts the first argument to ApiError, create copies the block
 * with that error stored in result, and invokeSuspend on the copy publishes the wrapped error.
 * RoomLoader pairs this class with RoomListSuccessEmitter on one LiveData, so observers tell the
 * outcomes apart by the ApiResult they get, not by separate streams.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.RoomInfoModel;

import java.util.List;

import app.base.error.ApiError;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomListFailureEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    /**
     * Its element type is the bare room list, matching RoomListSuccessEmitter, so both can share
     * one holder.
     */
    public final MutableLiveData<ApiResult<List<RoomInfoModel>>> liveData;

    public RoomListFailureEmitter(MutableLiveData<ApiResult<List<RoomInfoModel>>> data, Continuation<? super RoomListFailureEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = data;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((RoomListFailureEmitter) (Object) create((ApiError) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        RoomListFailureEmitter roomListFailureEmitter = new RoomListFailureEmitter(this.liveData, (Continuation) continuation);
        roomListFailureEmitter.result = obj;
        return (Continuation<Unit>) (Continuation) roomListFailureEmitter;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Only the resumption value is checked here; the ApiError itself is published, not thrown.
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.result;
        // Wrap the received error in a result without data and publish it.
        ApiResult<List<RoomInfoModel>> apiResult = new ApiResult<>(1, apiError, null, 4);
        this.liveData.setValue(apiResult);
        return Unit.INSTANCE;
    }
}
