/*
 * A two-argument suspend block that ignores its argument and sets one fixed ApiResult, with no
 * error or payload, on the captured MutableLiveData.
 */
package app.room.request;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base2.ApiResult;

public final class LoadingStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<Unit>> stateLiveData;

    public LoadingStateLambda(MutableLiveData<ApiResult<Unit>> mutableLiveData, Continuation<? super LoadingStateLambda> continuation) {
        super(2, (Continuation) continuation);
        this.stateLiveData = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the LiveData is carried into the copy; the first argument is dropped.
        return (Continuation<Unit>) (Continuation) new LoadingStateLambda(this.stateLiveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingStateLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // setValue, not postValue, so the block must run on the main thread, and observers see the
        // value before invokeSuspend returns.
        stateLiveData.setValue(new ApiResult<>(1, null, null, 6));
        return Unit.INSTANCE;
    }
}
