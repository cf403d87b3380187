/*
 * Wraps a received response bean holding a list of rooms in an ApiResult and sets it on a LiveData
 * holder, the same way RoomApiListEmitter does. A caller passes the bean and a continuation to
 * invoke. create builds a new instance bound to that continuation and the same LiveData, with the
 * bean stored in result, and invokeSuspend on that instance does the publishing.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.RoomInfoModel;
import com.norrira.lite.app_base.model.YlApiBean;

import java.util.List;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomApiResultEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> liveData;

    public RoomApiResultEmitter(MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> data, Continuation<? super RoomApiResultEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = data;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((RoomApiResultEmitter) (Object) create((YlApiBean) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        RoomApiResultEmitter roomApiResultEmitter = new RoomApiResultEmitter(this.liveData, (Continuation) continuation);
        roomApiResultEmitter.result = obj;
        return (Continuation<Unit>) (Continuation) roomApiResultEmitter;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null bean is passed through as the result's data rather than rejected, while a value
        // of any other type fails the YlApiBean cast in invoke.
        YlApiBean apiBean = (YlApiBean) this.result;
        // Publish the whole response bean.
        ApiResult<YlApiBean<List<RoomInfoModel>>> apiResult = new ApiResult<>(0, null, apiBean, 2);
        // setValue must run on the main thread, so this block has to be executed there.
        this.liveData.setValue(apiResult);
        return Unit.INSTANCE;
    }
}
