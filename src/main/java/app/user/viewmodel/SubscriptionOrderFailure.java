/*
 * Coroutine handler for a failed subscription order: the ApiError it is given is wrapped in an
 * ApiResult with null data and set on a MutableLiveData of SubscriptionOrderModel results. invoke
 * uses create to build a copy that shares the LiveData and holds the error in argument, then runs
 * invokeSuspend on that copy.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.users.model.SubscriptionOrderModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubscriptionOrderFailure extends SuspendLambda implements Function2<ApiError, Continuation<? super Unit>, Object> {
    public final MutableLiveData<ApiResult<SubscriptionOrderModel>> liveData;
    /**
     * Written by create before invokeSuspend reads it and casts it back to ApiError.
     */
    public Object argument;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.argument;
        MutableLiveData mutableLiveData = this.liveData;
        // Must run on the main thread since setValue is used.
        mutableLiveData.setValue(new ApiResult(1, apiError, null, 4));
        return Unit.INSTANCE;
    }

    public SubscriptionOrderFailure(MutableLiveData<ApiResult<SubscriptionOrderModel>> mutableLiveData, Continuation<? super SubscriptionOrderFailure> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        SubscriptionOrderFailure subscriptionOrderFailure = new SubscriptionOrderFailure(this.liveData, (Continuation) continuation);
        subscriptionOrderFailure.argument = obj;
        return (Continuation) subscriptionOrderFailure;
    }

    @Override
    public final Object invoke(ApiError value, Continuation<? super Unit> completion) {
        return ((SubscriptionOrderFailure) (Object) create((ApiError) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
