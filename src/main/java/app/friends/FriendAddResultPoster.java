/*
 * Coroutine body of arity two that publishes an ApiError, wrapped in a failed ApiResult with no
 * payload, to a MutableLiveData of MessageIM.FriendAddReply. Each invoke call creates a new
 * instance holding the error in pendingValue and runs its body directly, so the template instance
 * stays unchanged. Nothing in the body suspends.
 */
package app.friends;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.protobuf.main.MessageIM;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FriendAddResultPoster extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object pendingValue;

    public final MutableLiveData<ApiResult<MessageIM.FriendAddReply>> liveData;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The error argument is cast to ApiError, and any other type throws ClassCastException
        // before anything is posted.
        return ((FriendAddResultPoster) (Object) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object object) {
        // Rethrows when this lambda is resumed with a failed Result.
        ResultKt.throwOnFailure(object);

        // No FriendAddReply is sent; observers get only the error in the second argument.
        ApiResult<MessageIM.FriendAddReply> apiResult = new ApiResult<>(1, (ApiError) this.pendingValue, null, 4);

        // setValue must run on the main thread.
        this.liveData.setValue(apiResult);

        return Unit.INSTANCE;
    }

    public FriendAddResultPoster(
            MutableLiveData<ApiResult<MessageIM.FriendAddReply>> mutableLiveData,
            Continuation<? super FriendAddResultPoster> continuation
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
        FriendAddResultPoster friendAddResultPoster = new FriendAddResultPoster(
                this.liveData,
                (Continuation) continuation
        );
        friendAddResultPoster.pendingValue = obj;

        return (Continuation<Unit>) (Continuation) friendAddResultPoster;
    }
}
