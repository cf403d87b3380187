/*
 * Coroutine callback for a successful report request. It publishes the ReportModel it receives,
 * unchanged, inside an ApiResult on the given LiveData. invoke calls create to get a new instance
 * holding the same LiveData with the model in response, and then runs invokeSuspend on it.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.users.model.ReportModel;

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
public final class ReportLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<ReportModel>> $liveData;
    public Object response;

    public ReportLoader(MutableLiveData<ApiResult<ReportModel>> $receiver,
            Continuation<? super ReportLoader> $completion) {
        // The arity 2 covers the model argument plus the continuation.
        super(2, (Continuation) $completion);
        this.$liveData = $receiver;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        ReportLoader reportLoader = new ReportLoader(this.$liveData, (Continuation) continuation);
        reportLoader.response = value;
        return (Continuation<Unit>) (Continuation) reportLoader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a ReportModel or null, or the cast throws.
        return ((ReportLoader) (Object) create((ReportModel) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        // The model is passed directly as data with 0 and a null error; a null response becomes
        // null data. This must run on the main thread because of setValue.
        this.$liveData.setValue(new ApiResult(0, null, (ReportModel) this.response, 3));
        return Unit.INSTANCE;
    }
}
