/*
 * Reports a failed room-tag request by posting an ApiResult with neither error nor data to a
 * StateLiveData that holds a list of RoomTag. invoke casts its argument to ApiError, create
 * returns a new instance tied to the same live data without keeping the error, and invokeSuspend
 * posts the result.
 */
package app.room.request;

import com.norrira.lite.room.model.RoomTag;

import java.util.List;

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

public final class RoomTagsFailure extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<List<RoomTag>> $liveData;

    public RoomTagsFailure(StateLiveData<List<RoomTag>> stateLiveData, Continuation<? super RoomTagsFailure> continuation) {
        super(2, (Continuation) continuation);
        $liveData = stateLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RoomTagsFailure($liveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object apiError, Object continuation) {
        return ((RoomTagsFailure) (Object) create((ApiError) apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows only when resumed with a Kotlin Result failure. The Unit that invoke passes
        // never triggers it.
        ResultKt.throwOnFailure(obj);
        this.$liveData.postValue(new ApiResult<>(1, null, null, 6));
        return Unit.INSTANCE;
    }
}
