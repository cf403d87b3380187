/*
 * Coroutine callback for a failed string-array request. It publishes the ApiError it receives on
 * the given LiveData as an ApiResult with no array. invoke calls create, which makes a new
 * instance bound to the same LiveData with the error in response, and then runs invokeSuspend on
 * it, so each call keeps its own response.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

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
public final class StringArrayUserLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Every copy made by create shares this LiveData.
     */
    public final MutableLiveData<ApiResult<String[]>> $liveData;
    public Object response;

    public StringArrayUserLoader(MutableLiveData<ApiResult<String[]>> $receiver,
            Continuation<? super StringArrayUserLoader> $completion) {
        super(2, (Continuation) $completion);
        this.$liveData = $receiver;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        StringArrayUserLoader stringArrayUserLoader = new StringArrayUserLoader(this.$liveData, (Continuation) continuation);
        stringArrayUserLoader.response = value;
        return (Continuation<Unit>) (Continuation) stringArrayUserLoader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an ApiError or null, otherwise the cast throws ClassCastException.
        return ((StringArrayUserLoader) (Object) create((ApiError) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        // Status 1 with the error and a null array. setValue means this must run on the main
        // thread.
        this.$liveData.setValue(new ApiResult(1, (ApiError) this.response, null, 4));
        return Unit.INSTANCE;
    }
}
