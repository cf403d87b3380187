/*
 * A two-parameter Kotlin suspend lambda that receives an EmptyBean and finishes with Unit without
 * other work. create discards the value and ties a fresh instance to the supplied completion.
 */
package app.init2;

import com.norrira.lite.app_base.api.EmptyBean;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyBeanSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public EmptyBeanSuspendLambda(Continuation<? super EmptyBeanSuspendLambda> completion) {
      super(2, (Continuation) completion);
   }

   // The body has no suspension points, so it is run directly here.
   @Override
   public final Object invoke(Object value, Object completion) {
      // A value that is not null and not an EmptyBean makes this cast throw a ClassCastException.
      EmptyBean bean = (EmptyBean) value;
      new EmptyBeanSuspendLambda((Continuation) completion);
      Unit unit = Unit.INSTANCE;
      ResultKt.throwOnFailure(unit);
      return unit;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new EmptyBeanSuspendLambda((Continuation) completion);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      // Rethrows the failure carried by a failed result; otherwise the lambda completes with Unit.
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}
