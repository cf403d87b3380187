/*
 * Sends a failed room-list request to a LiveData holding ApiResult of YlApiBean lists of
 * RoomInfoModel. invoke takes an ApiError, create copies the block with that error stored, and
 * invokeSuspend emits it. Its body is identical to RoomInfoListFailureEmitter and
 * RoomInfoListFailureCopyEmitter.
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

public final class RoomInfoListAltEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Written only by create. invokeSuspend casts it to ApiError, which succeeds because invoke
    * already cast the same value.
    */
   public Object result;
   public final MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> liveData;

   public RoomInfoListAltEmitter(MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> data, Continuation<? super RoomInfoListAltEmitter> $completion) {
      super(2, (Continuation) $completion);
      this.liveData = data;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object result, @NotNull Continuation<?> $completion) {
      // Each call yields a new instance with its own stored argument. Two invocations therefore
      // never read each other's error, although both write to the same LiveData.
      RoomInfoListAltEmitter emitter = new RoomInfoListAltEmitter(this.liveData, (Continuation) $completion);
      emitter.result = result;
      return (Continuation)emitter;
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      return ((RoomInfoListAltEmitter)(Object)this.create((ApiError) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      ResultKt.throwOnFailure($result);
      ApiError it = (ApiError)this.result;
      // Builds an ApiResult with 1 as its first argument and the error second, leaving the data
      // slot null. The latest setValue replaces any earlier value observers saw.
      this.liveData.setValue(new ApiResult<>(1, it, null, 4));
      return Unit.INSTANCE;
   }
}
