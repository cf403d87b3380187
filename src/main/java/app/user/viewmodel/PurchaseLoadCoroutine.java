/*
 * Publishes an error to a MutableLiveData<ApiResult<PurchaseModel>> from within a coroutine. The
 * ApiError handed to invoke is wrapped in an ApiResult with no payload and set as the LiveData's
 * value. Each call runs invoke, create and invokeSuspend in that order on its own new instance,
 * while every copy that create makes shares the same liveData reference.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import com.norrira.lite.users.model.PurchaseModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PurchaseLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds create's argument until invokeSuspend casts it, and stays null on an instance built
     * directly through the constructor.
     */
    public Object input;
    public final MutableLiveData<ApiResult<PurchaseModel>> liveData;
    public PurchaseLoadCoroutine(MutableLiveData<ApiResult<PurchaseModel>> liveData, Continuation<? super PurchaseLoadCoroutine> continuation) {
        // Arity 2 tells SuspendLambda that this lambda takes one value plus its continuation.
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        ApiError input = (ApiError) this.input;
        // A null input is passed on as-is into the result.
        liveData.setValue(new ApiResult<>(1, input, null, 4));
        return Unit.INSTANCE;
    }
    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        PurchaseLoadCoroutine purchaseLoadCoroutine = new PurchaseLoadCoroutine(liveData, (Continuation) continuation);
        purchaseLoadCoroutine.input = obj;
        return (Continuation<Unit>) (Continuation) purchaseLoadCoroutine;
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PurchaseLoadCoroutine) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
