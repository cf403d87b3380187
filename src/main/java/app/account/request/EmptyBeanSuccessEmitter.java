/*
 * Posts an EmptyBean to a shared MutableLiveData as a successful ApiResult. invoke casts the bean
 * and hands it to create, which builds a copy on the same LiveData keeping the bean in argument.
 * That copy's invokeSuspend runs straight away, sets the value once and returns Unit without
 * suspending.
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
public final class EmptyBeanSuccessEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Reused by every copy create builds, so all results go to one LiveData.
     */
    public final MutableLiveData<ApiResult<EmptyBean>> resultLiveData;
    /**
     * Bean for one call, written by create on the new copy.
     */
    public Object argument;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A non-EmptyBean argument throws ClassCastException here; null passes and is posted as
        // the data.
        return ((EmptyBeanSuccessEmitter) (Object) create((EmptyBean) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EmptyBeanSuccessEmitter(MutableLiveData<ApiResult<EmptyBean>> mutableLiveData, Continuation<? super EmptyBeanSuccessEmitter> continuation) {
        // Arity 2 matches the bean and continuation arguments of invoke.
        super(2, (Continuation) continuation);
        this.resultLiveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        EmptyBeanSuccessEmitter emptyBeanSuccessEmitter = new EmptyBeanSuccessEmitter(this.resultLiveData, (Continuation) continuation);
        emptyBeanSuccessEmitter.argument = obj;
        return (Continuation) emptyBeanSuccessEmitter;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Only a failed Result would be rethrown; invoke resumes with Unit, so this passes.
        ResultKt.throwOnFailure(obj);
        EmptyBean emptyBean = (EmptyBean) this.argument;
        // The first argument is 0 here versus 1 in the error emitters; setValue must run on the
        // main thread.
        this.resultLiveData.setValue(new ApiResult<>(0, null, emptyBean, 3));
        return Unit.INSTANCE;
    }
}
