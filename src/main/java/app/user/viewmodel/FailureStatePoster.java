/*
 * Turns an ApiError into an ApiResult carrying that error on a status LiveData of EmptyBean.
 * invoke builds a fresh instance through create, which stores the error, and then invokeSuspend
 * posts it with no data.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import com.norrira.lite.app_base.api.EmptyBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FailureStatePoster extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ApiError passed to create; null is not checked and would be posted as the error.
     */
    public Object apiError;
    public final MutableLiveData<ApiResult<EmptyBean>> $statusLiveData$inlined;

    public FailureStatePoster(MutableLiveData<ApiResult<EmptyBean>> liveData, Continuation<? super FailureStatePoster> continuation) {
        super(2, (Continuation) continuation);
        $statusLiveData$inlined = liveData;
    }

    /**
     * Create {@code Continuation<Unit>} with the specified arguments.
     */
    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        final FailureStatePoster creation = new FailureStatePoster($statusLiveData$inlined, (Continuation) continuation);
        creation.apiError = obj;
        return (Continuation<Unit>) (Continuation) creation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FailureStatePoster) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        ApiError error = (ApiError) this.apiError;
        MutableLiveData mutableLiveData = $statusLiveData$inlined;
        // This is the same construction BalanceLoader2 uses for a failure, but here every error is
        // posted, with no retry for any code.
        final ApiResult apiResult = new ApiResult(1, error, null, 4);
        // setValue must be called on the main thread.
        mutableLiveData.setValue(apiResult);
        return Unit.INSTANCE;
    }
}
