/*
 * Writes a successful room-list bean into a LiveData of ApiResult over YlApiBean lists of
 * RoomInfoModel, and behaves exactly like RoomInfoListBeanEmitter. The flow is invoke, then
 * create, which copies the block and stores the bean, then invokeSuspend, which wraps the bean and
 * sets it.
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

public final class RoomInfoListEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object result;
   public final MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> liveData;

   /**
    * The super call fixes arity 2 and keeps the completion continuation. The given LiveData is the
    * single sink that every copy writes to.
    */
   public RoomInfoListEmitter(MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> data, Continuation<? super RoomInfoListEmitter> $completion) {
      super(2, (Continuation) $completion);
      this.liveData = data;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object result, @NotNull Continuation<?> $completion) {
      RoomInfoListEmitter emitter = new RoomInfoListEmitter(this.liveData, (Continuation) $completion);
      emitter.result = result;
      return (Continuation)emitter;
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      // Throws ClassCastException for any argument that is not a YlApiBean. The resumed value
      // passed in is always Unit.
      return ((RoomInfoListEmitter) (Object) this.create((YlApiBean) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      // Rethrows only if a Result failure is passed in. invoke never passes one.
      ResultKt.throwOnFailure($result);
      YlApiBean it = (YlApiBean)this.result;
      // Replaces the LiveData's current value. Observers see only the latest ApiResult, so a quick
      // second emission hides the first.
      this.liveData.setValue(new ApiResult<>(0, null, it, 2));
      return Unit.INSTANCE;
   }
}
