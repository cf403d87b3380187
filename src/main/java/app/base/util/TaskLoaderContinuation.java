/*
 * A continuation for ErrorCodeRepository.queryErrorCode that keeps a key string across the call.
 * When resumed, it calls queryErrorCode(0, null, this).
 */
package app.base.util;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskLoaderContinuation extends ContinuationImpl {

  public String key;
  public Object result;
  public int label;
  public final ErrorCodeRepository owner;

  public TaskLoaderContinuation(ErrorCodeRepository errorCodeRepository, Continuation<? super TaskLoaderContinuation> continuation) {
    super((Continuation) continuation);
    owner = errorCodeRepository;
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object obj) {
    result = obj;
    // Saves the resumed value first, then sets the top bit of label. For example, label 2 becomes
    // 0x80000002, and its low bits stay intact.
    label |= Integer.MIN_VALUE;
    return owner.queryErrorCode(0, null, this);
  }
}
