/*
 * Unwraps a YlApiBean from a coroutine callback and publishes its data as the list of
 * RechargeDetailModel on a LiveData, inside an ApiResult with no error. invoke passes the bean to
 * create, which builds a new instance holding the same LiveData and the bean in input.
 * invokeSuspend then reads getData once and makes one setValue call.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import com.norrira.lite.app_base.model.YlApiBean;
import com.norrira.lite.users.model.RechargeDetailModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RechargeDetailListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<List<RechargeDetailModel>>> $liveData;
    /**
     * Holds the YlApiBean; if it is null, getData throws before the LiveData changes.
     */
    public Object input;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The YlApiBean cast makes any other argument type fail before create runs.
        return ((RechargeDetailListUpdater) (Object) create((YlApiBean) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public RechargeDetailListUpdater(MutableLiveData<ApiResult<List<RechargeDetailModel>>> mutableLiveData, Continuation<? super RechargeDetailListUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.$liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        RechargeDetailListUpdater listDataSquareUpdater = new RechargeDetailListUpdater(this.$liveData, (Continuation) continuation);
        listDataSquareUpdater.input = obj;
        return (Continuation<Unit>) (Continuation) listDataSquareUpdater;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiResult apiResult;
        ResultKt.throwOnFailure(obj);
        // Because the types are raw, nothing checks that getData returns a List of
        // RechargeDetailModel; a mismatch fails only where an observer uses the items.
        apiResult = new ApiResult(0, null, ((YlApiBean) input).getData(), 3);
        $liveData.setValue(apiResult);
        return Unit.INSTANCE;
    }
}
