/*
 * Posts an ApiError to a shared MutableLiveData as a failed ApiResult for CheckBoundModel. invoke
 * narrows the argument to ApiError, create makes a copy holding it in argument, and the copy's
 * invokeSuspend posts the result immediately and returns Unit. No step suspends, so one invoke
 * yields exactly one posted value.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.account.model.CheckBoundModel;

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
public final class CheckBoundErrorEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed unchanged from each instance to the copies that create builds.
     */
    public final MutableLiveData<ApiResult<CheckBoundModel>> resultLiveData;
    public Object argument;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casting to ApiError here is the only type check; calling create directly would skip it
        // and invokeSuspend's own cast would fail instead.
        return ((CheckBoundErrorEmitter) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CheckBoundErrorEmitter(MutableLiveData<ApiResult<CheckBoundModel>> mutableLiveData, Continuation<? super CheckBoundErrorEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.resultLiveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        CheckBoundErrorEmitter checkBoundErrorEmitter = new CheckBoundErrorEmitter(this.resultLiveData, (Continuation) continuation);
        // Storing the argument on the new instance rather than on this keeps the template reusable
        // across calls.
        checkBoundErrorEmitter.argument = obj;
        return (Continuation) checkBoundErrorEmitter;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows only if the resume value is a failure Result, which cannot happen when invoke
        // passes Unit.
        ResultKt.throwOnFailure(obj);
        // The data slot is null and the error goes in the second position; the first argument is 1
        // here, unlike the success emitters.
        this.resultLiveData.setValue(new ApiResult<>(1, (ApiError) this.argument, null, 4));
        return Unit.INSTANCE;
    }
}
