/*
 * Coroutine lambda that reports an ApiError on a MutableLiveData of LoginModel results by setting
 * an ApiResult built from 1, the error, no data and 4. For comparison, LoginModelResultSetter
 * writes the same LiveData type with 0, no error, the model and 3.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.LoginModel;

import app.base2.ApiResult;

import app.base.error.ApiError;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorLoginResultSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    /**
     * Passed unchanged to each copy that create makes.
     */
    public final MutableLiveData<ApiResult<LoginModel>> result;

    public ErrorLoginResultSetter(MutableLiveData<ApiResult<LoginModel>> mutableLiveData, Continuation<? super ErrorLoginResultSetter> continuation) {
        super(2, (Continuation) continuation);
        this.result = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        ErrorLoginResultSetter errorLoginResultSetter = new ErrorLoginResultSetter(this.result, (Continuation) continuation);
        errorLoginResultSetter.input = obj;
        return (Continuation) errorLoginResultSetter;
    }

    @Override
    public final Object invoke(Object apiError, Object continuation) {
        // create runs first so the ApiError lands on the copy. invokeSuspend on that copy then
        // does the write, with Unit as the resume value.
        return ((ErrorLoginResultSetter) (Object) create((ApiError) apiError, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        this.result.setValue(new ApiResult<>(1, (ApiError) this.input, null, 4));
        return Unit.INSTANCE;
    }
}
