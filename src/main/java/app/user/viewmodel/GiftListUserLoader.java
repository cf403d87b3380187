/*
 * Coroutine callback for a failed gift-list request. It publishes the ApiError it receives on the
 * given LiveData as an ApiResult with no list. invoke delegates to create, which copies the
 * LiveData into a new instance and keeps the error in response, and then runs invokeSuspend on
 * that copy, so repeated calls never overwrite one another's response.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.users.model.SimpleGift;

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
public final class GiftListUserLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Every copy made by create writes into this same LiveData.
     */
    public final MutableLiveData<ApiResult<List<SimpleGift>>> $liveData;
    public Object response;

    public GiftListUserLoader(MutableLiveData<ApiResult<List<SimpleGift>>> $receiver,
            Continuation<? super GiftListUserLoader> $completion) {
        super(2, (Continuation) $completion);
        this.$liveData = $receiver;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        GiftListUserLoader giftListUserLoader = new GiftListUserLoader(this.$liveData, (Continuation) continuation);
        giftListUserLoader.response = value;
        return (Continuation<Unit>) (Continuation) giftListUserLoader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an ApiError or null, otherwise the cast throws.
        return ((GiftListUserLoader) (Object) create((ApiError) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        // A failure carried by the resumed value is rethrown before anything is published.
        ResultKt.throwOnFailure($result);
        // Status 1 with the error and a null list; setValue requires the main thread.
        this.$liveData.setValue(new ApiResult(1, (ApiError) this.response, null, 4));
        return Unit.INSTANCE;
    }
}
