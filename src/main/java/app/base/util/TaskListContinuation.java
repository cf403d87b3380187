/*
 * A continuation for ErrorCodeRepository.loadWebErrorCodes. When resumed, it re-enters that method
 * with a null first argument and itself, carrying the tasks list in a public field.
 */
package app.base.util;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskListContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public List tasks;
  public final ErrorCodeRepository owner;

  public TaskListContinuation(ErrorCodeRepository errorCodeRepository, Continuation<? super TaskListContinuation> continuation) {
    super((Continuation) continuation);
    owner = errorCodeRepository;
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object obj) {
    result = obj;
    // The resumed value is saved in result before the sign bit of label is set and the low bits
    // are kept, so it is in place when loadWebErrorCodes runs again.
    label |= Integer.MIN_VALUE;
    return owner.loadWebErrorCodes(null, this);
  }
}
