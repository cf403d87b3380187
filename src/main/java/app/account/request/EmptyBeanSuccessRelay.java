/*
 * Posts an EmptyBean to a shared MutableLiveData as a successful ApiResult. invoke casts the bean
 * and has create build a copy bound to the same LiveData with the bean in argument. That copy's
 * invokeSuspend is run at once; it posts a single value and returns Unit without ever suspending.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.api.EmptyBean;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Suspend lambda that posts the received bean to the LiveData as a successful result. */
public final class EmptyBeanSuccessRelay extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Every copy that create builds holds this same reference.
     */
    public final MutableLiveData<ApiResult<EmptyBean>> resultLiveData;
    /**
     * Holds one call's bean; only the copy from create has it set.
     */
    public Object argument;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Throws ClassCastException for an argument that is not an EmptyBean; a null bean is
        // accepted.
        return ((EmptyBeanSuccessRelay) (Object) create((EmptyBean) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EmptyBeanSuccessRelay(MutableLiveData<ApiResult<EmptyBean>> mutableLiveData, Continuation<? super EmptyBeanSuccessRelay> continuation) {
        // Arity 2 pairs with the bean and continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.resultLiveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        EmptyBeanSuccessRelay emptyBeanSuccessRelay = new EmptyBeanSuccessRelay(this.resultLiveData, (Continuation) continuation);
        // Setting it on the new instance leaves this template free for later calls.
        emptyBeanSuccessRelay.argument = obj;
        return (Continuation) emptyBeanSuccessRelay;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows only if resumed with a failed Result, never for invoke's Unit.
        ResultKt.throwOnFailure(obj);
        EmptyBean emptyBean = (EmptyBean) this.argument;
        // setValue has to run on the main thread; the error slot is null.
        this.resultLiveData.setValue(new ApiResult<>(0, null, emptyBean, 3));
        return Unit.INSTANCE;
    }
}
