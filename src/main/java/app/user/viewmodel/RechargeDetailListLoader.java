/*
 * Publishes an ApiError from a coroutine callback on a LiveData meant for a list of
 * RechargeDetailModel, as an ApiResult with the error and a null list. invoke calls create, which
 * makes a new instance with the same LiveData and the error stored in input. invokeSuspend on that
 * instance then makes one setValue call, the same steps CrystalExchangeListLoader follows.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import com.norrira.lite.users.model.RechargeDetailModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RechargeDetailListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared by all instances create builds, so every error reaches one set of observers.
     */
    public final MutableLiveData<ApiResult<List<RechargeDetailModel>>> $liveData;
    public Object input;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The ApiError cast rejects other argument types with ClassCastException.
        return ((RechargeDetailListLoader) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public RechargeDetailListLoader(MutableLiveData<ApiResult<List<RechargeDetailModel>>> mutableLiveData, Continuation<? super RechargeDetailListLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        RechargeDetailListLoader listDataSquareLoader = new RechargeDetailListLoader(this.$liveData, (Continuation) continuation);
        listDataSquareLoader.input = obj;
        return (Continuation<Unit>) (Continuation) listDataSquareLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiResult apiResult;
        // An exception held in obj is rethrown and never becomes an error result.
        ResultKt.throwOnFailure(obj);
        // Observers get null data together with the error.
        apiResult = new ApiResult(1, (ApiError) input, null, 4);
        $liveData.setValue(apiResult);
        return Unit.INSTANCE;
    }
}
