/*
 * Reports a failed category request to a LiveData typed for YlApiBean lists of CategoryModel.
 * Invoking it with an ApiError and a continuation clones the block through create with the error
 * stored. The clone's body then wraps that error in an ApiResult and sets it on the shared
 * LiveData.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;

import app.base2.ApiResult;

import com.norrira.lite.app_base.model.YlApiBean;
import com.norrira.lite.main.model.CategoryModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryListFailureEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object result;
   public final MutableLiveData<ApiResult<YlApiBean<List<CategoryModel>>>> liveData;

   /**
    * Arity 2 matches the value-plus-continuation call of Function2. The LiveData reference is
    * handed to every copy that create makes, so all of them emit into one holder.
    */
   public CategoryListFailureEmitter(MutableLiveData<ApiResult<YlApiBean<List<CategoryModel>>>> data, Continuation<? super CategoryListFailureEmitter> $completion) {
      super(2, (Continuation) $completion);
      this.liveData = data;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object result, @NotNull Continuation<?> $completion) {
      CategoryListFailureEmitter emitter = new CategoryListFailureEmitter(this.liveData, (Continuation) $completion);
      emitter.result = result;
      return (Continuation)emitter;
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      // The argument must be an ApiError, or the cast throws before any copy exists.
      return ((CategoryListFailureEmitter)(Object)this.create((ApiError) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      // Rethrows if the resumed value is a Result failure. invoke always passes Unit, so no
      // failure arrives along that path.
      ResultKt.throwOnFailure($result);
      ApiError it = (ApiError)this.result;
      // Passes 1 first, the error second, and no data. The success emitters here pass 0 and the
      // bean instead.
      this.liveData.setValue(new ApiResult<>(1, it, null, 4));
      return Unit.INSTANCE;
   }
}
