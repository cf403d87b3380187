/*
 * Sends an error for the store crystal product list. The ApiError given to invoke is placed into
 * an ApiResult whose data is null, and that result is set on the LiveData of
 * List<StoreCrystalProductModel> passed to the constructor. invoke chains create, which clones the
 * lambda with the same LiveData and the new input, into invokeSuspend, which does the single
 * update synchronously.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import com.norrira.lite.users.model.StoreCrystalProductModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoreCrystalProductsLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    /**
     * StoreCrystalProductsFetchCoroutine writes its data results to a LiveData of this same type.
     */
    public final MutableLiveData<ApiResult<List<StoreCrystalProductModel>>> liveData;
    public StoreCrystalProductsLoadCoroutine(MutableLiveData<ApiResult<List<StoreCrystalProductModel>>> liveData, Continuation<? super StoreCrystalProductsLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Guards against resuming with a failed Result before the update.
        ResultKt.throwOnFailure(obj);
        ApiError input = (ApiError) this.input;
        liveData.setValue(new ApiResult<>(1, input, null, 4));
        return Unit.INSTANCE;
    }
    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        StoreCrystalProductsLoadCoroutine storeCrystalProductsLoadCoroutine = new StoreCrystalProductsLoadCoroutine(liveData, (Continuation) continuation);
        storeCrystalProductsLoadCoroutine.input = obj;
        return (Continuation<Unit>) (Continuation) storeCrystalProductsLoadCoroutine;
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Unit is passed as the resumption value because the body has no suspension point to
        // resume from.
        return ((StoreCrystalProductsLoadCoroutine) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
