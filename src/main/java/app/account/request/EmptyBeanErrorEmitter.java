/*
 * Posts an ApiError to a shared MutableLiveData as a failed ApiResult for EmptyBean. invoke casts
 * the error and calls create, which makes a new instance on the same LiveData with the error in
 * argument. That instance's invokeSuspend runs at once, posts the value and returns Unit with no
 * suspension.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.api.EmptyBean;

import app.base2.ApiResult;

import app.base.error.ApiError;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Suspend lambda that posts the received error to the LiveData as a failed result. */
public final class EmptyBeanErrorEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Carried over to every copy that create builds.
     */
    public final MutableLiveData<ApiResult<EmptyBean>> resultLiveData;
    /**
     * Holds the error of one call; the template's own value stays untouched by invoke.
     */
    public Object argument;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A non-ApiError argument fails this cast before any value is posted; null is allowed
        // through.
        return ((EmptyBeanErrorEmitter) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EmptyBeanErrorEmitter(MutableLiveData<ApiResult<EmptyBean>> mutableLiveData, Continuation<? super EmptyBeanErrorEmitter> continuation) {
        // Arity 2 fits the error plus continuation pair that invoke receives.
        super(2, (Continuation) continuation);
        this.resultLiveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        EmptyBeanErrorEmitter emptyBeanErrorEmitter = new EmptyBeanErrorEmitter(this.resultLiveData, (Continuation) continuation);
        emptyBeanErrorEmitter.argument = obj;
        return (Continuation) emptyBeanErrorEmitter;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows only for a failed Result; invoke supplies Unit, so this returns normally here.
        ResultKt.throwOnFailure(obj);
        // setValue must be called on the main thread; the data slot is left null for a failure.
        this.resultLiveData.setValue(new ApiResult<>(1, (ApiError) this.argument, null, 4));
        return Unit.INSTANCE;
    }
}
