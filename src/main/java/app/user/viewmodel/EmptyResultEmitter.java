/*
 * Reports an ApiError on a MutableLiveData<ApiResult<EmptyBean>>. invoke hands the error to
 * create, which makes a new instance bound to the continuation and keeps the error there, and
 * invokeSuspend on that new instance reads it back and sets the value.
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
public final class EmptyResultEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<EmptyBean>> liveData;
    /**
     * Written only by create; a wrong type stored here through a direct create call fails only at
     * the ApiError cast in invokeSuspend.
     */
    public Object scope;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        this.liveData.setValue(new ApiResult<>(1, (ApiError) this.scope, null, 4));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object apiError, Object continuation) {
        return ((EmptyResultEmitter) (Object) create((ApiError) apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // A new instance per call keeps each error separate, while the liveData reference is
        // shared by all copies.
        EmptyResultEmitter copy = new EmptyResultEmitter(liveData, (Continuation) continuation);
        copy.scope = obj;
        return (Continuation<Unit>) (Continuation) copy;
    }

    public EmptyResultEmitter(MutableLiveData<ApiResult<EmptyBean>> liveData, Continuation<? super EmptyResultEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }
}
