/*
 * Publishes a room-list failure into a LiveData of ApiResult over YlApiBean lists of
 * RoomInfoModel. Its code matches RoomInfoListFailureEmitter and RoomInfoListAltEmitter line for
 * line. An ApiError passed to invoke is stored on a copy made by create, and that copy's
 * invokeSuspend wraps the error and sets it.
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

public final class RoomInfoListFailureCopyEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Null until create assigns the invoke argument. invokeSuspend trusts that the value is an
    * ApiError.
    */
   public Object result;
   public final MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> liveData;

   public RoomInfoListFailureCopyEmitter(MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> data, Continuation<? super RoomInfoListFailureCopyEmitter> $completion) {
      super(2, (Continuation) $completion);
      this.liveData = data;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object result, @NotNull Continuation<?> $completion) {
      // Shares the caller's LiveData with the new instance rather than building another. This
      // keeps every emission going to the holder the constructor received.
      RoomInfoListFailureCopyEmitter emitter = new RoomInfoListFailureCopyEmitter(this.liveData, (Continuation) $completion);
      emitter.result = result;
      return (Continuation)emitter;
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      // Passing anything but an ApiError fails at this cast, before create runs.
      return ((RoomInfoListFailureCopyEmitter)(Object)this.create((ApiError) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      ResultKt.throwOnFailure($result);
      ApiError it = (ApiError)this.result;
      // Emits 1 with the error and a null data slot. setValue must be called on the main thread.
      this.liveData.setValue(new ApiResult<>(1, it, null, 4));
      return Unit.INSTANCE;
   }
}
