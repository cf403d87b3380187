/*
 * Reports a failed user info lookup: the ApiError passed to invoke is posted with status 1 and no
 * UserInfoModel to the LiveData captured at construction. create builds a fresh copy per call with
 * the argument in param. This instance therefore serves as a template and is never changed by
 * invoke.
 */
package app.friends;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.UserInfoModel;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base.error.ApiError;

import app.base2.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserInfoLoader extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object param;

    public final MutableLiveData<ApiResult<UserInfoModel>> liveData;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UserInfoLoader)(Object)create(p1, (Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override 
    @Nullable
    public final Object invokeSuspend(@NotNull Object result)   {
        ResultKt.throwOnFailure(result);
        Object param = this.param;
        // A param that is not an ApiError throws ClassCastException here; a null param posts a
        // result with no error.
        ApiError error = (ApiError)param;
        ApiResult<UserInfoModel> apiResult = new ApiResult<>(1, error, null, 4);
        // setValue needs the main thread.
        this.liveData.setValue(apiResult);
        return kotlin.Unit.INSTANCE;
    }

    public UserInfoLoader(MutableLiveData<ApiResult<UserInfoModel>> liveData, Continuation<? super UserInfoLoader> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override  
    @NotNull
    public final Continuation<kotlin.Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        UserInfoLoader lambda = new UserInfoLoader(this.liveData, ((Continuation)continuation));
        lambda.param = value;
        return (Continuation)lambda;
    }

}
