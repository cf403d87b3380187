/*
 * A two-argument suspend block that ignores its argument and posts one fixed ApiResult, carrying
 * no error and no EmptyBean, to the captured StateLiveData.
 */
package app.room.request;

import com.norrira.lite.app_base.api.EmptyBean;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base2.ApiResult;
import app.base2.StateLiveData;

public final class EmptyResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<EmptyBean> liveData;

    public EmptyResultLambda(StateLiveData<EmptyBean> stateLiveData, Continuation<? super EmptyResultLambda> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = stateLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // No argument is kept on the copy, so what the caller passes never changes the posted
        // result; each call still yields a new instance bound to the given continuation.
        return (Continuation<Unit>) (Continuation) new EmptyResultLambda(this.liveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmptyResultLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // postValue rather than setValue lets the block run off the main thread.
        liveData.postValue(new ApiResult<>(1, null, null, 7));
        return Unit.INSTANCE;
    }
}
