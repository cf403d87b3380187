/*
 * Reports a failed rank request to a LiveData of ApiResult over TopRankModel, the same type
 * TopRankEmitter fills. invoke takes an ApiError and builds a copy through create with the error
 * stored. The copy's invokeSuspend then wraps the error and sets it.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;

import app.base2.ApiResult;

import com.norrira.lite.main.model.TopRankModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopRankFailureEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the ApiError from create. It is null on the instance that the constructor alone
    * returns.
    */
   public Object result;
   public final MutableLiveData<ApiResult<TopRankModel>> liveData;

   public TopRankFailureEmitter(MutableLiveData<ApiResult<TopRankModel>> data, Continuation<? super TopRankFailureEmitter> $completion) {
      super(2, (Continuation) $completion);
      this.liveData = data;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object result, @NotNull Continuation<?> $completion) {
      // Hands the same LiveData to the copy, so failures and successes from the two rank emitters
      // reach one observer.
      TopRankFailureEmitter emitter = new TopRankFailureEmitter(this.liveData, (Continuation) $completion);
      emitter.result = result;
      return (Continuation)emitter;
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      // Only an ApiError gets past this cast. Any other argument throws before a copy exists.
      return ((TopRankFailureEmitter)(Object)this.create((ApiError) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      ResultKt.throwOnFailure($result);
      ApiError it = (ApiError)this.result;
      // 1 goes first, then the error, with null data. setValue must be called on the main thread.
      this.liveData.setValue(new ApiResult<>(1, it, null, 4));
      return Unit.INSTANCE;
   }
}
