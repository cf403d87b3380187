/*
 * Publishes an Empty reply as a success on a MutableLiveData, acting as a suspending function of
 * that reply. invoke creates a fresh copy bound to the same live data and stores the reply in it
 * through create. It then runs invokeSuspend once without suspending.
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

public final class EmptySuccessCoroutine extends SuspendLambda implements Function2<MessageIM.Empty, Continuation<? super Unit>, Object> {
    /**
     * Holds the reply that create stored; invokeSuspend casts it to Empty.
     */
    public Object input;
    public final MutableLiveData<ApiResult<MessageIM.Empty>> resultLiveData;

    public EmptySuccessCoroutine(MutableLiveData<ApiResult<MessageIM.Empty>> liveData,
                                       Continuation<? super EmptySuccessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.resultLiveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        EmptySuccessCoroutine emptySuccessCoroutine = new EmptySuccessCoroutine(this.resultLiveData, (Continuation) continuation);
        emptySuccessCoroutine.input = obj;
        return (Continuation<Unit>) (Continuation) emptySuccessCoroutine;
    }

    @Override
    public final Object invoke(MessageIM.Empty empty, Continuation<? super Unit> continuation) {
        return ((EmptySuccessCoroutine) (Object) create(empty, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows a failed Result resume value; invoke supplies Unit, so execution goes on.
        ResultKt.throwOnFailure(obj);
        MessageIM.Empty empty = (MessageIM.Empty) this.input;
        // Success shape: code 0, no error, the reply as data; setValue must be called on the main
        // thread.
        this.resultLiveData.setValue(new ApiResult<>(0, null, empty, 2));
        return Unit.INSTANCE;
    }
}
