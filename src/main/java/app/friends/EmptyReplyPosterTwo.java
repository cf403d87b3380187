/*
 * Coroutine body of arity two that publishes a MessageIM.Empty reply, wrapped in a successful
 * ApiResult, to a MutableLiveData. Each invoke call makes a new instance through create that
 * carries its own pendingValue and shares only the liveData. It then runs that instance's body at
 * once, and the body never suspends.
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

public final class EmptyReplyPosterTwo extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object pendingValue;

    public final MutableLiveData<ApiResult<MessageIM.Empty>> liveData;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a MessageIM.Empty, or the cast throws ClassCastException. The
        // second argument is the caller's continuation.
        return ((EmptyReplyPosterTwo) (Object) create((MessageIM.Empty) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object object) {
        // Stops with the stored exception if the resume value is a failed Result.
        ResultKt.throwOnFailure(object);

        MessageIM.Empty empty = (MessageIM.Empty) this.pendingValue;
        ApiResult<MessageIM.Empty> apiResult = new ApiResult<>(
                0,
                null,
                empty,
                2
        );
        // setValue rather than postValue, so the caller must already be on the main thread.
        this.liveData.setValue(apiResult);

        return Unit.INSTANCE;
    }

    public EmptyReplyPosterTwo(
            MutableLiveData<ApiResult<MessageIM.Empty>> mutableLiveData,
            Continuation<? super EmptyReplyPosterTwo> continuation
    ) {
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(
            @Nullable Object obj,
            @NotNull Continuation<?> continuation
    ) {
        EmptyReplyPosterTwo emptyReplyPosterTwo = new EmptyReplyPosterTwo(
                this.liveData,
                (Continuation) continuation
        );
        // The value handed to create becomes the reply that the new instance publishes.
        emptyReplyPosterTwo.pendingValue = obj;

        return (Continuation<Unit>) (Continuation) emptyReplyPosterTwo;
    }
}
