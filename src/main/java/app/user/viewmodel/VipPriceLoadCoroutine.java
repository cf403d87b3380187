/*
 * Emits an error result for VIP price loading. The ApiError given to invoke is stored by create on
 * a new instance that shares the constructor's MutableLiveData<ApiResult<VipPriceModel>>.
 * invokeSuspend then casts it back and sets an ApiResult holding that error with a null payload,
 * all without suspending, before returning Unit.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import com.norrira.lite.users.model.VipPriceModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VipPriceLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Untyped holder for create's argument, cast by invokeSuspend.
     */
    public Object input;
    public final MutableLiveData<ApiResult<VipPriceModel>> liveData;
    public VipPriceLoadCoroutine(MutableLiveData<ApiResult<VipPriceModel>> liveData, Continuation<? super VipPriceLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // A failed resumption value is rethrown before the LiveData is touched.
        ResultKt.throwOnFailure(obj);
        ApiError input = (ApiError) this.input;
        // setValue notifies active observers synchronously, so they see the error before invoke
        // returns.
        liveData.setValue(new ApiResult<>(1, input, null, 4));
        return Unit.INSTANCE;
    }
    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        VipPriceLoadCoroutine vipPriceLoadCoroutine = new VipPriceLoadCoroutine(liveData, (Continuation) continuation);
        vipPriceLoadCoroutine.input = obj;
        return (Continuation<Unit>) (Continuation) vipPriceLoadCoroutine;
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((VipPriceLoadCoroutine) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
