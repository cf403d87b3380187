/*
 * Posts an ApiError to a shared MutableLiveData as a failed ApiResult for EmptyBean. invoke
 * narrows the argument to ApiError and calls create, which returns a copy on the same LiveData
 * holding the error. The copy's invokeSuspend then runs at once, posting once and returning Unit
 * with no suspension point.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.api.EmptyBean;

import app.base2.ApiResult;

import app.base.error.ApiError;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Suspend lambda that posts the received error to the LiveData as a failed result. */
public final class EmptyBeanErrorRelay extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Each copy from create reuses this same LiveData.
     */
    public final MutableLiveData<ApiResult<EmptyBean>> resultLiveData;
    /**
     * Error for one call, written by create and read in invokeSuspend.
     */
    public Object argument;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Wrong argument types fail this cast with ClassCastException; a null error is passed on
        // as is.
        return ((EmptyBeanErrorRelay) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EmptyBeanErrorRelay(MutableLiveData<ApiResult<EmptyBean>> mutableLiveData, Continuation<? super EmptyBeanErrorRelay> continuation) {
        // Arity 2 covers the error and the continuation that invoke takes.
        super(2, (Continuation) continuation);
        this.resultLiveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        EmptyBeanErrorRelay emptyBeanErrorRelay = new EmptyBeanErrorRelay(this.resultLiveData, (Continuation) continuation);
        // Kept on the new instance so repeated calls never share an error value.
        emptyBeanErrorRelay.argument = obj;
        return (Continuation) emptyBeanErrorRelay;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows only on a failed Result, not on the Unit that invoke supplies.
        ResultKt.throwOnFailure(obj);
        // Must be called on the main thread, per LiveData.setValue.
        this.resultLiveData.setValue(new ApiResult<>(1, (ApiError) this.argument, null, 4));
        return Unit.INSTANCE;
    }
}
