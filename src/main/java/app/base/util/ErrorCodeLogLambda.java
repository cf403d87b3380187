/*
 * A two-argument suspend block that logs an ApiError's code and message. It then clears the shared
 * ErrorCodeRepository.cacheFilled flag.
 */
package app.base.util;

import app.base.error.ApiError;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.log.Logger;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorCodeLogLambda extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Set only by create. invokeSuspend casts this to ApiError, so running an instance that did not
   * come from create fails on a null field.
   */
  public Object response;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Goes through create so that the ApiError argument is stored in response before invokeSuspend
    // reads it.
    return ((ErrorCodeLogLambda) (Object) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(
        Unit.INSTANCE);
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object obj) {
    ResultKt.throwOnFailure(obj);
    final ApiError error = (ApiError) response;
    // The message has a code and a message, for example "…error code is 500,error msg is timeout".
    final String s = "request error code json failed, error code is " + error.getCode() + ",error msg is " + error.getMessage();
    final Object[] objArr = new Object[0];
    Logger.INSTANCE.log(s, objArr);
    // Clearing the flag happens after logging, on every run that gets past throwOnFailure.
    ErrorCodeRepository.cacheFilled = false;
    return Unit.INSTANCE;
  }

  public ErrorCodeLogLambda(Continuation<? super ErrorCodeLogLambda> continuation) {
    super(2, (Continuation) continuation);
  }

  @NotNull
  @Override
  public final Continuation<Unit> create(@Nullable Object obj,
      @NotNull Continuation<?> continuation) {
    ErrorCodeLogLambda lambda = new ErrorCodeLogLambda(
        (Continuation) continuation);
    lambda.response = obj;
    return (Continuation<Unit>) (Continuation) lambda;
  }
}
