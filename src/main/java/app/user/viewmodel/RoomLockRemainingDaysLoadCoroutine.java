/*
 * Emits an error result for the remaining-days model: the ApiError passed to invoke becomes an
 * ApiResult with a null payload, set on the shared MutableLiveData. Control runs from invoke to
 * create, which copies liveData into a new instance and stores the error. It then reaches
 * invokeSuspend, which reads the error back and calls setValue once before returning Unit.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import com.norrira.lite.users.model.RoomLockRemainingDaysModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomLockRemainingDaysLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Typed as Object to match create's parameter, and only invokeSuspend gives it a concrete
     * type.
     */
    public Object input;
    public final MutableLiveData<ApiResult<RoomLockRemainingDaysModel>> liveData;
    public RoomLockRemainingDaysLoadCoroutine(MutableLiveData<ApiResult<RoomLockRemainingDaysModel>> liveData, Continuation<? super RoomLockRemainingDaysLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // When resumed with a failed Result, this stops before the LiveData is touched.
        ResultKt.throwOnFailure(obj);
        ApiError input = (ApiError) this.input;
        // setValue is main-thread only in androidx, so the coroutine running this body must be on
        // the main thread.
        liveData.setValue(new ApiResult<>(1, input, null, 4));
        return Unit.INSTANCE;
    }
    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        RoomLockRemainingDaysLoadCoroutine roomLockRemainingDaysLoadCoroutine = new RoomLockRemainingDaysLoadCoroutine(liveData, (Continuation) continuation);
        roomLockRemainingDaysLoadCoroutine.input = obj;
        return (Continuation<Unit>) (Continuation) roomLockRemainingDaysLoadCoroutine;
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RoomLockRemainingDaysLoadCoroutine) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
