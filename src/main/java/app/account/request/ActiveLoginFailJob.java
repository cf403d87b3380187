/*
 * Suspend function of two arguments that takes an ApiError and publishes it as a failed
 * ApiResult<ActiveLoginModel> to the LiveData captured at construction. invoke makes a copy of the
 * job holding the error as payload and runs that copy's body at once, so the instance passed
 * around as a handler keeps no payload of its own.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.ActiveLoginModel;

import app.base2.ApiResult;

import app.base.error.ApiError;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActiveLoginFailJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on the copy built by create, then read back as an ApiError in invokeSuspend.
     */
    public Object payload;
    public final MutableLiveData<ApiResult<ActiveLoginModel>> $liveData;

    @Override
    public final Object invoke(Object apiError, Object continuation) {
        return ((ActiveLoginFailJob) (Object) create((ApiError) apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ActiveLoginFailJob(MutableLiveData<ApiResult<ActiveLoginModel>> liveData, Continuation<? super ActiveLoginFailJob> completion) {
        // Arity 2 matches the error plus the continuation that invoke receives.
        super(2, (Continuation) completion);
        this.$liveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // A fresh job per call keeps each error apart; only the LiveData is shared.
        ActiveLoginFailJob job = new ActiveLoginFailJob(this.$liveData, (Continuation) continuation);
        job.payload = obj;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows if obj is a failed Result; invoke passes Unit, which is not one, so the body
        // goes on.
        ResultKt.throwOnFailure(obj);
        ApiError error = (ApiError) this.payload;
        // Status 1 with the error and no data, the same four arguments every failure job here
        // passes.
        ApiResult<ActiveLoginModel> result = new ApiResult<>(1, error, null, 4);
        this.$liveData.setValue(result);
        return Unit.INSTANCE;
    }
}
