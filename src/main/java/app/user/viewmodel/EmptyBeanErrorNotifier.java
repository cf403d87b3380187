/*
 * Suspend callback that stores an incoming ApiError as an ApiResult in a LiveData of EmptyBean
 * results. A call to invoke goes through create, which makes a new instance holding the same
 * LiveData and the error in result. It then calls invokeSuspend on that instance, which finishes
 * without suspending.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;
import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.app_base.api.EmptyBean;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyBeanErrorNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<EmptyBean>> $this_postApiError;
    public Object result;

    public EmptyBeanErrorNotifier(MutableLiveData<ApiResult<EmptyBean>> data, Continuation<? super EmptyBeanErrorNotifier> continuation) {
        super(2, (Continuation) continuation);
        this.$this_postApiError = data;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // A new instance per call keeps each error in its own result field instead of overwriting
        // a shared one.
        EmptyBeanErrorNotifier emptyBeanErrorNotifier = new EmptyBeanErrorNotifier(this.$this_postApiError, (Continuation) continuation);
        emptyBeanErrorNotifier.result = obj;
        return (Continuation<Unit>) (Continuation) emptyBeanErrorNotifier;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EmptyBeanErrorNotifier) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.result;
        // setValue, unlike postValue, must run on the main thread, so the coroutine running this
        // callback must be dispatched there.
        this.$this_postApiError.setValue(new ApiResult(1, apiError, null, 4));
        return Unit.INSTANCE;
    }
}
