/*
 * Posts an ApiError as a failure result on a MutableLiveData of FriendCheckModel results, as a
 * suspending function of the error. FriendCheckRequester hands one of these over as its error
 * step. Each invoke goes through create for a fresh copy that keeps the live data and the error,
 * then runs the body without suspending.
 */
package app.friends;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorResultCoroutine extends SuspendLambda implements Function2<ApiError, Continuation<? super Unit>, Object> {
    /**
     * Receives the error from create; invokeSuspend casts it back.
     */
    public Object input;
    public final MutableLiveData<ApiResult<FriendCheckModel>> resultLiveData;

    public ErrorResultCoroutine(MutableLiveData<ApiResult<FriendCheckModel>> liveData,
                                       Continuation<? super ErrorResultCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.resultLiveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        ErrorResultCoroutine errorResultCoroutine = new ErrorResultCoroutine(this.resultLiveData, (Continuation) continuation);
        errorResultCoroutine.input = obj;
        return (Continuation<Unit>) (Continuation) errorResultCoroutine;
    }

    @Override
    public final Object invoke(ApiError apiError, Continuation<? super Unit> continuation) {
        return ((ErrorResultCoroutine) (Object) create(apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Throws only when resumed with a failed Result; invoke resumes with Unit.
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.input;
        // Code 1 with the error and null data; setValue must be on the main thread.
        this.resultLiveData.setValue(new ApiResult<>(1, apiError, null, 4));
        return Unit.INSTANCE;
    }
}
