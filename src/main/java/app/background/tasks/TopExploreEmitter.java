/*
 * Emits a successful explore response into a LiveData of ApiResult over TopExploreModel. The model
 * arrives as it is, not inside a YlApiBean. invoke stores it on a copy built by create, and that
 * copy's invokeSuspend wraps it and sets it on the LiveData.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import com.norrira.lite.main.model.TopExploreModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopExploreEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The TopExploreModel assigned by create. A null model passes through and is wrapped as it is.
    */
   public Object result;
   public final MutableLiveData<ApiResult<TopExploreModel>> liveData;

   public TopExploreEmitter(MutableLiveData<ApiResult<TopExploreModel>> data, Continuation<? super TopExploreEmitter> $completion) {
      super(2, (Continuation) $completion);
      this.liveData = data;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object result, @NotNull Continuation<?> $completion) {
      // Creates a separate instance so the stored argument belongs to one invocation. The LiveData
      // is carried across unchanged.
      TopExploreEmitter emitter = new TopExploreEmitter(this.liveData, (Continuation) $completion);
      emitter.result = result;
      return (Continuation)emitter;
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      // Casts to TopExploreModel, so passing a YlApiBean or an ApiError throws here.
      return ((TopExploreEmitter) (Object) this.create((TopExploreModel) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      ResultKt.throwOnFailure($result);
      TopExploreModel it = (TopExploreModel)this.result;
      // Passes 0, no error, and the model as data. setValue replaces whatever value the LiveData
      // held before.
      this.liveData.setValue(new ApiResult<>(0, null, it, 2));
      return Unit.INSTANCE;
   }
}
