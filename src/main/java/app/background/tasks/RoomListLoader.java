/*
 * Error handler for a request whose reply is a YlApiBean of a RoomInfoModel list: it receives the
 * ApiError and posts a failed ApiResult to the LiveData it was built with. invoke copies the
 * handler with the error stored in scope, then runs the body once; nothing here suspends.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import com.norrira.lite.app_base.model.RoomInfoModel;
import com.norrira.lite.app_base.model.YlApiBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ApiError from invoke; create sets it before invokeSuspend reads it.
     */
    public Object scope;
    public final MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> result;

    public RoomListLoader(MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> result, Continuation<? super RoomListLoader> completion) {
        super(2, (Continuation) completion);
        this.result = result;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object scope, @NotNull Continuation<?> completion) {
        RoomListLoader loader = new RoomListLoader(this.result, (Continuation) completion);
        loader.scope = scope;
        return (Continuation<Unit>) (Continuation) loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not an ApiError throws ClassCastException here.
        return ((RoomListLoader) (Object) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiError scope;
        ApiResult api;
        // Rethrows if the coroutine was resumed with a failure, so a failed resume never posts a
        // value.
        ResultKt.throwOnFailure(obj);
        scope = (ApiError) this.scope;
        // Error in the second slot, null data, so observers cannot see an earlier room list
        // through this result.
        api = new ApiResult(1, scope, null, 4);
        // setValue must run on the main thread, or LiveData throws.
        this.result.setValue(api);
        return Unit.INSTANCE;
    }
}
