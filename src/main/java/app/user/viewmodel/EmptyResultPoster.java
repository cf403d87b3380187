/*
 * Posts an ApiResult with no error and no data to a LiveData once a request whose body is an
 * EmptyBean succeeds. The response itself is never read: create drops its argument, so only the
 * fact that this lambda ran reaches observers.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import com.norrira.lite.app_base.api.EmptyBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyResultPoster extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<EmptyBean>> $emptyLiveData;

    public EmptyResultPoster(MutableLiveData<ApiResult<EmptyBean>> liveData, Continuation<? super EmptyResultPoster> continuation) {
        super(2, (Continuation) continuation);
        $emptyLiveData = liveData;
    }

    /**
     * Create {@code Continuation<Unit>} with the specified arguments.
     */
    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Unlike the other handlers, no field holds the argument, since invokeSuspend does not
        // need it.
        return (Continuation<Unit>) (Continuation) new EmptyResultPoster($emptyLiveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EmptyResultPoster) (Object) create((EmptyBean) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableLiveData<ApiResult<EmptyBean>> mutableLiveData = $emptyLiveData;
        // Error and data are both passed as null, so none of the response content reaches
        // observers.
        final ApiResult<EmptyBean> apiResult = new ApiResult<>(0, null, null, 7);
        mutableLiveData.setValue(apiResult);
        return Unit.INSTANCE;
    }
}
