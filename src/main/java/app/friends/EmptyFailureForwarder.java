/*
 * Forwards an ApiError to a MutableLiveData of Empty results as a failure, packaged as a
 * suspending function of one error. invoke builds a new instance through create, which copies the
 * live data reference and records the error. The new instance then runs its body once without
 * suspending.
 */
package app.friends;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.protobuf.main.MessageIM;

import app.base.error.ApiError;
import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyFailureForwarder extends SuspendLambda implements Function2<ApiError, Continuation<? super Unit>, Object> {
    /**
     * Filled in by create with the error that was passed to invoke.
     */
    public Object input;
    public final MutableLiveData<ApiResult<MessageIM.Empty>> resultLiveData;

    public EmptyFailureForwarder(MutableLiveData<ApiResult<MessageIM.Empty>> liveData,
                                       Continuation<? super EmptyFailureForwarder> continuation) {
        super(2, (Continuation) continuation);
        this.resultLiveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        EmptyFailureForwarder emptyFailureForwarder = new EmptyFailureForwarder(this.resultLiveData, (Continuation) continuation);
        emptyFailureForwarder.input = obj;
        return (Continuation<Unit>) (Continuation) emptyFailureForwarder;
    }

    @Override
    public final Object invoke(ApiError apiError, Continuation<? super Unit> continuation) {
        return ((EmptyFailureForwarder) (Object) create(apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // A failed Result passed as the resume value is rethrown; the Unit from invoke passes
        // through.
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.input;
        // Posts code 1 with the error and no data; setValue needs the main thread.
        this.resultLiveData.setValue(new ApiResult<>(1, apiError, null, 4));
        return Unit.INSTANCE;
    }
}
