/*
 * Coroutine handler that publishes a UserVipModel as the data of a successful ApiResult, with no
 * error, on a MutableLiveData shared by every copy. invoke gets a new copy from create with the
 * model in argument and runs invokeSuspend on it immediately.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.users.model.UserVipModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VipSuccess extends SuspendLambda implements Function2<UserVipModel, Continuation<? super Unit>, Object> {
    public final MutableLiveData<ApiResult<UserVipModel>> liveData;
    public Object argument;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        UserVipModel userVipModel = (UserVipModel) this.argument;
        // The model goes through unwrapped, unlike the YlApiBean-based handlers, and setValue
        // requires the main thread.
        this.liveData.setValue(new ApiResult(0, null, userVipModel, 3));
        return Unit.INSTANCE;
    }

    public VipSuccess(MutableLiveData<ApiResult<UserVipModel>> mutableLiveData, Continuation<? super VipSuccess> continuation) {
        // The LiveData fixed here is handed on by create to each copy.
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        VipSuccess vipSuccess = new VipSuccess(this.liveData, (Continuation) continuation);
        vipSuccess.argument = obj;
        return (Continuation) vipSuccess;
    }

    @Override
    public final Object invoke(UserVipModel value, Continuation<? super Unit> completion) {
        return ((VipSuccess) (Object) create((UserVipModel) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
