/*
 * Publishes a room-list response bean, unchanged, into a LiveData holder when run as a
 * two-argument suspend block. Each invoke goes through create, which makes a fresh instance on the
 * same LiveData and stores the received bean in its result field, then runs invokeSuspend on it.
 * The bean is wrapped whole, envelope included, so observers get the full response rather than
 * only its data, unlike RoomListSuccessEmitter.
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

public final class RoomApiListEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> liveData;

    public RoomApiListEmitter(MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> mutableLiveData, Continuation<? super RoomApiListEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((RoomApiListEmitter) (Object) create((YlApiBean) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        RoomApiListEmitter roomApiListEmitter = new RoomApiListEmitter(this.liveData, (Continuation) continuation);
        // The copy, not this instance, carries the bean, so the instance handed to a request
        // helper keeps its own result untouched and can be invoked again.
        roomApiListEmitter.result = obj;
        return (Continuation<Unit>) (Continuation) roomApiListEmitter;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        YlApiBean apiBean = (YlApiBean) this.result;
        // Publish the whole response bean.
        ApiResult<YlApiBean<List<RoomInfoModel>>> apiResult = new ApiResult<>(0, null, apiBean, 2);
        this.liveData.setValue(apiResult);
        return Unit.INSTANCE;
    }
}
