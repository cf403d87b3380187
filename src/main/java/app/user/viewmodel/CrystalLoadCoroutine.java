/*
 * Turns an ApiError into an ApiResult and posts it to a MutableLiveData<ApiResult<CrystalModel>>,
 * packaged as a two-argument suspend lambda. A caller goes through invoke, which calls create to
 * get a fresh instance holding the error in input, then runs invokeSuspend on it. The body has no
 * suspension point, so the LiveData is updated within that single call and Unit is returned.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import com.norrira.lite.users.model.CrystalModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CrystalLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create from its first argument, and read back by invokeSuspend as an ApiError.
     */
    public Object input;
    public final MutableLiveData<ApiResult<CrystalModel>> liveData;
    public CrystalLoadCoroutine(MutableLiveData<ApiResult<CrystalModel>> liveData, Continuation<? super CrystalLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows if the resumption value is a failed Result, so a failure never reaches the
        // LiveData.
        ResultKt.throwOnFailure(obj);
        ApiError input = (ApiError) this.input;
        // setValue is the androidx main-thread setter, so this must run on the main thread.
        // Observers receive the error with null in the data position.
        liveData.setValue(new ApiResult<>(1, input, null, 4));
        return Unit.INSTANCE;
    }
    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        CrystalLoadCoroutine crystalLoadCoroutine = new CrystalLoadCoroutine(liveData, (Continuation) continuation);
        crystalLoadCoroutine.input = obj;
        return (Continuation<Unit>) (Continuation) crystalLoadCoroutine;
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CrystalLoadCoroutine) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
