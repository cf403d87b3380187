/*
 * Publishes a PurchaseModel from a coroutine callback as the data of an ApiResult with a null
 * error on a LiveData. invoke passes the model to create, which builds a new instance sharing the
 * LiveData and keeping the model in input. invokeSuspend then makes one setValue call and returns
 * Unit.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import com.norrira.lite.users.model.PurchaseModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PurchaseResultUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<PurchaseModel>> $liveData;
    /**
     * Set by create on the new instance; this instance's own value stays null.
     */
    public Object input;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The PurchaseModel cast makes an argument of the wrong type fail before anything is
        // published.
        return ((PurchaseResultUpdater) (Object) create((PurchaseModel) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PurchaseResultUpdater(MutableLiveData<ApiResult<PurchaseModel>> mutableLiveData, Continuation<? super PurchaseResultUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.$liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        PurchaseResultUpdater purchaseResultUpdater = new PurchaseResultUpdater(this.$liveData, (Continuation) continuation);
        purchaseResultUpdater.input = obj;
        return (Continuation<Unit>) (Continuation) purchaseResultUpdater;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiResult apiResult;
        // Rethrows a failure held in obj rather than publishing it.
        ResultKt.throwOnFailure(obj);
        // The model is passed as it is, including null, because nothing here reads it.
        apiResult = new ApiResult(0, null, (PurchaseModel) input, 3);
        $liveData.setValue(apiResult);
        return Unit.INSTANCE;
    }
}
