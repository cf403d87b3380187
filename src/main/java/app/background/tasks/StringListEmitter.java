/*
 * Emits only the failure case for a LiveData of ApiResult over YlApiBean lists of String. Invoked
 * with an ApiError and a continuation, it copies itself through create with that error stored. The
 * copy's invokeSuspend wraps the error in an ApiResult and sets it.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;

import app.base2.ApiResult;

import com.norrira.lite.app_base.model.YlApiBean;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringListEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Filled by create with the invoke argument and read back in invokeSuspend as an ApiError,
    * never as a YlApiBean.
    */
   public Object result;
   public final MutableLiveData<ApiResult<YlApiBean<List<String>>>> liveData;

   public StringListEmitter(MutableLiveData<ApiResult<YlApiBean<List<String>>>> data, Continuation<? super StringListEmitter> $completion) {
      super(2, (Continuation) $completion);
      this.liveData = data;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object result, @NotNull Continuation<?> $completion) {
      StringListEmitter emitter = new StringListEmitter(this.liveData, (Continuation) $completion);
      emitter.result = result;
      return (Continuation)emitter;
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      // An argument of any type other than ApiError throws ClassCastException at this cast.
      return ((StringListEmitter)(Object)this.create((ApiError) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      ResultKt.throwOnFailure($result);
      // The cast is certain to succeed, because invoke has already cast the same value to
      // ApiError.
      ApiError it = (ApiError)this.result;
      // Passes 1, the error, and null data. setValue must run on the main thread.
      this.liveData.setValue(new ApiResult<>(1, it, null, 4));
      return Unit.INSTANCE;
   }
}
