/*
 * Takes an ApiError and publishes it as a failed ApiResult<LoginModel> to the LiveData captured at
 * construction. invoke builds a copy of the job with the error as payload and runs the copy's body
 * immediately, so the original instance never holds a call's error.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.LoginModel;

import app.base2.ApiResult;

import app.base.error.ApiError;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginModelFailJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Present only on the copy made by create and read as an ApiError.
     */
    public Object payload;
    public final MutableLiveData<ApiResult<LoginModel>> $liveData;

    @Override
    public final Object invoke(Object apiError, Object continuation) {
        return ((LoginModelFailJob) (Object) create((ApiError) apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LoginModelFailJob(MutableLiveData<ApiResult<LoginModel>> liveData, Continuation<? super LoginModelFailJob> completion) {
        // Arity 2 accounts for the error and the continuation.
        super(2, (Continuation) completion);
        this.$liveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // A new job per invocation keeps errors from separate calls apart.
        LoginModelFailJob job = new LoginModelFailJob(this.$liveData, (Continuation) continuation);
        job.payload = obj;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Throws only if obj is a failed Result; the Unit from invoke passes.
        ResultKt.throwOnFailure(obj);
        ApiError error = (ApiError) this.payload;
        // Status 1, the error, no data and 4, as in each failure job here.
        ApiResult<LoginModel> result = new ApiResult<>(1, error, null, 4);
        this.$liveData.setValue(result);
        return Unit.INSTANCE;
    }
}
