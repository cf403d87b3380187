/*
 * A two-parameter Kotlin suspend lambda that takes an ApiError and completes with Unit, doing no
 * other work. create ignores the value and binds a new instance to the given completion.
 */
package app.init2;

import app.base.error.ApiError;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContinuationSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public ContinuationSuspendLambda(Continuation<? super ContinuationSuspendLambda> completion) {
      super(2, (Continuation) completion);
   }

   // The body has no suspension points, so it is run directly here.
   @Override
   public final Object invoke(Object value, Object completion) {
      // Any value that is neither null nor an ApiError fails this cast with a ClassCastException.
      ApiError error = (ApiError) value;
      new ContinuationSuspendLambda((Continuation) completion);
      Unit unit = Unit.INSTANCE;
      ResultKt.throwOnFailure(unit);
      return unit;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ContinuationSuspendLambda((Continuation) completion);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      // A failed result is rethrown here, and a successful one ends the lambda with Unit.
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}
