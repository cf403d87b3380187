/*
 * Sends an Empty reply to a MutableLiveData as a success result, in the form of a two-argument
 * suspending function. Calling invoke yields a new instance from create that keeps the same live
 * data and the reply. That instance's body runs to the end at once with no suspension.
 */
package app.friends;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import com.norrira.lite.protobuf.main.MessageIM;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptySuccessForwarder extends SuspendLambda implements Function2<MessageIM.Empty, Continuation<? super Unit>, Object> {
    /**
     * Written by create; read back as the Empty reply in invokeSuspend.
     */
    public Object input;
    public final MutableLiveData<ApiResult<MessageIM.Empty>> resultLiveData;

    public EmptySuccessForwarder(MutableLiveData<ApiResult<MessageIM.Empty>> liveData,
                                       Continuation<? super EmptySuccessForwarder> continuation) {
        super(2, (Continuation) continuation);
        this.resultLiveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        EmptySuccessForwarder emptySuccessForwarder = new EmptySuccessForwarder(this.resultLiveData, (Continuation) continuation);
        emptySuccessForwarder.input = obj;
        return (Continuation<Unit>) (Continuation) emptySuccessForwarder;
    }

    @Override
    public final Object invoke(MessageIM.Empty empty, Continuation<? super Unit> continuation) {
        return ((EmptySuccessForwarder) (Object) create(empty, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Only a failed Result resume value throws here; the Unit passed by invoke does not.
        ResultKt.throwOnFailure(obj);
        MessageIM.Empty empty = (MessageIM.Empty) this.input;
        // Code 0, null error and the reply as data; setValue has to be called on the main thread.
        this.resultLiveData.setValue(new ApiResult<>(0, null, empty, 2));
        return Unit.INSTANCE;
    }
}
