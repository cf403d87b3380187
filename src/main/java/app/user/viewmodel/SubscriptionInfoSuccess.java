/*
 * Coroutine handler that publishes a SubscriptionInfoModel as the data of a successful ApiResult,
 * with no error, on a shared MutableLiveData. invoke gets a fresh copy from create with the model
 * in argument and runs invokeSuspend on it straight away, so the update happens on whatever thread
 * calls invoke.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.users.model.SubscriptionInfoModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubscriptionInfoSuccess extends SuspendLambda implements Function2<SubscriptionInfoModel, Continuation<? super Unit>, Object> {
    public final MutableLiveData<ApiResult<SubscriptionInfoModel>> liveData;
    public Object argument;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        SubscriptionInfoModel subscriptionInfoModel = (SubscriptionInfoModel) this.argument;
        // Called off the main thread, setValue throws IllegalStateException, so callers must
        // dispatch this handler on the main thread.
        this.liveData.setValue(new ApiResult(0, null, subscriptionInfoModel, 3));
        return Unit.INSTANCE;
    }

    public SubscriptionInfoSuccess(MutableLiveData<ApiResult<SubscriptionInfoModel>> mutableLiveData, Continuation<? super SubscriptionInfoSuccess> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // The copy reuses the constructor's LiveData, so every result from any copy reaches the
        // same observers.
        SubscriptionInfoSuccess subscriptionInfoSuccess = new SubscriptionInfoSuccess(this.liveData, (Continuation) continuation);
        subscriptionInfoSuccess.argument = obj;
        return (Continuation) subscriptionInfoSuccess;
    }

    @Override
    public final Object invoke(SubscriptionInfoModel value, Continuation<? super Unit> completion) {
        return ((SubscriptionInfoSuccess) (Object) create((SubscriptionInfoModel) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
