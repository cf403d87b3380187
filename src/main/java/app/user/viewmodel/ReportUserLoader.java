/*
 * Coroutine callback for a failed report request. It wraps the ApiError it receives in an
 * ApiResult with no ReportModel and publishes it on the given LiveData. invoke first calls create,
 * which builds a fresh instance sharing the LiveData and stores the error in response, and then
 * calls invokeSuspend on that fresh instance.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.users.model.ReportModel;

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
public final class ReportUserLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The failure result goes here; it is shared by all copies that create makes.
     */
    public final MutableLiveData<ApiResult<ReportModel>> $liveData;
    public Object response;

    public ReportUserLoader(MutableLiveData<ApiResult<ReportModel>> $receiver,
            Continuation<? super ReportUserLoader> $completion) {
        super(2, (Continuation) $completion);
        this.$liveData = $receiver;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        ReportUserLoader reportUserLoader = new ReportUserLoader(this.$liveData, (Continuation) continuation);
        reportUserLoader.response = value;
        return (Continuation<Unit>) (Continuation) reportUserLoader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an ApiError or null, otherwise the cast throws ClassCastException.
        return ((ReportUserLoader) (Object) create((ApiError) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        // Status 1, the error, and null data. setValue means this must run on the main thread.
        this.$liveData.setValue(new ApiResult(1, (ApiError) this.response, null, 4));
        return Unit.INSTANCE;
    }
}
