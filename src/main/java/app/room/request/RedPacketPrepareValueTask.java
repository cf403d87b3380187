/*
 * Posts a freshly received RedPacketPrepareListModel to a StateLiveData as a successful ApiResult,
 * packaged as a Kotlin suspend lambda of arity two. invoke casts the model, then create builds a
 * copy that shares the liveData and keeps the model in its value field. The copy's invokeSuspend
 * unwraps value and posts it in one step without suspending. Because each call gets its own copy,
 * no call writes into another call's value field.
 */
package app.room.request;

import app.base2.ApiResult;
import app.base2.StateLiveData;

import com.norrira.lite.room.model.data_model.RedPacketPrepareListModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Two-argument suspend lambda that posts the received RedPacketPrepareListModel to liveData as a
 * successful ApiResult.
 */
public final class RedPacketPrepareValueTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<RedPacketPrepareListModel> liveData;
    public Object value;

    @Override
    public final Object invoke(Object input, Object completion) {
        return ((RedPacketPrepareValueTask) (Object) create((RedPacketPrepareListModel) input, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        RedPacketPrepareListModel dataEntity = (RedPacketPrepareListModel) this.value;
        final ApiResult<RedPacketPrepareListModel> apiResult = new ApiResult<>(0, null, dataEntity, 2);
        this.liveData.postValue(apiResult);
        return Unit.INSTANCE;
    }

    public RedPacketPrepareValueTask(StateLiveData<RedPacketPrepareListModel> liveData, Continuation<? super RedPacketPrepareValueTask> continuation) {
        // The arity 2 passed up matches the Function2 interface; the continuation becomes this
        // task's completion.
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object input, @NotNull Continuation<?> completion) {
        RedPacketPrepareValueTask task = new RedPacketPrepareValueTask(this.liveData, (Continuation) completion);
        task.value = input;
        return (Continuation<Unit>) (Continuation) task;
    }
}
