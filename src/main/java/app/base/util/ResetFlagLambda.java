/*
 * A one-argument suspend block that sets the shared ErrorCodeRepository.cacheFilled flag to false.
 * It takes only a continuation, so it is built with arity 1.
 */
package app.base.util;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResetFlagLambda extends SuspendLambda implements Function1<Object, Object> {

  @Override
  public final Object invoke(Object obj) {
    // Unlike the two-argument blocks, invoke builds the new instance directly instead of going
    // through create. There is no captured state to copy.
    return new ResetFlagLambda((Continuation) obj).invokeSuspend(Unit.INSTANCE);
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object obj) {
    // A failed resume value is rethrown, and in that case the flag is left unchanged.
    ResultKt.throwOnFailure(obj);
    ErrorCodeRepository.cacheFilled = false;
    return Unit.INSTANCE;
  }

  public ResetFlagLambda(Continuation<? super ResetFlagLambda> continuation) {
    super(1, (Continuation) continuation);
  }

  @NotNull
  @Override
  public final Continuation<Unit> create(@NotNull Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new ResetFlagLambda((Continuation) continuation);
  }
}
