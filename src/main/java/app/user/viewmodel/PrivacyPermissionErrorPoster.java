/*
 * Suspend callback that delivers an ApiError as an error ApiResult to a LiveData of
 * PrivacyPermissionModel results. invoke casts the error and calls create, which builds a new
 * instance that keeps the same LiveData and the error in result. invokeSuspend on that instance
 * wraps the error with null data, sets it and returns Unit without suspending.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;
import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.users.model.PrivacyPermissionModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrivacyPermissionErrorPoster extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Final and copied into every instance that create builds, so all copies write into one
     * LiveData.
     */
    public final MutableLiveData<ApiResult<PrivacyPermissionModel>> $this_postApiError;
    public Object result;

    public PrivacyPermissionErrorPoster(MutableLiveData<ApiResult<PrivacyPermissionModel>> data, Continuation<? super PrivacyPermissionErrorPoster> continuation) {
        super(2, (Continuation) continuation);
        this.$this_postApiError = data;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        PrivacyPermissionErrorPoster privacyPermissionErrorPoster = new PrivacyPermissionErrorPoster(this.$this_postApiError, (Continuation) continuation);
        privacyPermissionErrorPoster.result = obj;
        return (Continuation<Unit>) (Continuation) privacyPermissionErrorPoster;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Any first argument that is not an ApiError throws ClassCastException here, before create
        // runs.
        return ((PrivacyPermissionErrorPoster) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.result;
        // Overwrites whatever value the LiveData held; observers see only the latest result, not a
        // history.
        this.$this_postApiError.setValue(new ApiResult(1, apiError, null, 4));
        return Unit.INSTANCE;
    }
}
