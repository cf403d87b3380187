/*
 * Coroutine body of arity two that wraps a successful MessageIM.Empty reply in an ApiResult and
 * publishes it to a MutableLiveData. invoke builds a fresh copy through create, stores the reply
 * in that copy's pendingValue and runs invokeSuspend on the copy, so the caller's template
 * instance is never changed. The body completes without suspending.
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

public final class EmptyReplyPoster extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object pendingValue;

    public final MutableLiveData<ApiResult<MessageIM.Empty>> liveData;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a MessageIM.Empty fails here with ClassCastException before
        // any value is published.
        return ((EmptyReplyPoster) (Object) create((MessageIM.Empty) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object object) {
        // Rethrows if this lambda was resumed with a failed Result instead of a value.
        ResultKt.throwOnFailure(object);

        MessageIM.Empty empty = (MessageIM.Empty) this.pendingValue;
        ApiResult<MessageIM.Empty> apiResult = new ApiResult<>(
                0,
                null,
                empty,
                2
        );
        // LiveData.setValue must be called on the main thread, so this coroutine has to be
        // dispatched there.
        this.liveData.setValue(apiResult);

        return Unit.INSTANCE;
    }

    public EmptyReplyPoster(MutableLiveData<ApiResult<MessageIM.Empty>> mutableLiveData, Continuation<? super EmptyReplyPoster> continuation) {
    super(2, (Continuation) continuation);
    this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(
            @Nullable Object obj,
            @NotNull Continuation<?> continuation
    ) {
        EmptyReplyPoster emptyReplyPoster = new EmptyReplyPoster(this.liveData, (Continuation) continuation);
        emptyReplyPoster.pendingValue = obj;

        return (Continuation<Unit>) (Continuation) emptyReplyPoster;
    }
}
