/*
 * Does the same as EmptyApiResultSetter: an EmptyBean from a coroutine callback becomes the data
 * of an ApiResult with no error on a LiveData. invoke calls create to get a new instance that
 * holds the bean in input and the shared LiveData. invokeSuspend then publishes once and returns
 * Unit.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import com.norrira.lite.app_base.api.EmptyBean;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyApiResultUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<EmptyBean>> $liveData;
    /**
     * Filled only by create; the instance invoke is called on keeps it unset.
     */
    public Object input;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EmptyApiResultUpdater) (Object) create((EmptyBean) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EmptyApiResultUpdater(MutableLiveData<ApiResult<EmptyBean>> mutableLiveData, Continuation<? super EmptyApiResultUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.$liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        EmptyApiResultUpdater repayApi = new EmptyApiResultUpdater(this.$liveData, (Continuation) continuation);
        repayApi.input = obj;
        return (Continuation<Unit>) (Continuation) repayApi;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiResult apiResult;
        // Rethrows a failure held in obj, so no result is published for it.
        ResultKt.throwOnFailure(obj);
        // The bean is not read, so null passes through as null data.
        apiResult = new ApiResult(0, null, (EmptyBean) input, 3);
        $liveData.setValue(apiResult);
        return Unit.INSTANCE;
    }
}
