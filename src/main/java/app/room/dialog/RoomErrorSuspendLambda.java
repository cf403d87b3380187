/*
 * Coroutine body for a failed room operation: it shows a fixed failure message as a toast and then
 * asks the captured lock view to restore its state.
 */
package app.room.dialog;

import app.base.error.ApiError;
import app.common.toast.ToastUtils;
import app.res4.StringResources;
import app.ui3.ResourceUtils;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomErrorSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured at construction and handed on by create to each new instance, so every run restores
     * the same view.
     */
    public final RoomLockView $tv;

    public RoomErrorSuspendLambda(RoomLockView roomLockView, Continuation<? super RoomErrorSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$tv = roomLockView;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RoomErrorSuspendLambda) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        ToastUtils.showText(ResourceUtils.getString2(StringResources.room_operation_failed));
        this.$tv.restoreState();
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // The ApiError given as obj is not kept, so the toast text and the restore never depend on
        // which error occurred.
        return (Continuation<Unit>) (Continuation) new RoomErrorSuspendLambda(this.$tv, (Continuation) continuation);
    }
}
