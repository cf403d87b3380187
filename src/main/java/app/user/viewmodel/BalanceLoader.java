/*
 * Coroutine callback for a successful balance request. It unwraps the YlApiBean it receives and
 * publishes its data as an ApiResult on the given LiveData. invoke calls create, which copies the
 * LiveData reference into a new instance and stores the argument in response, and then runs
 * invokeSuspend on that copy.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.YlApiBean;
import com.norrira.lite.users.model.BalanceModel;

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
public final class BalanceLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<BalanceModel>> $liveData;
    public Object response;

    public BalanceLoader(MutableLiveData<ApiResult<BalanceModel>> $receiver,
            Continuation<? super BalanceLoader> $completion) {
        // The arity 2 covers the response argument plus the continuation.
        super(2, (Continuation) $completion);
        this.$liveData = $receiver;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        BalanceLoader balanceLoader = new BalanceLoader(this.$liveData, (Continuation) continuation);
        balanceLoader.response = value;
        return (Continuation<Unit>) (Continuation) balanceLoader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a YlApiBean, or the cast throws ClassCastException.
        return ((BalanceLoader) (Object) create((YlApiBean) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        // If the resumed value carries a failure, this rethrows it, and nothing is published.
        ResultKt.throwOnFailure($result);
        YlApiBean result = (YlApiBean) this.response;
        // response must be non-null, because getData is called on it. The result carries 0 and a
        // null error, where the failure loaders pass 1 and the error.
        this.$liveData.setValue(new ApiResult(0, null, result.getData(), 3));
        return Unit.INSTANCE;
    }
}
