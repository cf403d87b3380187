/*
 * Delivers a successful room-list response to a LiveData of ApiResult wrapping YlApiBean lists of
 * RoomInfoModel. A Function2 call supplies the bean and a continuation. create stores the bean on
 * a fresh copy, and invokeSuspend wraps it and sets it.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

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

public final class RoomInfoListBeanEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The bean captured by create. invokeSuspend reads it without a null check, so a null bean is
    * wrapped and emitted unchanged.
    */
   public Object result;
   public final MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> liveData;

   public RoomInfoListBeanEmitter(MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> data, Continuation<? super RoomInfoListBeanEmitter> $completion) {
      super(2, (Continuation) $completion);
      this.liveData = data;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object result, @NotNull Continuation<?> $completion) {
      RoomInfoListBeanEmitter emitter = new RoomInfoListBeanEmitter(this.liveData, (Continuation) $completion);
      emitter.result = result;
      return (Continuation)emitter;
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      // The cast to YlApiBean guards the argument type. After create, invokeSuspend runs
      // synchronously with Unit, so the value is set before invoke returns.
      return ((RoomInfoListBeanEmitter)(Object)this.create((YlApiBean) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      ResultKt.throwOnFailure($result);
      YlApiBean it = (YlApiBean)this.result;
      // Passes 0 with a null error and the bean as data. The failure emitters in this package use
      // 1 and the error. setValue must run on the main thread.
      this.liveData.setValue(new ApiResult<>(0, null, it, 2));
      return Unit.INSTANCE;
   }
}
