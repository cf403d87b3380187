/*
 * Coroutine handler that publishes a successful purchase: the PurchaseModel it receives becomes
 * the data of an ApiResult with no error, set on a MutableLiveData shared by all copies of this
 * handler. invoke makes a new copy through create, storing the model in argument, and runs
 * invokeSuspend on it at once.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.users.model.PurchaseModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PurchaseSuccess extends SuspendLambda implements Function2<PurchaseModel, Continuation<? super Unit>, Object> {
    public final MutableLiveData<ApiResult<PurchaseModel>> liveData;
    public Object argument;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        PurchaseModel purchaseModel = (PurchaseModel) this.argument;
        // The model is passed on without unwrapping, so the value given to invoke is the data
        // observers see; the leading 0 and trailing 3 match the other success handlers.
        this.liveData.setValue(new ApiResult(0, null, purchaseModel, 3));
        return Unit.INSTANCE;
    }

    public PurchaseSuccess(MutableLiveData<ApiResult<PurchaseModel>> mutableLiveData, Continuation<? super PurchaseSuccess> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        PurchaseSuccess purchaseSuccess = new PurchaseSuccess(this.liveData, (Continuation) continuation);
        purchaseSuccess.argument = obj;
        return (Continuation) purchaseSuccess;
    }

    @Override
    public final Object invoke(PurchaseModel value, Continuation<? super Unit> completion) {
        return ((PurchaseSuccess) (Object) create((PurchaseModel) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
