/*
 * Unwraps a YlApiBean whose data is a list of RoomTag and posts that list as the payload of an
 * ApiResult to the captured StateLiveData. create keeps the bean, passed as the first argument, on
 * a fresh copy of the block, and invoke runs that copy.
 */
package app.room.request;

import com.norrira.lite.app_base.model.YlApiBean;
import com.norrira.lite.room.model.RoomTag;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base2.ApiResult;
import app.base2.StateLiveData;

public final class RoomTagsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the first argument given to create; it must be a YlApiBean by the time invokeSuspend
     * runs.
     */
    public Object bean;

    public RoomTagsLambda(StateLiveData<List<RoomTag>> stateLiveData, Continuation<? super RoomTagsLambda> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = stateLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RoomTagsLambda roomAPI2TagsLambda = new RoomTagsLambda(this.liveData, (Continuation) continuation);
        roomAPI2TagsLambda.bean = obj;
        return (Continuation<Unit>) (Continuation) roomAPI2TagsLambda;
    }

    public final StateLiveData<List<RoomTag>> liveData;


    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomTagsLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        YlApiBean apiBean = (YlApiBean) bean;
        // The list cast is unchecked, so a wrong element type shows up only where the list is
        // read; a null bean throws NullPointerException here.
        liveData.postValue(new ApiResult<>(0, null, (List<RoomTag>) apiBean.getData(), 2));
        return Unit.INSTANCE;
    }
}
