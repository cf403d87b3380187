/*
 * Wraps an ApiError in an ApiResult<String> on a shared live data. The error travels from invoke
 * through create, which stores it on a new instance, to invokeSuspend, which reads it back and
 * makes one setValue call.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Posts the received error to the live data as a failed result. */
public final class StringEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<String>> liveData;
    /**
     * Filled only on copies returned by create, so each invocation has its own error while
     * liveData is shared.
     */
    public Object scope;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows when resumed with a failed Result; invoke passes Unit, which never fails this
        // check.
        ResultKt.throwOnFailure(obj);
        this.liveData.setValue(new ApiResult<>(1, (ApiError) this.scope, null, 4));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object apiError, Object continuation) {
        return ((StringEmitter) (Object) create((ApiError) apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        StringEmitter copy = new StringEmitter(liveData, (Continuation) continuation);
        copy.scope = obj;
        return (Continuation<Unit>) (Continuation) copy;
    }

    public StringEmitter(MutableLiveData<ApiResult<String>> liveData, Continuation<? super StringEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }
}
