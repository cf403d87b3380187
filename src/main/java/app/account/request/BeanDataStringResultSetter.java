/*
 * Coroutine lambda that takes a YlApiBean, reads its data as a String and stores it in a shared
 * MutableLiveData as an ApiResult built from 0, no error, the data and 2. Each invoke goes through
 * create, which copies the lambda with the same LiveData and the bean in input. invokeSuspend then
 * publishes the value.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.YlApiBean;

import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BeanDataStringResultSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final MutableLiveData<ApiResult<String>> result;

    public BeanDataStringResultSetter(MutableLiveData<ApiResult<String>> mutableLiveData, Continuation<? super BeanDataStringResultSetter> continuation) {
        super(2, (Continuation) continuation);
        this.result = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // A new instance per call leaves this lambda's own input untouched, so the same setter can
        // be invoked again and again.
        BeanDataStringResultSetter beanDataStringResultSetter = new BeanDataStringResultSetter(this.result, (Continuation) continuation);
        beanDataStringResultSetter.input = obj;
        return (Continuation) beanDataStringResultSetter;
    }

    @Override
    public final Object invoke(Object require, Object continuation) {
        return ((BeanDataStringResultSetter) (Object) create((YlApiBean) require, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null data value passes the String cast and is published as null data.
        this.result.setValue(new ApiResult<String>(0, null, (String) ((YlApiBean) this.input).getData(), 2));
        return Unit.INSTANCE;
    }
}
