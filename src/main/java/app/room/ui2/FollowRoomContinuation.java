/*
 * Runs after a room follow succeeds: it marks the room as followed in the controller's data source
 * and shows the follow toast, then completes with Unit. invoke goes through create, which binds a
 * new instance to the given continuation. That new instance carries the same captured controller,
 * so each run gets a fresh coroutine over the same controller.
 */
package app.room.ui2;

import app.common.toast.ToastUtils;
import app.res4.StringResources;
import app.ui3.ResourceUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.room.ui.room.RoomTopUiController;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 关注房间成功回调
 */
public final class FollowRoomContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RoomTopUiController controller;

    @Override
    public final Object invoke(Object o, Object continuation) {
        return ((FollowRoomContinuation) (Object) create(o, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows if the value passed in is a failed Result, so neither the LiveData update nor
        // the toast happens then.
        ResultKt.throwOnFailure(obj);
        // postValue queues the update to the main thread, so this works even when the coroutine
        // runs on a background thread.
        controller.getDataSource().getRoomFollowLiveData().postValue(Boolean.TRUE);
        ToastUtils.show(ResourceUtils.getString(StringResources.room_type_follow));
        return Unit.INSTANCE;
    }

    public FollowRoomContinuation(RoomTopUiController controller, Continuation<? super FollowRoomContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.controller = controller;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation) new FollowRoomContinuation(controller, (Continuation) continuation);
    }

}
