/*
 * Coroutine body that posts true to the room state's editing value when it is invoked with a
 * follow-room result.
 */
package app.room.dialog;

import com.norrira.lite.room.model.data_model.FollowRoomBean;
import com.norrira.lite.room.service.RoomStateService;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomFlagSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public RoomFlagSuspendLambda(Continuation<? super RoomFlagSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The argument is cast but not used further; a value of another type fails here with
        // ClassCastException before anything is posted.
        FollowRoomBean followRoomBean = (FollowRoomBean) obj;
        return new RoomFlagSuspendLambda((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // Every run posts the same TRUE value, whatever the incoming bean holds.
        RoomStateService.Companion.getInstance().getEditing().postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RoomFlagSuspendLambda((Continuation) continuation);
    }
}
