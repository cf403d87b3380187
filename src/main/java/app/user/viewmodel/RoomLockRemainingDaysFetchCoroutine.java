/*
 * Takes a YlApiBean response, pulls its data out as a RoomLockRemainingDaysModel and sets it on
 * the LiveData as a result with a null error. RoomLockRemainingDaysLoadCoroutine writes an error
 * result into a LiveData of the same type. invoke builds a new instance with create and runs
 * invokeSuspend right away, so the value is set before invoke returns.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import com.norrira.lite.app_base.model.YlApiBean;
import com.norrira.lite.users.model.RoomLockRemainingDaysModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomLockRemainingDaysFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final MutableLiveData<ApiResult<RoomLockRemainingDaysModel>> liveData;
    public RoomLockRemainingDaysFetchCoroutine(MutableLiveData<ApiResult<RoomLockRemainingDaysModel>> liveData, Continuation<? super RoomLockRemainingDaysFetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // The bean must be non-null, because getData is called on it without a check.
        YlApiBean input = (YlApiBean) this.input;
        // getData's value is cast to RoomLockRemainingDaysModel, and a payload of another type
        // throws ClassCastException here. Null data passes the cast and is sent on as null.
        liveData.setValue(new ApiResult<>(0, null, (RoomLockRemainingDaysModel) input.getData(), 3));
        return Unit.INSTANCE;
    }
    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        RoomLockRemainingDaysFetchCoroutine roomLockRemainingDaysFetchCoroutine = new RoomLockRemainingDaysFetchCoroutine(liveData, (Continuation) continuation);
        roomLockRemainingDaysFetchCoroutine.input = obj;
        return (Continuation<Unit>) (Continuation) roomLockRemainingDaysFetchCoroutine;
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invoke's first argument must be a YlApiBean, or this cast throws before any LiveData
        // update.
        return ((RoomLockRemainingDaysFetchCoroutine) (Object) create((YlApiBean) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
