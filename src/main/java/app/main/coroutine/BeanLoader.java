/*
 * Kotlin suspend lambda that takes one value and a continuation, and publishes that value to a
 * LiveData wrapped in a ChatResult. invoke calls create to build a fresh instance bound to the
 * same liveData, with the value stored in bean. It then runs invokeSuspend on that instance with
 * Unit, which finishes without suspending.
 */
package app.main.coroutine;

import androidx.lifecycle.MutableLiveData;

import app.client.core.data.result.ChatResult;

import com.norrira.lite.app_base.model.YlApiBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import support.result.ResultUtils;

public final class BeanLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public YlApiBean bean;

  public final MutableLiveData liveData;

  public BeanLoader(MutableLiveData liveData,
      Continuation continuation) {
    super(2, continuation);
    this.liveData = liveData;
  }

  @Override
  @NotNull
  public final Continuation<Unit> create(@Nullable Object value,
      @NotNull Continuation<?> $completion) {
    // Each call gets a new instance, so every value sits in its own bean field and overlapping
    // invocations do not overwrite one another.
    BeanLoader loader = new BeanLoader(liveData, $completion);
    loader.bean = (YlApiBean) value;
    return (Continuation<Unit>) (Continuation) loader;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((BeanLoader) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object $result) {
    CoroutineSingletons coroutineSuspendedResult = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultUtils.throwOnFailure($result);
    YlApiBean it = bean;
    // MutableLiveData.setValue must be called on the main thread, so this lambda has to run there.
    liveData.setValue(new ChatResult<>(0, null, it, 2, null));
    return Unit.INSTANCE;
  }
}
