/*
 * Coroutine handler for a successful subscription order: the YlApiBean it receives is unwrapped
 * with getData and the payload set, with no error, as an ApiResult on a shared MutableLiveData of
 * SubscriptionOrderModel results. invoke builds a fresh copy through create with the bean in
 * argument and runs invokeSuspend on it.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.app_base.model.YlApiBean;
import com.norrira.lite.users.model.SubscriptionOrderModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubscriptionOrderSuccess extends SuspendLambda implements Function2<YlApiBean, Continuation<? super Unit>, Object> {
    public final MutableLiveData<ApiResult<SubscriptionOrderModel>> liveData;
    public Object argument;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        YlApiBean ylApiBean = (YlApiBean) this.argument;
        // A null bean throws NullPointerException at getData; the update runs on the thread that
        // invoked the handler, which must be the main thread for setValue.
        this.liveData.setValue(new ApiResult(0, null, ylApiBean.getData(), 3));
        return Unit.INSTANCE;
    }

    public SubscriptionOrderSuccess(MutableLiveData<ApiResult<SubscriptionOrderModel>> mutableLiveData, Continuation<? super SubscriptionOrderSuccess> continuation) {
        // Arity 2: the bean plus the completion continuation.
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        SubscriptionOrderSuccess subscriptionOrderSuccess = new SubscriptionOrderSuccess(this.liveData, (Continuation) continuation);
        subscriptionOrderSuccess.argument = obj;
        return (Continuation) subscriptionOrderSuccess;
    }

    @Override
    public final Object invoke(YlApiBean value, Continuation<? super Unit> completion) {
        return ((SubscriptionOrderSuccess) (Object) create((YlApiBean) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
