/*
 * Kotlin suspend lambda that receives a RoomInfoWeb and passes its data to the RoomInfoSink held
 * in target through RoomInfoSink.applyRoomInfo. invoke calls create, which makes a fresh instance
 * bound to the same target and stores the value in roomInfo. It then runs invokeSuspend with Unit,
 * which completes without suspending.
 */
package app.room.coroutine;

import com.norrira.lite.room.model.data_model.RoomInfoWeb;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import support.result.ResultUtils;

public final class RoomInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public RoomInfoWeb roomInfo;

  public final RoomInfoSink target;

  public RoomInfoLoader(RoomInfoSink target,
      Continuation $completion) {
    super(2, $completion);
    this.target = target;
  }

  @Override
  @NotNull
  public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> $completion) {
    RoomInfoLoader loader = new RoomInfoLoader(target, $completion);
    // The cast throws ClassCastException for any value that is not a RoomInfoWeb; null passes
    // through.
    loader.roomInfo = (RoomInfoWeb) value;
    return (Continuation<Unit>) (Continuation) loader;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((RoomInfoLoader) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object $result) {
    CoroutineSingletons coroutineSuspendedResult = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultUtils.throwOnFailure($result);
    RoomInfoWeb it = roomInfo;
    // roomInfo must not be null here, or getData throws NullPointerException.
    RoomInfoSink.applyRoomInfo(target, it.getData());
    return Unit.INSTANCE;
  }
}
