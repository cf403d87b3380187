/*
 * Coroutine handler for a successful AristocracyInfoListModel request: it receives a YlApiBean
 * wrapper, unwraps it with getData, and publishes an ApiResult holding that payload and no error
 * to a shared MutableLiveData. invoke creates a fresh copy whose argument is the bean, then runs
 * invokeSuspend on it; the copy keeps the LiveData passed to the constructor.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.app_base.model.YlApiBean;
import com.norrira.lite.users.model.AristocracyInfoListModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AristocracySuccess extends SuspendLambda implements Function2<YlApiBean, Continuation<? super Unit>, Object> {
    public final MutableLiveData<ApiResult<AristocracyInfoListModel>> liveData;
    public Object argument;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        YlApiBean ylApiBean = (YlApiBean) this.argument;
        // A null bean fails here with NullPointerException; setValue must be called on the main
        // thread, unlike postValue.
        this.liveData.setValue(new ApiResult(0, null, ylApiBean.getData(), 3));
        return Unit.INSTANCE;
    }

    public AristocracySuccess(MutableLiveData<ApiResult<AristocracyInfoListModel>> mutableLiveData, Continuation<? super AristocracySuccess> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // A new instance per call keeps each invocation's argument separate from any other running
        // copy.
        AristocracySuccess aristocracySuccess = new AristocracySuccess(this.liveData, (Continuation) continuation);
        aristocracySuccess.argument = obj;
        return (Continuation) aristocracySuccess;
    }

    @Override
    public final Object invoke(YlApiBean value, Continuation<? super Unit> completion) {
        return ((AristocracySuccess) (Object) create((YlApiBean) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
