/*
 * Posts one fixed ApiResult, with no error and no RoomMemberList, to the captured StateLiveData
 * whenever it runs; the first argument given to invoke is not used.
 */
package app.room.request;

import com.norrira.lite.room.model.RoomMemberList;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base2.ApiResult;
import app.base2.StateLiveData;

public final class RoomMemberErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<RoomMemberList> liveData;

    public RoomMemberErrorLambda(StateLiveData<RoomMemberList> stateLiveData, Continuation<? super RoomMemberErrorLambda> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = stateLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call makes a fresh copy bound to the given continuation, so one instance can be run
        // many times.
        return (Continuation<Unit>) (Continuation) new RoomMemberErrorLambda(this.liveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomMemberErrorLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The result carries no ApiError, so observers cannot learn any error detail from it.
        liveData.postValue(new ApiResult<>(1, null, null, 6));
        return Unit.INSTANCE;
    }
}
