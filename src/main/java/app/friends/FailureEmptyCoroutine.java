/*
 * Records an ApiError as a failure on a MutableLiveData of Empty results, shaped as a suspending
 * function taking the error. invoke calls create to get a separate instance holding the same live
 * data plus the error. It then executes invokeSuspend in one pass with no suspension point.
 */
package app.friends;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import com.norrira.lite.protobuf.main.MessageIM;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FailureEmptyCoroutine extends SuspendLambda implements Function2<ApiError, Continuation<? super Unit>, Object> {
    /**
     * Assigned by create to the error given to invoke.
     */
    public Object input;
    public final MutableLiveData<ApiResult<MessageIM.Empty>> resultLiveData;

    public FailureEmptyCoroutine(MutableLiveData<ApiResult<MessageIM.Empty>> liveData,
                                       Continuation<? super FailureEmptyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.resultLiveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        FailureEmptyCoroutine failureEmptyCoroutine = new FailureEmptyCoroutine(this.resultLiveData, (Continuation) continuation);
        failureEmptyCoroutine.input = obj;
        return (Continuation<Unit>) (Continuation) failureEmptyCoroutine;
    }

    @Override
    public final Object invoke(ApiError apiError, Continuation<? super Unit> continuation) {
        return ((FailureEmptyCoroutine) (Object) create(apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows a failed Result resume value; the Unit from invoke lets it continue.
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.input;
        // The posted result carries code 1, the error and no data; setValue requires the main
        // thread.
        this.resultLiveData.setValue(new ApiResult<>(1, apiError, null, 4));
        return Unit.INSTANCE;
    }
}
