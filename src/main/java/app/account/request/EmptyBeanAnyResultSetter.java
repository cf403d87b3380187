/*
 * Coroutine lambda that reacts to an EmptyBean by posting an ApiResult built from 0, null error,
 * null data and 7 into a shared MutableLiveData. The bean itself is never read: create drops its
 * argument and the class has no input field, so only the fact that the call happened matters.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.api.EmptyBean;

import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyBeanAnyResultSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<Object>> result;

    public EmptyBeanAnyResultSetter(MutableLiveData<ApiResult<Object>> mutableLiveData, Continuation<? super EmptyBeanAnyResultSetter> continuation) {
        super(2, (Continuation) continuation);
        this.result = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation) new EmptyBeanAnyResultSetter(this.result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object require, Object continuation) {
        // The cast still rejects an argument that is not an EmptyBean, even though create then
        // discards the value.
        return ((EmptyBeanAnyResultSetter) (Object) create((EmptyBean) require, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        this.result.setValue(new ApiResult<>(0, null, null, 7));
        return Unit.INSTANCE;
    }
}
