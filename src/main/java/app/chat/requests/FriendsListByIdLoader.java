/*
 * Coroutine block that delivers an ApiError to a LiveData of friends-list responses. Calling
 * invoke with the error builds a copy through create, stores the error as payload, then runs
 * invokeSuspend to set a failed ApiResult with no data.
 */
package app.chat.requests;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.YlApiBean;
import com.norrira.lite.app_base.storage.db.entities.FriendsList;

import java.util.List;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import app.base.error.ApiError;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Publishes the received error as a failed result.
public final class FriendsListByIdLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Written by create on the copy just made; invokeSuspend reads it once.
     */
    public Object payload;
    /**
     * Same instance across copies, so observers see every run's result.
     */
    public final MutableLiveData<ApiResult<YlApiBean<List<FriendsList>>>> resultLiveData;

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Unit from invoke is not a failure, so execution continues.
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) payload;
        // setValue dispatches to active observers synchronously and must be on the main thread.
        resultLiveData.setValue(new ApiResult<YlApiBean<List<FriendsList>>>(1, apiError, null, 4));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        // Each call gets its own copy, so runs do not share a payload.
        return ((FriendsListByIdLoader) (Object) create((ApiError) result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        FriendsListByIdLoader loader = new FriendsListByIdLoader(resultLiveData, (Continuation) continuation);
        loader.payload = value;
        return (Continuation<Unit>) (Continuation) loader;
    }

    public FriendsListByIdLoader(MutableLiveData<ApiResult<YlApiBean<List<FriendsList>>>> mutableLiveData, Continuation<? super FriendsListByIdLoader> continuation) {
        super(2, (Continuation) continuation);
        resultLiveData = mutableLiveData;
    }
}
