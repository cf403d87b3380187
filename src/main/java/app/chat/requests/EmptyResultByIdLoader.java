/*
 * Coroutine block that reports an ApiError for a request whose success body is an EmptyBean.
 * invoke makes a copy with create, hands it the error as payload and runs invokeSuspend, which
 * sets a failed ApiResult on the LiveData.
 */
package app.chat.requests;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.api.EmptyBean;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import app.base.error.ApiError;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Publishes the received error as a failed result.
public final class EmptyResultByIdLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The error of the current run; set by create, not by the constructor.
     */
    public Object payload;
    /**
     * Every copy writes to this same LiveData.
     */
    public final MutableLiveData<ApiResult<EmptyBean>> resultLiveData;

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) payload;
        // Data slot is null here; setValue requires the main thread.
        resultLiveData.setValue(new ApiResult<EmptyBean>(1, apiError, null, 4));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        // A non-ApiError argument fails the cast before any copy is made.
        return ((EmptyResultByIdLoader) (Object) create((ApiError) result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        EmptyResultByIdLoader loader = new EmptyResultByIdLoader(resultLiveData, (Continuation) continuation);
        loader.payload = value;
        return (Continuation<Unit>) (Continuation) loader;
    }

    public EmptyResultByIdLoader(MutableLiveData<ApiResult<EmptyBean>> mutableLiveData, Continuation<? super EmptyResultByIdLoader> continuation) {
        // Arity 2 matches invoke.
        super(2, (Continuation) continuation);
        resultLiveData = mutableLiveData;
    }
}
