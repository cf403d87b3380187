/*
 * Suspend callback that wraps a received ApiError in an error ApiResult and sets it on a LiveData
 * of EmptyBean results. invoke casts the argument and hands it to create, which returns a new
 * instance with the error in result. invokeSuspend on that instance builds the ApiResult, sets it
 * and returns Unit without suspending.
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

public final class EmptyBeanErrorPoster extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<EmptyBean>> $this_postApiError;
    /**
     * Set only by create, before invokeSuspend reads it; holds the ApiError argument.
     */
    public Object result;

    public EmptyBeanErrorPoster(MutableLiveData<ApiResult<EmptyBean>> data, Continuation<? super EmptyBeanErrorPoster> continuation) {
        super(2, (Continuation) continuation);
        this.$this_postApiError = data;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        EmptyBeanErrorPoster emptyBeanErrorPoster = new EmptyBeanErrorPoster(this.$this_postApiError, (Continuation) continuation);
        emptyBeanErrorPoster.result = obj;
        return (Continuation<Unit>) (Continuation) emptyBeanErrorPoster;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Unit.INSTANCE is passed as the resume value, so the throwOnFailure check below does
        // nothing on this path.
        return ((EmptyBeanErrorPoster) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.result;
        // Passes 1, the error, null data and 4, the same arguments every error poster in this
        // package uses.
        this.$this_postApiError.setValue(new ApiResult(1, apiError, null, 4));
        return Unit.INSTANCE;
    }
}
