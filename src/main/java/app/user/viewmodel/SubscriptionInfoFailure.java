/*
 * Coroutine handler for a failed subscription-info request: it takes an ApiError and sets an
 * ApiResult carrying that error and null data on a MutableLiveData of SubscriptionInfoModel
 * results. Each invoke goes through create, which builds a copy sharing the same LiveData and
 * holding the error in argument, then invokeSuspend publishes it.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.users.model.SubscriptionInfoModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubscriptionInfoFailure extends SuspendLambda implements Function2<ApiError, Continuation<? super Unit>, Object> {
    public final MutableLiveData<ApiResult<SubscriptionInfoModel>> liveData;
    public Object argument;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Guards against being resumed with a failed Result; with the Unit passed by invoke it
        // returns normally.
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.argument;
        MutableLiveData mutableLiveData = this.liveData;
        // The leading 1 and trailing 4 are what every failure handler here passes, against 0 and 3
        // in every success handler.
        mutableLiveData.setValue(new ApiResult(1, apiError, null, 4));
        return Unit.INSTANCE;
    }

    public SubscriptionInfoFailure(MutableLiveData<ApiResult<SubscriptionInfoModel>> mutableLiveData, Continuation<? super SubscriptionInfoFailure> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        SubscriptionInfoFailure subscriptionInfoFailure = new SubscriptionInfoFailure(this.liveData, (Continuation) continuation);
        subscriptionInfoFailure.argument = obj;
        return (Continuation) subscriptionInfoFailure;
    }

    @Override
    public final Object invoke(ApiError value, Continuation<? super Unit> completion) {
        return ((SubscriptionInfoFailure) (Object) create((ApiError) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
