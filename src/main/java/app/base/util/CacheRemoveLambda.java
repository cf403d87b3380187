/*
 * A two-argument suspend block that shows its stored text with ToastUtils.show when it runs. The
 * Function2 call path goes invoke, then create, then invokeSuspend.
 */
package app.base.util;

import kotlin.coroutines.Continuation;

import app.toast.ToastUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that shows the given text as a toast (RoomRemovedFromMicObserver). The scope
 * argument is ignored.
 */
public final class CacheRemoveLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * The text shown in the toast. It is set once in the constructor and copied into every instance
   * made by create.
   */
  public final String key;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Runs a fresh copy made by create rather than this instance. A non-null first argument that
    // is not a CoroutineScope throws ClassCastException here.
    return ((CacheRemoveLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
        Unit.INSTANCE);
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object obj) {
    // Rethrows if the resumed value is a failed Result, so the toast only appears on a normal
    // resume.
    ResultKt.throwOnFailure(obj);
    ToastUtils.show(key);
    return Unit.INSTANCE;
  }

  public CacheRemoveLambda(String str, Continuation<? super CacheRemoveLambda> continuation) {
    super(2, (Continuation) continuation);
    key = str;
  }

  @NotNull
  @Override
  public final Continuation<Unit> create(@Nullable Object obj,
      @NotNull Continuation<?> continuation) {
    // The first argument is dropped, and only the key and continuation carry over.
    return (Continuation<Unit>) (Continuation) new CacheRemoveLambda(key, (Continuation) continuation);
  }
}
