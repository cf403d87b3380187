/*
 * Posts an ApiError as an ApiResult on a LiveData typed for SignInModel results. invoke builds a
 * fresh instance with create, with the error held in payload, and runs invokeSuspend on it. That
 * method checks the incoming Result, wraps the error, sets it and returns Unit.
 */
package app.chat.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.SignInModel;

import kotlin.coroutines.Continuation;

import app.base.error.ApiError;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;

// Suspend lambda that posts an error result to the captured LiveData.
public final class SignInEmitter extends SuspendLambda implements Function2<Object, Object, Object> {

    // Lambda argument, set in create()
    public Object payload;

    public final MutableLiveData<ApiResult<SignInModel>> resultLiveData;

    public SignInEmitter(MutableLiveData<ApiResult<SignInModel>> data,
                         Continuation<? super SignInEmitter> completion) {
        super(2, (Continuation) completion);
        this.resultLiveData = data;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        ApiError it = (ApiError) this.payload;
        // The error fills the second argument, and the third argument, which the model emitters
        // fill, is null, so no SignInModel reaches observers on this path.
        ApiResult value = new ApiResult(1, it, null, 4);
        // This may be called only on the main thread, per LiveData.setValue.
        this.resultLiveData.setValue(value);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        SignInEmitter emitter = new SignInEmitter(this.resultLiveData, (Continuation) completion);
        emitter.payload = value;
        return (Continuation<Unit>) (Continuation) emitter;
    }

    @Override
    public final Object invoke(Object it, Object continuation) {
        // The cast rejects any argument that is not an ApiError before any state changes.
        return ((SignInEmitter) (Object) create((ApiError) it, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
