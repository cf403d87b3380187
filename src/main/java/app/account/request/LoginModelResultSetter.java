/*
 * Coroutine lambda that puts a LoginModel into a shared MutableLiveData as an ApiResult built from
 * 0, no error, the model and 3. ActiveLoginResultSetter uses the same shape for ActiveLoginModel.
 * invoke casts the argument, clones the lambda via create with the model stored, and runs
 * invokeSuspend on the clone.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.LoginModel;

import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginModelResultSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final MutableLiveData<ApiResult<LoginModel>> result;

    /**
     * The continuation is handed to SuspendLambda with arity 2, matching invoke's value and
     * continuation arguments.
     */
    public LoginModelResultSetter(MutableLiveData<ApiResult<LoginModel>> mutableLiveData, Continuation<? super LoginModelResultSetter> continuation) {
        super(2, (Continuation) continuation);
        this.result = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        LoginModelResultSetter loginModelResultSetter = new LoginModelResultSetter(this.result, (Continuation) continuation);
        loginModelResultSetter.input = obj;
        return (Continuation) loginModelResultSetter;
    }

    @Override
    public final Object invoke(Object loginModel, Object continuation) {
        return ((LoginModelResultSetter) (Object) create((LoginModel) loginModel, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null model passes the cast and is published as null data, alongside 0 and no error.
        this.result.setValue(new ApiResult<>(0, null, (LoginModel) this.input, 3));
        return Unit.INSTANCE;
    }
}
