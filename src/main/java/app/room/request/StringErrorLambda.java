/*
 * A two-argument suspend block that drops its first argument and posts one fixed ApiResult, with
 * no error and no String payload, to the captured StateLiveData.
 */
package app.room.request;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base2.ApiResult;
import app.base2.StateLiveData;

public final class StringErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<String> liveData;

    public StringErrorLambda(StateLiveData<String> stateLiveData, Continuation<? super StringErrorLambda> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = stateLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps only the LiveData, so repeated runs post the same result.
        return (Continuation<Unit>) (Continuation) new StringErrorLambda(this.liveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StringErrorLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // postValue queues the update for the main thread, so the block may run on a background
        // dispatcher.
        liveData.postValue(new ApiResult<>(1, null, null, 6));
        return Unit.INSTANCE;
    }
}
