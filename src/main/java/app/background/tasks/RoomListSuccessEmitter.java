/*
 * Publishes only the room list carried in a response bean, not the bean itself, into a LiveData
 * holder, as a two-argument suspend block. invoke passes the bean to create, which builds a fresh
 * instance on the same LiveData with the bean in result. It then runs invokeSuspend on that
 * instance to unwrap the list and publish it.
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

public final class RoomListSuccessEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    /**
     * The holder takes the bare list type, so every field of the bean except its data is dropped
     * before observers see it.
     */
    public final MutableLiveData<ApiResult<List<RoomInfoModel>>> liveData;

    public RoomListSuccessEmitter(MutableLiveData<ApiResult<List<RoomInfoModel>>> data, Continuation<? super RoomListSuccessEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = data;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((RoomListSuccessEmitter) (Object) create((YlApiBean) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        RoomListSuccessEmitter roomListSuccessEmitter = new RoomListSuccessEmitter(this.liveData, (Continuation) continuation);
        roomListSuccessEmitter.result = obj;
        return (Continuation<Unit>) (Continuation) roomListSuccessEmitter;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        YlApiBean apiBean = (YlApiBean) this.result;
        // Publish only the payload of the response.
        ApiResult<List<RoomInfoModel>> apiResult = new ApiResult<List<RoomInfoModel>>(0, null, (List<RoomInfoModel>) apiBean.getData(), 3);
        this.liveData.setValue(apiResult);
        return Unit.INSTANCE;
    }
}
