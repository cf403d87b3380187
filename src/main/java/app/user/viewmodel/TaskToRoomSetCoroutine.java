/*
 * Publishes a TaskToRoomModel as a result with a null error. Unlike the other data paths here, the
 * model arrives directly as invoke's argument rather than inside a YlApiBean.
 * TaskToRoomLoadCoroutine emits the error case into a LiveData of the same type. invoke goes
 * through create to a fresh instance and runs invokeSuspend immediately.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import com.norrira.lite.users.model.TaskToRoomModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskToRoomSetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the model itself, with no wrapper to unpack.
     */
    public Object input;
    public final MutableLiveData<ApiResult<TaskToRoomModel>> liveData;
    public TaskToRoomSetCoroutine(MutableLiveData<ApiResult<TaskToRoomModel>> liveData, Continuation<? super TaskToRoomSetCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        TaskToRoomModel input = (TaskToRoomModel) this.input;
        // A null model is not checked and goes out as the result's data.
        liveData.setValue(new ApiResult<>(0, null, input, 3));
        return Unit.INSTANCE;
    }
    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        TaskToRoomSetCoroutine taskToRoomSetCoroutine = new TaskToRoomSetCoroutine(liveData, (Continuation) continuation);
        taskToRoomSetCoroutine.input = obj;
        return (Continuation<Unit>) (Continuation) taskToRoomSetCoroutine;
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Any argument other than a TaskToRoomModel, or null, makes this cast throw.
        return ((TaskToRoomSetCoroutine) (Object) create((TaskToRoomModel) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
