/*
 * Suspend callback that publishes a PrivacyPermissionModel as a success ApiResult in a LiveData.
 * invoke casts the model and hands it to create, which returns a new instance with the model in
 * result. invokeSuspend on that instance wraps the model, sets it on the LiveData and returns Unit
 * without suspending.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;
import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.users.model.PrivacyPermissionModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrivacyPermissionSuccessPoster extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Target LiveData, shared with every copy made by create.
     */
    public final MutableLiveData<ApiResult<PrivacyPermissionModel>> $this_postApiSuccess;
    public Object result;

    public PrivacyPermissionSuccessPoster(MutableLiveData<ApiResult<PrivacyPermissionModel>> data, Continuation<? super PrivacyPermissionSuccessPoster> continuation) {
        super(2, (Continuation) continuation);
        this.$this_postApiSuccess = data;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        PrivacyPermissionSuccessPoster privacyPermissionSuccessPoster = new PrivacyPermissionSuccessPoster(this.$this_postApiSuccess, (Continuation) continuation);
        privacyPermissionSuccessPoster.result = obj;
        return (Continuation<Unit>) (Continuation) privacyPermissionSuccessPoster;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is cast to PrivacyPermissionModel; the second must be a Continuation
        // or its cast throws.
        return ((PrivacyPermissionSuccessPoster) (Object) create((PrivacyPermissionModel) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // Reads back what create stored; on this path it is the PrivacyPermissionModel passed to
        // invoke.
        PrivacyPermissionModel privacyPermissionModel = (PrivacyPermissionModel) this.result;
        // Success arguments: 0, null error, the model as data, and 3.
        this.$this_postApiSuccess.setValue(new ApiResult(0, null, privacyPermissionModel, 3));
        return Unit.INSTANCE;
    }
}
