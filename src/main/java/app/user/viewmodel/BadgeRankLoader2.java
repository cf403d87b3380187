/*
 * Receives a YlApiBean response and posts its data to a badge-rank LiveData inside an ApiResult.
 * Each invoke call goes through create, which builds a new instance bound to the same LiveData and
 * stores the response on it, then runs invokeSuspend on that new instance.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import com.norrira.lite.app_base.model.YlApiBean;
import com.norrira.lite.users.model.BadgeRankModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BadgeRankLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    public final MutableLiveData<ApiResult<List<BadgeRankModel>>> $badgeRanksLiveData;

    public BadgeRankLoader2(MutableLiveData<ApiResult<List<BadgeRankModel>>> liveData, Continuation<? super BadgeRankLoader2> continuation) {
        super(2, (Continuation) continuation);
        $badgeRanksLiveData = liveData;
    }

    /**
     * Create {@code Continuation<Unit>} with the specified arguments.
     */
    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        final BadgeRankLoader2 creation = new BadgeRankLoader2($badgeRanksLiveData, (Continuation) continuation);
        creation.response = obj;
        return (Continuation<Unit>) (Continuation) creation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Any argument that is not a YlApiBean fails this cast with ClassCastException; null
        // passes the cast and fails later at getData.
        return ((BadgeRankLoader2) (Object) create((YlApiBean) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Coming from invoke, obj is Unit.INSTANCE, so this rethrows nothing.
        ResultKt.throwOnFailure(obj);
        YlApiBean ylApiBean = (YlApiBean) this.response;
        MutableLiveData<ApiResult<List<BadgeRankModel>>> mutableLiveData = $badgeRanksLiveData;
        final ApiResult apiResult = new ApiResult(0, null, ylApiBean.getData(), 3);
        // LiveData.setValue must be called on the main thread, and active observers are notified
        // of the new value right away.
        mutableLiveData.setValue(apiResult);
        return Unit.INSTANCE;
    }
}
