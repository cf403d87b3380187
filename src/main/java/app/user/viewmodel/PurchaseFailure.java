/*
 * Coroutine handler that turns an ApiError from a purchase request into a failure ApiResult, with
 * the error and null data, set on a shared MutableLiveData of PurchaseModel results. Calls go
 * through invoke, which builds a copy via create with the error stored in argument and runs
 * invokeSuspend on that copy.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.users.model.PurchaseModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PurchaseFailure extends SuspendLambda implements Function2<ApiError, Continuation<? super Unit>, Object> {
    public final MutableLiveData<ApiResult<PurchaseModel>> liveData;
    public Object argument;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.argument;
        MutableLiveData mutableLiveData = this.liveData;
        // setValue delivers synchronously to active observers and has to run on the main thread.
        mutableLiveData.setValue(new ApiResult(1, apiError, null, 4));
        return Unit.INSTANCE;
    }

    public PurchaseFailure(MutableLiveData<ApiResult<PurchaseModel>> mutableLiveData, Continuation<? super PurchaseFailure> continuation) {
        // Arity 2 matches Function2: the incoming value plus the completion continuation.
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        PurchaseFailure purchaseFailure = new PurchaseFailure(this.liveData, (Continuation) continuation);
        purchaseFailure.argument = obj;
        return (Continuation) purchaseFailure;
    }

    @Override
    public final Object invoke(ApiError value, Continuation<? super Unit> completion) {
        return ((PurchaseFailure) (Object) create((ApiError) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
