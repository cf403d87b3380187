/*
 * Suspend lambda that publishes a room id and a mic-muted flag as one Pair to the resultPair
 * LiveData of the shared RoomStateService. Both values come from the constructor; create copies
 * them into a new instance and ignores its value argument, and invoke runs the body at once.
 */
package app.room.events;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.room.service.RoomStateService;

import app.room.link.MicUserInfo;

import app.ui3.SpanTextUtils;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomPropertyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String roomId;
    public final MicUserInfo params;

    @Override
    public final Object invoke(Object scope,Object completion){
        return ((RoomPropertyCoroutine) (Object) this.create(((CoroutineScope)scope),((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        MutableLiveData resultPair = RoomStateService.Companion.getInstance().getResultPair();
        // SpanTextUtils.toIntOrDefault turns the room id string into an int, so the first half of
        // the pair is always a number, never null.
        int roomNumber = SpanTextUtils.INSTANCE.toIntOrDefault(this.roomId);
        Integer boxedRoomNumber = new Integer(roomNumber);
        Boolean micMuted = this.params.micMuted;
        // setValue, unlike postValue, notifies observers synchronously and throws
        // IllegalStateException when called off the main thread, so this body must run there.
        resultPair.setValue(new Pair<>(boxedRoomNumber,micMuted));
        return Unit.INSTANCE;
    }

    public RoomPropertyCoroutine(String roomId, MicUserInfo params, Continuation<? super RoomPropertyCoroutine> completion) {
        super(2, (Continuation) completion);
        this.roomId = roomId;
        this.params = params;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        Continuation coroutine = new RoomPropertyCoroutine(this.roomId,this.params,(Continuation) completion);
        return (Continuation)coroutine;
    }
}
