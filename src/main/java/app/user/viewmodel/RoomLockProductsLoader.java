/*
 * Coroutine callback for a successful request for room-lock products. It unwraps the YlApiBean it
 * receives and publishes the bean's data as an ApiResult on the given LiveData. invoke calls
 * create, which makes a new instance bound to the same LiveData with the bean in response, and
 * then runs invokeSuspend on it.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.YlApiBean;
import com.norrira.lite.users.model.RoomLockProductModel;

import java.util.List;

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
public final class RoomLockProductsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<List<RoomLockProductModel>>> $liveData;
    public Object response;

    public RoomLockProductsLoader(MutableLiveData<ApiResult<List<RoomLockProductModel>>> $receiver,
            Continuation<? super RoomLockProductsLoader> $completion) {
        // The arity 2 covers the bean argument plus the continuation.
        super(2, (Continuation) $completion);
        this.$liveData = $receiver;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        RoomLockProductsLoader roomLockProductsLoader = new RoomLockProductsLoader(this.$liveData, (Continuation) continuation);
        roomLockProductsLoader.response = value;
        return (Continuation<Unit>) (Continuation) roomLockProductsLoader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a YlApiBean, or the cast throws ClassCastException.
        return ((RoomLockProductsLoader) (Object) create((YlApiBean) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        // response must be non-null, since getData is called on it. Because the ApiResult is raw,
        // the data is not checked against List<RoomLockProductModel> here; a mismatch appears only
        // when an observer reads it. setValue requires the main thread.
        this.$liveData.setValue(new ApiResult(0, null, ((YlApiBean) this.response).getData(), 3));
        return Unit.INSTANCE;
    }
}
