/*
 * A two-argument suspend block that passes a YlApiBean response to a VoiceUrlCallback. create
 * stores the response in result, and invokeSuspend reads its data as a ChatVoiceUrlModel. For each
 * run that gets past throwOnFailure, the data being non-null gives one onSuccess call with the
 * model's URL, and null data gives one onFailure call.
 */
package app.base.util;

import com.norrira.lite.app_base.model.ChatVoiceUrlModel;
import com.norrira.lite.app_base.model.YlApiBean;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VoiceUrlSuccessLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final VoiceUrlCallback callback;
  /**
   * Filled only by create. Running an instance that did not come from create reaches
   * model.getData() on a null value.
   */
  public Object result;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((VoiceUrlSuccessLambda) (Object) create((YlApiBean) obj, (Continuation) obj2)).invokeSuspend(
        Unit.INSTANCE);
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object obj) {
    ResultKt.throwOnFailure(obj);
    final YlApiBean model = (YlApiBean) result;
    final ChatVoiceUrlModel responseVoiceUrlBody = (ChatVoiceUrlModel) model.getData();

    // unit stays null unless the success branch ran, so the following check sends a null data body
    // to onFailure.
    Unit unit = null;
    if (responseVoiceUrlBody != null) {
      final String url = responseVoiceUrlBody.getUrl();
      callback.onSuccess(url);
      unit = Unit.INSTANCE;
    }
    if (unit == null) {
      callback.onFailure();
    }

    return Unit.INSTANCE;
  }

  public VoiceUrlSuccessLambda(VoiceUrlCallback callback, Continuation<? super VoiceUrlSuccessLambda> continuation) {
    super(2, (Continuation) continuation);
    this.callback = callback;
  }

  @NotNull
  @Override
  public final Continuation<Unit> create(@Nullable Object obj,
      @NotNull Continuation<?> continuation) {
    // The callback carries over to the new instance, and the response argument is kept in result
    // for invokeSuspend.
    VoiceUrlSuccessLambda lambda = new VoiceUrlSuccessLambda(callback,
        (Continuation) continuation);
    lambda.result = obj;
    return (Continuation<Unit>) (Continuation) lambda;
  }
}
