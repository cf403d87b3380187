/*
 * Posts an ApiError to a shared MutableLiveData as a failed ApiResult. invoke casts the error and
 * builds a fresh copy through create, which stores the error in argument. It then runs that copy's
 * invokeSuspend at once, which posts one value and returns Unit without suspending.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.account.model.ChangePwdModel;

import app.base2.ApiResult;

import app.base.error.ApiError;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Suspend lambda that posts the received error to the LiveData as a failed result. */
public final class ChangePwdErrorEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The same LiveData reference is handed to every copy that create builds, so all results reach
     * one observer stream.
     */
    public final MutableLiveData<ApiResult<ChangePwdModel>> resultLiveData;
    /**
     * Holds the error for a single call and is set only on the copy that create returns.
     */
    public Object argument;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The cast throws ClassCastException for any non-ApiError argument before anything is
        // posted; a null error passes through.
        return ((ChangePwdErrorEmitter) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ChangePwdErrorEmitter(MutableLiveData<ApiResult<ChangePwdModel>> mutableLiveData, Continuation<? super ChangePwdErrorEmitter> continuation) {
        // Arity 2 matches the two arguments invoke receives: the error and the continuation.
        super(2, (Continuation) continuation);
        this.resultLiveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        ChangePwdErrorEmitter changePwdErrorEmitter = new ChangePwdErrorEmitter(this.resultLiveData, (Continuation) continuation);
        changePwdErrorEmitter.argument = obj;
        return (Continuation) changePwdErrorEmitter;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Only rethrows if the resume value is a failed Result; invoke always resumes with Unit,
        // so this never throws on that path.
        ResultKt.throwOnFailure(obj);
        this.resultLiveData.setValue(new ApiResult<>(1, (ApiError) this.argument, null, 4));
        return Unit.INSTANCE;
    }
}
