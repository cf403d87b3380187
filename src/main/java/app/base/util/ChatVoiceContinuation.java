/*
 * A continuation for CountryInfoLoader.loadCountries. It holds that call's saved state in public
 * fields, and when resumed it re-enters loadCountries with a null first argument and itself.
 */
package app.base.util;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatVoiceContinuation extends ContinuationImpl {

  public CountryInfoLoader service;
  public Context context;
  public String[] urls;
  public int index;
  public Object result;
  public int stateBits;
  public int label;
  public final CountryInfoLoader owner;

  public ChatVoiceContinuation(CountryInfoLoader cvr, Continuation<? super ChatVoiceContinuation> continuation) {
    super((Continuation) continuation);
    owner = cvr;
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object obj) {
    result = obj;
    // Stores the resumed value first, then sets the sign bit of label and keeps the low 31 bits.
    // For example, label 1 becomes 0x80000001.
    label |= Integer.MIN_VALUE;
    return owner.loadCountries(null, this);
  }
}
