/*
 * Posts an ApiResult carrying neither error nor data to a StateLiveData of
 * RedPacketRecordListModel whenever it is invoked with an ApiError. Each invoke casts the error,
 * asks create for a new instance that shares the live data, and runs that instance's invokeSuspend
 * right away with Unit as the resume value.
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

public final class RedPacketRecordsFailure extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<RedPacketRecordListModel> $liveData;

    public RedPacketRecordsFailure(StateLiveData<RedPacketRecordListModel> stateLiveData, Continuation<? super RedPacketRecordsFailure> continuation) {
        super(2, (Continuation) continuation);
        $liveData = stateLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RedPacketRecordsFailure($liveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object apiError, Object continuation) {
        // A first argument that is not an ApiError fails this cast with a ClassCastException
        // before anything is posted. A null argument passes the cast.
        return ((RedPacketRecordsFailure) (Object) create((ApiError) apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // The arguments match those that RedPacketRecordsEmpty posts.
        this.$liveData.postValue(new ApiResult<>(1, null, null, 6));
        return Unit.INSTANCE;
    }
}
