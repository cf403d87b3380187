/*
 * A two-argument suspend block that reports failure to a VoiceUrlCallback. When invoked with an
 * ApiError and a continuation, it makes a fresh copy through create and runs it, which calls
 * callback.onFailure once. The error value itself is never read.
 */
package app.base.util;

import app.base.error.ApiError;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CallbackFailureLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final VoiceUrlCallback callback;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The cast to ApiError only checks the argument's type, and create then discards it.
    return ((CallbackFailureLambda) (Object) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(
        Unit.INSTANCE);
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object obj) {
    // A failed resume value is rethrown here, before the callback runs, so onFailure is not called
    // in that case.
    ResultKt.throwOnFailure(obj);
    callback.onFailure();
    return Unit.INSTANCE;
  }

  public CallbackFailureLambda(VoiceUrlCallback callback, Continuation<? super CallbackFailureLambda> continuation) {
    super(2, (Continuation) continuation);
    this.callback = callback;
  }

  @NotNull
  @Override
  public final Continuation<Unit> create(@Nullable Object obj,
      @NotNull Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new CallbackFailureLambda(callback, (Continuation) continuation);
  }
}
