/*
 * Coroutine callback for a failed badge-rank request. It wraps the ApiError it receives in an
 * ApiResult that has no data and publishes that result on the given LiveData. invoke first calls
 * create, which builds a new instance bound to the same LiveData and stores the argument in
 * response, and then runs invokeSuspend on that new instance.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.users.model.BadgeRankModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.base.error.ApiError;
import app.base2.ApiResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * 失败响应
 */
public final class BadgeRankLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The failure result is written here; every copy that create makes shares this LiveData.
     */
    public final MutableLiveData<ApiResult<List<BadgeRankModel>>> $liveData;
    public Object response;

    public BadgeRankLoader(MutableLiveData<ApiResult<List<BadgeRankModel>>> $receiver,
            Continuation<? super BadgeRankLoader> $completion) {
        super(2, (Continuation) $completion);
        this.$liveData = $receiver;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        BadgeRankLoader badgeRankLoader = new BadgeRankLoader(this.$liveData, (Continuation) continuation);
        badgeRankLoader.response = value;
        return (Continuation<Unit>) (Continuation) badgeRankLoader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an ApiError or null, or the cast throws ClassCastException.
        return ((BadgeRankLoader) (Object) create((ApiError) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        // Uses setValue rather than postValue, so this must run on the main thread; the error is
        // passed with status 1 and a null payload.
        this.$liveData.setValue(new ApiResult(1, (ApiError) this.response, null, 4));
        return Unit.INSTANCE;
    }
}
