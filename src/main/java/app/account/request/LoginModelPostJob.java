/*
 * Publishes a LoginModel response as a successful ApiResult<LoginModel> to the captured LiveData.
 * invoke copies the job with the model as payload and runs that copy's body at once, so one
 * instance can be reused as a handler without carrying data between calls.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.LoginModel;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginModelPostJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the LoginModel only on the copy that create returns.
     */
    public Object payload;
    public final MutableLiveData<ApiResult<LoginModel>> $liveData;

    @Override
    public final Object invoke(Object loginModel, Object continuation) {
        return ((LoginModelPostJob) (Object) create((LoginModel) loginModel, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LoginModelPostJob(MutableLiveData<ApiResult<LoginModel>> liveData, Continuation<? super LoginModelPostJob> completion) {
        // Arity 2 covers the model and the continuation.
        super(2, (Continuation) completion);
        this.$liveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // A fresh job per call keeps each response separate.
        LoginModelPostJob job = new LoginModelPostJob(this.$liveData, (Continuation) continuation);
        job.payload = obj;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows only for a failed Result; invoke passes Unit, so this continues.
        ResultKt.throwOnFailure(obj);
        LoginModel model = (LoginModel) this.payload;
        // Status 0, no error, the model as data and 3, matching EmptyBeanPostJob.
        ApiResult<LoginModel> result = new ApiResult<>(0, null, model, 3);
        this.$liveData.setValue(result);
        return Unit.INSTANCE;
    }
}
