/*
 * Reports an ApiError through a LiveData of String results: invoke clones the lambda with create,
 * which stores the error in L$0 and reuses the LiveData, and the clone's invokeSuspend sets an
 * ApiResult with first argument 1, the error, and null data.
 */
package app.chat.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringFailureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * Shared by every copy that create makes, so all of them write to the same LiveData.
     */
    public final MutableLiveData<ApiResult<String>> $liveData;

    public StringFailureContinuation(MutableLiveData<ApiResult<String>> mutableLiveData, Continuation<? super StringFailureContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$liveData = mutableLiveData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not an ApiError throws ClassCastException here.
        return ((StringFailureContinuation) (Object) create((ApiError) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        StringFailureContinuation stringFailureContinuation = new StringFailureContinuation(this.$liveData, (Continuation) continuation);
        stringFailureContinuation.L$0 = obj;
        return (Continuation<Unit>) (Continuation) stringFailureContinuation;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.L$0;
        // setValue requires the main thread; observers get the error even when it is null.
        this.$liveData.setValue(new ApiResult<>(1, apiError, null, 4));
        return Unit.INSTANCE;
    }
}
