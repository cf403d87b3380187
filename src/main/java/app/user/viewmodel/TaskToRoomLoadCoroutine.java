/*
 * Reports an error for a TaskToRoomModel request: the ApiError passed to invoke is wrapped, with
 * null data, in an ApiResult and set on the constructor's MutableLiveData. invoke first has create
 * build a new instance carrying the same LiveData and the error, then calls invokeSuspend on it,
 * which updates the LiveData once and returns Unit.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import com.norrira.lite.users.model.TaskToRoomModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskToRoomLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled by create and read only by invokeSuspend.
     */
    public Object input;
    public final MutableLiveData<ApiResult<TaskToRoomModel>> liveData;
    public TaskToRoomLoadCoroutine(MutableLiveData<ApiResult<TaskToRoomModel>> liveData, Continuation<? super TaskToRoomLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // A failed Result is rethrown here rather than being turned into an ApiResult.
        ResultKt.throwOnFailure(obj);
        ApiError input = (ApiError) this.input;
        // Must run on the main thread, as androidx requires for setValue.
        liveData.setValue(new ApiResult<>(1, input, null, 4));
        return Unit.INSTANCE;
    }
    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        TaskToRoomLoadCoroutine taskToRoomLoadCoroutine = new TaskToRoomLoadCoroutine(liveData, (Continuation) continuation);
        taskToRoomLoadCoroutine.input = obj;
        return (Continuation<Unit>) (Continuation) taskToRoomLoadCoroutine;
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TaskToRoomLoadCoroutine) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
