/*
 * Publishes an ApiError from a coroutine callback on a LiveData meant for a list of
 * CrystalExchangeModel, as an ApiResult with the error and a null list. Each call uses a new
 * instance: invoke calls create, which copies the LiveData reference and stores the error in
 * input. invokeSuspend then makes a single setValue call and finishes without suspending.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import com.norrira.lite.users.model.CrystalExchangeModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CrystalExchangeListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Every instance that create spawns shares this LiveData, so all errors go to the same
     * observers.
     */
    public final MutableLiveData<ApiResult<List<CrystalExchangeModel>>> $liveData;
    public Object input;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invokeSuspend runs on the object create returns, not on this one.
        return ((CrystalExchangeListLoader) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CrystalExchangeListLoader(MutableLiveData<ApiResult<List<CrystalExchangeModel>>> mutableLiveData, Continuation<? super CrystalExchangeListLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        CrystalExchangeListLoader crystalExchangeListLoader = new CrystalExchangeListLoader(this.$liveData, (Continuation) continuation);
        crystalExchangeListLoader.input = obj;
        return (Continuation<Unit>) (Continuation) crystalExchangeListLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiResult apiResult;
        // An exception held in obj is rethrown here and is never published as an error result.
        ResultKt.throwOnFailure(obj);
        // No list is supplied, so observers see null data together with the error.
        apiResult = new ApiResult(1, (ApiError) input, null, 4);
        $liveData.setValue(apiResult);
        return Unit.INSTANCE;
    }
}
