/*
 * Wraps an ApiError in an ApiResult for a list of RoomLockProductModel and pushes it to the
 * LiveData given at construction. Each invoke makes a new instance through create, which copies
 * liveData and stores the error in input, then runs invokeSuspend at once with Unit as the
 * resumption value. The list type appears only in the LiveData's generics, since the emitted
 * result carries null as its data.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import com.norrira.lite.users.model.RoomLockProductModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomLockProductsLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    /**
     * Shared target, because create passes this same reference to each new instance.
     */
    public final MutableLiveData<ApiResult<List<RoomLockProductModel>>> liveData;
    public RoomLockProductsLoadCoroutine(MutableLiveData<ApiResult<List<RoomLockProductModel>>> liveData, Continuation<? super RoomLockProductsLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // On the invoke path the value is Unit, which is never a failed Result, so this check
        // passes.
        ResultKt.throwOnFailure(obj);
        ApiError input = (ApiError) this.input;
        liveData.setValue(new ApiResult<>(1, input, null, 4));
        return Unit.INSTANCE;
    }
    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        RoomLockProductsLoadCoroutine roomLockProductsLoadCoroutine = new RoomLockProductsLoadCoroutine(liveData, (Continuation) continuation);
        roomLockProductsLoadCoroutine.input = obj;
        return (Continuation<Unit>) (Continuation) roomLockProductsLoadCoroutine;
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The cast to ApiError throws ClassCastException for any other argument type before create
        // runs.
        return ((RoomLockProductsLoadCoroutine) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
