/*
 * Sends a successful rank response, a bare TopRankModel, to a LiveData of ApiResult over that
 * model. A Function2 call hands over the model and a continuation. create copies the block with
 * the model stored, and invokeSuspend wraps the model and sets it.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import com.norrira.lite.main.model.TopRankModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopRankEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set only through create. invokeSuspend casts it to TopRankModel, matching the cast already
    * done in invoke.
    */
   public Object result;
   public final MutableLiveData<ApiResult<TopRankModel>> liveData;

   public TopRankEmitter(MutableLiveData<ApiResult<TopRankModel>> data, Continuation<? super TopRankEmitter> $completion) {
      super(2, (Continuation) $completion);
      this.liveData = data;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object result, @NotNull Continuation<?> $completion) {
      TopRankEmitter emitter = new TopRankEmitter(this.liveData, (Continuation) $completion);
      emitter.result = result;
      return (Continuation)emitter;
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      // The body runs at once with Unit, so the LiveData is updated before invoke returns.
      return ((TopRankEmitter) (Object) this.create((TopRankModel) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      // Rethrows a Result failure. The Unit that invoke passes is never one.
      ResultKt.throwOnFailure($result);
      TopRankModel it = (TopRankModel)this.result;
      // Passes 0 first with the model as data. TopRankFailureEmitter fills the same LiveData with
      // 1 and an error.
      this.liveData.setValue(new ApiResult<>(0, null, it, 2));
      return Unit.INSTANCE;
   }
}
