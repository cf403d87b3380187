/*
 * Coroutine handler that reports a failed request for AristocracyInfoListModel data: it takes an
 * ApiError and publishes an ApiResult holding that error and no data to a MutableLiveData. The
 * LiveData is fixed at construction and shared by every copy. invoke asks create for a fresh copy
 * carrying the error in argument, then runs invokeSuspend on it, which must happen on the main
 * thread because setValue is used.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.users.model.AristocracyInfoListModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AristocracyFailure extends SuspendLambda implements Function2<ApiError, Continuation<? super Unit>, Object> {
    public final MutableLiveData<ApiResult<AristocracyInfoListModel>> liveData;
    public Object argument;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows only if the resumed value is a failed Result; invoke passes Unit, so a direct
        // call never throws here.
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.argument;
        MutableLiveData mutableLiveData = this.liveData;
        mutableLiveData.setValue(new ApiResult(1, apiError, null, 4));
        return Unit.INSTANCE;
    }

    public AristocracyFailure(MutableLiveData<ApiResult<AristocracyInfoListModel>> mutableLiveData, Continuation<? super AristocracyFailure> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        AristocracyFailure aristocracyFailure = new AristocracyFailure(this.liveData, (Continuation) continuation);
        aristocracyFailure.argument = obj;
        return (Continuation) aristocracyFailure;
    }

    @Override
    public final Object invoke(ApiError value, Continuation<? super Unit> completion) {
        return ((AristocracyFailure) (Object) create((ApiError) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
