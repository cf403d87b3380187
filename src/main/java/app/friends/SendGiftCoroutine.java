/*
 * Posts a SendGiftReply as a success result on a MutableLiveData, acting as a suspending function
 * of that reply. invoke makes a new instance through create, which keeps the same live data and
 * stores the reply. That instance then runs invokeSuspend once with no suspension point.
 */
package app.friends;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.protobuf.main.MessageIM;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SendGiftCoroutine extends SuspendLambda implements Function2<MessageIM.SendGiftReply, Continuation<? super Unit>, Object> {
    /**
     * Holds the reply that create stored; invokeSuspend casts it back to SendGiftReply.
     */
    public Object input;
    public final MutableLiveData<ApiResult<MessageIM.SendGiftReply>> resultLiveData;

    public SendGiftCoroutine(MutableLiveData<ApiResult<MessageIM.SendGiftReply>> mutableLiveData,
                                    Continuation<? super SendGiftCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.resultLiveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        SendGiftCoroutine sendGiftCoroutine = new SendGiftCoroutine(this.resultLiveData, (Continuation) continuation);
        sendGiftCoroutine.input = obj;
        return (Continuation<Unit>) (Continuation) sendGiftCoroutine;
    }

    @Override
    public final Object invoke(MessageIM.SendGiftReply sendGiftReply, Continuation<? super Unit> continuation) {
        return ((SendGiftCoroutine) (Object) create(sendGiftReply, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows only a failed Result resume value; invoke resumes with Unit, so it continues.
        ResultKt.throwOnFailure(obj);
        MessageIM.SendGiftReply sendGiftReply = (MessageIM.SendGiftReply) this.input;
        // Success shape: code 0, no error, the reply as data; setValue must be called on the main
        // thread.
        this.resultLiveData.setValue(new ApiResult<>(0, null, sendGiftReply, 2));
        return Unit.INSTANCE;
    }
}
