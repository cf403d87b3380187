/*
 * Coroutine body of arity two that turns an ApiError into a failed ApiResult and publishes it to a
 * MutableLiveData that expects MessageIM.Empty. invoke copies the lambda through create, stores
 * the error in the copy's pendingValue and runs the copy's body at once. The body never suspends.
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

public final class FriendAddEmptyPoster extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object pendingValue;

    public final MutableLiveData<ApiResult<MessageIM.Empty>> liveData;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to ApiError, so any other type throws ClassCastException
        // here.
        return ((FriendAddEmptyPoster) (Object) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object object) {
        ResultKt.throwOnFailure(object);

        // The error goes into the ApiError-typed second argument and the payload stays null. A
        // null error is passed through as it is.
        ApiResult<MessageIM.Empty> apiResult = new ApiResult<>(1, (ApiError) this.pendingValue, null, 4);

        // LiveData.setValue requires the main thread, so the coroutine must be dispatched there.
        this.liveData.setValue(apiResult);

        return Unit.INSTANCE;
    }

    public FriendAddEmptyPoster(
            MutableLiveData<ApiResult<MessageIM.Empty>> mutableLiveData,
            Continuation<? super FriendAddEmptyPoster> continuation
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
        FriendAddEmptyPoster friendAddEmptyPoster = new FriendAddEmptyPoster(
                this.liveData,
                (Continuation) continuation
        );
        friendAddEmptyPoster.pendingValue = obj;

        return (Continuation<Unit>) (Continuation) friendAddEmptyPoster;
    }
}
