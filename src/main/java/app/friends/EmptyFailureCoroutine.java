/*
 * Turns an ApiError into a failure result on a MutableLiveData of Empty results, shaped as a
 * two-argument suspending function. Each invoke call makes a fresh copy through create, which
 * shares the same live data and stores the error. It then runs invokeSuspend straight through with
 * no suspension point.
 */
package app.friends;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.protobuf.main.MessageIM;

import app.base.error.ApiError;
import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyFailureCoroutine extends SuspendLambda implements Function2<ApiError, Continuation<? super Unit>, Object> {
    /**
     * Set only by create; invokeSuspend reads it back as the ApiError.
     */
    public Object input;
    public final MutableLiveData<ApiResult<MessageIM.Empty>> resultLiveData;

    public EmptyFailureCoroutine(MutableLiveData<ApiResult<MessageIM.Empty>> liveData,
                                       Continuation<? super EmptyFailureCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.resultLiveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        EmptyFailureCoroutine emptyFailureCoroutine = new EmptyFailureCoroutine(this.resultLiveData, (Continuation) continuation);
        emptyFailureCoroutine.input = obj;
        return (Continuation<Unit>) (Continuation) emptyFailureCoroutine;
    }

    @Override
    public final Object invoke(ApiError apiError, Continuation<? super Unit> continuation) {
        return ((EmptyFailureCoroutine) (Object) create(apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows if resumed with a failed Result; invoke always passes Unit, so the direct path
        // goes on.
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.input;
        // setValue must run on the main thread; the error goes in the error slot with null data
        // and code 1.
        this.resultLiveData.setValue(new ApiResult<>(1, apiError, null, 4));
        return Unit.INSTANCE;
    }
}
