/*
 * Posts an EmptyBean to a shared MutableLiveData as a successful ApiResult. Each invoke casts the
 * bean, uses create to make a copy holding it in argument, and runs that copy's invokeSuspend
 * immediately. The copy posts one value and returns Unit, with no suspension point.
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
public final class EmptyBeanSuccessNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared between this instance and the copies create returns.
     */
    public final MutableLiveData<ApiResult<EmptyBean>> resultLiveData;
    /**
     * Per-call slot, so concurrent invocations each post their own bean.
     */
    public Object argument;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casting to EmptyBean is the only type check; calling create directly would skip it and
        // invokeSuspend's own cast would fail.
        return ((EmptyBeanSuccessNotifier) (Object) create((EmptyBean) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EmptyBeanSuccessNotifier(MutableLiveData<ApiResult<EmptyBean>> mutableLiveData, Continuation<? super EmptyBeanSuccessNotifier> continuation) {
        // The 2 is the lambda arity, fitting invoke's two parameters.
        super(2, (Continuation) continuation);
        this.resultLiveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        EmptyBeanSuccessNotifier emptyBeanSuccessNotifier = new EmptyBeanSuccessNotifier(this.resultLiveData, (Continuation) continuation);
        emptyBeanSuccessNotifier.argument = obj;
        return (Continuation) emptyBeanSuccessNotifier;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows only on a failure Result; the Unit supplied by invoke passes.
        ResultKt.throwOnFailure(obj);
        EmptyBean emptyBean = (EmptyBean) this.argument;
        // The error slot stays null; LiveData.setValue requires the main thread.
        this.resultLiveData.setValue(new ApiResult<>(0, null, emptyBean, 3));
        return Unit.INSTANCE;
    }
}
