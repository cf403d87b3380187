/*
 * Wraps an EmptyBean from a coroutine callback in an ApiResult with no error and publishes it on a
 * LiveData. invoke goes through create, which makes a new instance sharing the LiveData and stores
 * the bean in input, then runs invokeSuspend once. The bean itself is passed through as the data
 * without being read.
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

public final class EmptyApiResultSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<EmptyBean>> $liveData;
    /**
     * Stored by create and only cast, never read, so a null bean is published as null data.
     */
    public Object input;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The EmptyBean cast rejects other argument types with ClassCastException.
        return ((EmptyApiResultSetter) (Object) create((EmptyBean) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EmptyApiResultSetter(MutableLiveData<ApiResult<EmptyBean>> mutableLiveData, Continuation<? super EmptyApiResultSetter> continuation) {
        super(2, (Continuation) continuation);
        this.$liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        EmptyApiResultSetter repayApi = new EmptyApiResultSetter(this.$liveData, (Continuation) continuation);
        repayApi.input = obj;
        return (Continuation<Unit>) (Continuation) repayApi;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiResult apiResult;
        // A failed Result in obj is rethrown, so the LiveData keeps its last value.
        ResultKt.throwOnFailure(obj);
        apiResult = new ApiResult(0, null, (EmptyBean) input, 3);
        // setValue must run on the main thread.
        $liveData.setValue(apiResult);
        return Unit.INSTANCE;
    }
}
