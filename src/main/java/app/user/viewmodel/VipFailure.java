/*
 * Coroutine handler that publishes a failed user-VIP request: the ApiError passed in is wrapped in
 * an ApiResult with null data and set on a MutableLiveData of UserVipModel results. invoke builds
 * a copy via create that shares the LiveData and stores the error in argument, then runs
 * invokeSuspend on it.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.users.model.UserVipModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VipFailure extends SuspendLambda implements Function2<ApiError, Continuation<? super Unit>, Object> {
    public final MutableLiveData<ApiResult<UserVipModel>> liveData;
    public Object argument;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Only rethrows for a failed Result; invoke resumes with Unit, so direct calls pass.
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.argument;
        MutableLiveData mutableLiveData = this.liveData;
        mutableLiveData.setValue(new ApiResult(1, apiError, null, 4));
        return Unit.INSTANCE;
    }

    public VipFailure(MutableLiveData<ApiResult<UserVipModel>> mutableLiveData, Continuation<? super VipFailure> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // A new instance per call means two overlapping invocations never overwrite each other's
        // argument.
        VipFailure vipFailure = new VipFailure(this.liveData, (Continuation) continuation);
        vipFailure.argument = obj;
        return (Continuation) vipFailure;
    }

    @Override
    public final Object invoke(ApiError value, Continuation<? super Unit> completion) {
        return ((VipFailure) (Object) create((ApiError) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
