/*
 * Suspend callback that turns an ApiError into an error ApiResult on a LiveData of EmptyBean
 * results. invoke builds a fresh copy through create, which stores the error in result. It then
 * runs invokeSuspend on that copy, which writes the value.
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

public final class EmptyBeanErrorEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * LiveData that receives the error result; every copy made by create shares it.
     */
    public final MutableLiveData<ApiResult<EmptyBean>> $this_onFailureOperation;
    public Object result;

    public EmptyBeanErrorEmitter(MutableLiveData<ApiResult<EmptyBean>> data, Continuation<? super EmptyBeanErrorEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.$this_onFailureOperation = data;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        EmptyBeanErrorEmitter emptyBeanErrorEmitter = new EmptyBeanErrorEmitter(this.$this_onFailureOperation, (Continuation) continuation);
        emptyBeanErrorEmitter.result = obj;
        return (Continuation<Unit>) (Continuation) emptyBeanErrorEmitter;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The cast throws ClassCastException if the first argument is not an ApiError.
        return ((EmptyBeanErrorEmitter) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows only if a failed Result is passed in; invoke passes Unit, so this call does not
        // throw on that path.
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.result;
        this.$this_onFailureOperation.setValue(new ApiResult(1, apiError, null, 4));
        return Unit.INSTANCE;
    }
}
