/*
 * Wraps an ApiError in an ApiResult<EmptyBean> on a shared live data. invoke casts its first
 * argument to ApiError, create stores it on a new instance tied to the given continuation, and
 * invokeSuspend on that instance performs one setValue.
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

import com.norrira.lite.app_base.api.EmptyBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Posts the received error to the live data as a failed result. */
public final class EmptyFetchEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<EmptyBean>> liveData;
    /**
     * Null until create assigns it; the constructor does not set it.
     */
    public Object scope;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // Data stays null here; only the error from scope goes into the result, with the same
        // constants as every other error emitter in this package.
        this.liveData.setValue(new ApiResult<>(1, (ApiError) this.scope, null, 4));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object apiError, Object continuation) {
        // invokeSuspend receives Unit here instead of a real resume value, so throwOnFailure never
        // throws on this direct path.
        return ((EmptyFetchEmitter) (Object) create((ApiError) apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        EmptyFetchEmitter emptyFetchEmitter = new EmptyFetchEmitter(this.liveData, (Continuation) continuation);
        emptyFetchEmitter.scope = obj;
        return (Continuation<Unit>) (Continuation) emptyFetchEmitter;
    }

    public EmptyFetchEmitter(MutableLiveData<ApiResult<EmptyBean>> mutableLiveData, Continuation<? super EmptyFetchEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }
}
