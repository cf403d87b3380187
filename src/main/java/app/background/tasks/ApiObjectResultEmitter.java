/*
 * Publishes an API response bean into a LiveData holder when run as a two-argument suspend block.
 * invoke first passes the bean to create, which makes a fresh instance on the same LiveData and
 * stores the bean in that copy's result field. It then runs invokeSuspend on the copy, which wraps
 * the bean in an ApiResult and sets it on the shared LiveData.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.YlApiBean;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApiObjectResultEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the bean bound by create, and stays null on an instance built directly through the
     * constructor.
     */
    public Object result;
    public final MutableLiveData<ApiResult<YlApiBean<Object>>> liveData;

    public ApiObjectResultEmitter(MutableLiveData<ApiResult<YlApiBean<Object>>> data, Continuation<? super ApiObjectResultEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = data;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((ApiObjectResultEmitter) (Object) create((YlApiBean) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        ApiObjectResultEmitter apiObjectResultEmitter = new ApiObjectResultEmitter(this.liveData, (Continuation) continuation);
        apiObjectResultEmitter.result = obj;
        return (Continuation<Unit>) (Continuation) apiObjectResultEmitter;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows if the resumption value is a failed Result; invoke passes Unit, which gets past
        // this check.
        ResultKt.throwOnFailure(obj);
        YlApiBean apiBean = (YlApiBean) this.result;
        // Publish the whole response bean.
        ApiResult<YlApiBean<Object>> apiResult = new ApiResult<>(0, null, apiBean, 2);
        this.liveData.setValue(apiResult);
        return Unit.INSTANCE;
    }
}
