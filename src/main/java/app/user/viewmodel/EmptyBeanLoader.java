/*
 * Coroutine callback for a successful request whose body is an EmptyBean. It publishes the bean
 * unchanged inside an ApiResult on the given LiveData. invoke calls create, which makes a fresh
 * instance holding the same LiveData and stores the bean in response, and then calls invokeSuspend
 * on that instance.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.api.EmptyBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.base2.ApiResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * 成功响应
 */
public final class EmptyBeanLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<EmptyBean>> $liveData;
    public Object response;

    public EmptyBeanLoader(MutableLiveData<ApiResult<EmptyBean>> $receiver,
            Continuation<? super EmptyBeanLoader> $completion) {
        super(2, (Continuation) $completion);
        this.$liveData = $receiver;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // Each invocation gets its own instance, so response is never shared between calls.
        EmptyBeanLoader emptyBeanLoader = new EmptyBeanLoader(this.$liveData, (Continuation) continuation);
        emptyBeanLoader.response = value;
        return (Continuation<Unit>) (Continuation) emptyBeanLoader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an EmptyBean or null, or the cast throws.
        return ((EmptyBeanLoader) (Object) create((EmptyBean) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        // The bean is passed through without unwrapping, with 0 and a null error. A null response
        // simply becomes a null data argument. setValue requires the main thread.
        this.$liveData.setValue(new ApiResult(0, null, (EmptyBean) this.response, 3));
        return Unit.INSTANCE;
    }
}
