/*
 * Applies a new dues value: it writes the value to the shared RoomStateService counter, sets a
 * fixed ApiResult on the given state LiveData, and forwards the value over the room socket as a
 * JSON message. The dues and the target LiveData are captured at construction and carried into
 * every copy that create makes.
 */
package app.room.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.room.service.RoomServiceHolder;
import com.norrira.lite.room.service.RoomStateService;

import app.protocol.YlPacketCodec;

import app.room.link.RoomSocketManager;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base2.ApiResult;

public final class DuesUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int dues;
    public final MutableLiveData<ApiResult<Unit>> stateLiveData;

    public DuesUpdateLambda(int i, MutableLiveData<ApiResult<Unit>> mutableLiveData, Continuation<? super DuesUpdateLambda> continuation) {
        super(2, (Continuation) continuation);
        this.dues = i;
        this.stateLiveData = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DuesUpdateLambda(this.dues, this.stateLiveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DuesUpdateLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // setValue is used here and on the next line rather than postValue, so this must run on
        // the main thread; observers see the new counter before the state result.
        RoomStateService.Companion.getInstance().getCounterValue().setValue(new Integer(dues));
        stateLiveData.setValue(new ApiResult<>(0, null, null, 7));
        // The payload is built by string concatenation, so dues 50 gives {"dues":50}.
        String string = "{\"dues\":" + dues + "}";
        // Forward the new dues to the room socket when it is connected
        RoomSocketManager roomSocketManager = RoomServiceHolder.service;
        if (roomSocketManager != null) {
            byte[] bytes = YlPacketCodec.INSTANCE.packMessage(10041, string);
            roomSocketManager.roomSocketHelper.send(bytes);
        }
        return Unit.INSTANCE;
    }
}
