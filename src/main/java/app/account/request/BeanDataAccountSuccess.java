/*
 * Coroutine lambda that unwraps a YlApiBean and posts its data, cast to AccountConfirmInfo, to a
 * shared MutableLiveData. The value is an ApiResult built from 0, no error, the data and 2. invoke
 * builds a fresh copy through create that holds the bean, then runs invokeSuspend on that copy, so
 * separate calls never share the input field.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.account.model.AccountConfirmInfo;
import com.norrira.lite.app_base.model.YlApiBean;

import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BeanDataAccountSuccess extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final MutableLiveData<ApiResult<AccountConfirmInfo>> result;

    /**
     * The arity 2 handed to SuspendLambda matches the two arguments of invoke: the value and the
     * continuation.
     */
    public BeanDataAccountSuccess(MutableLiveData<ApiResult<AccountConfirmInfo>> mutableLiveData, Continuation<? super BeanDataAccountSuccess> continuation) {
        super(2, (Continuation) continuation);
        this.result = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        BeanDataAccountSuccess beanDataAccountSuccess = new BeanDataAccountSuccess(this.result, (Continuation) continuation);
        beanDataAccountSuccess.input = obj;
        return (Continuation) beanDataAccountSuccess;
    }

    @Override
    public final Object invoke(Object require, Object continuation) {
        return ((BeanDataAccountSuccess) (Object) create((YlApiBean) require, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null bean throws NullPointerException here. Data of another type throws
        // ClassCastException before setValue runs, so the LiveData keeps its old value.
        this.result.setValue(new ApiResult<AccountConfirmInfo>(0, null, (AccountConfirmInfo) ((YlApiBean) this.input).getData(), 2));
        return Unit.INSTANCE;
    }
}
