/*
 * Kotlin suspend lambda that receives a ChatSessionState and completes at once: invokeSuspend
 * passes the resume value to ResultUtils.throwOnFailure and returns Unit without suspending. It
 * captures nothing, so create needs only the continuation to build a fresh instance, and stores
 * the received value in source. invoke runs create and then invokeSuspend with Unit.
 */
package app.room.coroutine;

import app.client.core.chat.session.ChatSessionState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import support.result.ResultUtils;

public final class SourceCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  public ChatSessionState source;

  public SourceCollector(Continuation $completion) {
    super(2, $completion);
  }

  @Override
  @NotNull
  public final Continuation<Unit> create(@Nullable Object value,
      @NotNull Continuation<?> $completion) {
    SourceCollector collector = new SourceCollector($completion);
    // The cast throws ClassCastException when the value is not a ChatSessionState.
    collector.source = (ChatSessionState) value;
    return (Continuation<Unit>) (Continuation) collector;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((SourceCollector) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object result) {
    CoroutineSingletons coroutineSuspendedResult = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultUtils.throwOnFailure(result);
    return Unit.INSTANCE;
  }
}
