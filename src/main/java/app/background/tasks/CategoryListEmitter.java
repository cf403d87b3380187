/*
 * Pushes a successful category response into a LiveData as a two-argument suspend block. A caller
 * invokes it with a YlApiBean of CategoryModel lists and a continuation. create then builds a
 * fresh copy holding that bean, and the copy's invokeSuspend wraps the bean in an ApiResult and
 * sets it on the shared LiveData.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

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

public final class CategoryListEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the argument that create stores. It stays null on an instance built straight from the
    * constructor, so invokeSuspend only finds a bean on a copy made through create.
    */
   public Object result;
   public final MutableLiveData<ApiResult<YlApiBean<List<CategoryModel>>>> liveData;

   public CategoryListEmitter(MutableLiveData<ApiResult<YlApiBean<List<CategoryModel>>>> data, Continuation<? super CategoryListEmitter> $completion) {
      super(2, (Continuation) $completion);
      this.liveData = data;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object result, @NotNull Continuation<?> $completion) {
      CategoryListEmitter emitter = new CategoryListEmitter(this.liveData, (Continuation) $completion);
      emitter.result = result;
      return (Continuation)emitter;
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      // The cast throws ClassCastException for anything other than a YlApiBean. The body then runs
      // at once, with Unit passed as the resumed result.
      return ((CategoryListEmitter) (Object) this.create((YlApiBean) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      ResultKt.throwOnFailure($result);
      YlApiBean it = (YlApiBean)this.result;
      // Passes 0 first, no error, and the bean third. setValue must be called on the main thread
      // under LiveData's contract.
      this.liveData.setValue(new ApiResult<>(0, null, it, 2));
      return Unit.INSTANCE;
   }
}
