/*
 * Turns an ApiError into an ApiResult and posts it on a StateLiveData of EmptyBean. The caller
 * builds it with the target live data. Each call to invoke gets a fresh copy from create, which
 * holds the error in L$0, and then runs invokeSuspend on that copy at once. invokeSuspend reads
 * L$0 back and posts it as the result's error.
 */
package app.room.request;

import com.norrira.lite.app_base.api.EmptyBean;

import kotlin.coroutines.Continuation;

import app.base.error.ApiError;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.base2.ApiResult;
import app.base2.StateLiveData;

public final class EmptyBeanFailure extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<EmptyBean> $liveData;
    /**
     * Holds the ApiError given to create. invokeSuspend reads it, so it must be set before that
     * method runs.
     */
    public Object L$0;

    public EmptyBeanFailure(StateLiveData<EmptyBean> stateLiveData, Continuation<? super EmptyBeanFailure> continuation) {
        super(2, (Continuation) continuation);
        $liveData = stateLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        EmptyBeanFailure emptyBeanFailure = new EmptyBeanFailure($liveData, (Continuation) continuation);
        emptyBeanFailure.L$0 = obj;
        return (Continuation<Unit>) (Continuation) emptyBeanFailure;
    }

    @Override
    public final Object invoke(Object apiError, Object continuation) {
        return ((EmptyBeanFailure) (Object) create((ApiError) apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows if the resume value is a Kotlin Result failure. invoke passes Unit, so this
        // does not throw on that path.
        ResultKt.throwOnFailure(obj);
        $liveData.postValue(new ApiResult<>(1, (ApiError) this.L$0, null, 4));
        return Unit.INSTANCE;
    }
}
