/*
 * Turns an ApiError into a failed ApiResult on a LiveData typed for YlApiBean lists of
 * RoomInfoModel. invoke casts the error and builds a copy through create, which holds it in
 * result. invokeSuspend then sets the wrapped error. Its body matches the other two room-list
 * failure emitters.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;

import app.base2.ApiResult;

import com.norrira.lite.app_base.model.RoomInfoModel;
import com.norrira.lite.app_base.model.YlApiBean;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomInfoListFailureEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Stores the ApiError handed over by create. Each copy carries its own, so repeated invocations
    * don't overwrite one another.
    */
   public Object result;
   public final MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> liveData;

   public RoomInfoListFailureEmitter(MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> data, Continuation<? super RoomInfoListFailureEmitter> $completion) {
      super(2, (Continuation) $completion);
      this.liveData = data;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object result, @NotNull Continuation<?> $completion) {
      RoomInfoListFailureEmitter emitter = new RoomInfoListFailureEmitter(this.liveData, (Continuation) $completion);
      emitter.result = result;
      return (Continuation)emitter;
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      // The argument is cast to ApiError here. Once create finishes, invokeSuspend is called
      // directly with Unit instead of waiting on a dispatcher.
      return ((RoomInfoListFailureEmitter)(Object)this.create((ApiError) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      // throwOnFailure rethrows the wrapped exception when a Result failure is supplied, and does
      // nothing for Unit.
      ResultKt.throwOnFailure($result);
      ApiError it = (ApiError)this.result;
      // 1 goes first and the error second, with data left null. A success emitter for the same
      // LiveData would pass 0 and the bean.
      this.liveData.setValue(new ApiResult<>(1, it, null, 4));
      return Unit.INSTANCE;
   }
}
