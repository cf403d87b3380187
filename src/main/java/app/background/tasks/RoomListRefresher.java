/*
 * Error handler for a second request that yields a YlApiBean of a RoomInfoModel list: it turns the
 * ApiError it receives into a failed ApiResult on the LiveData passed at construction. The body
 * matches RoomListLoader's. invoke copies this handler with the error stored in scope and runs the
 * body once without suspending.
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

public final class RoomListRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled by create with the ApiError given to invoke, and read only in invokeSuspend.
     */
    public Object scope;
    public final MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> result;

    public RoomListRefresher(MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> result, Continuation<? super RoomListRefresher> completion) {
        super(2, (Continuation) completion);
        this.result = result;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object scope, @NotNull Continuation<?> completion) {
        RoomListRefresher refresher = new RoomListRefresher(this.result, (Continuation) completion);
        refresher.scope = scope;
        return (Continuation<Unit>) (Continuation) refresher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Passing anything but an ApiError as the first argument fails this cast with
        // ClassCastException.
        return ((RoomListRefresher) (Object) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiError scope;
        ApiResult api;
        ResultKt.throwOnFailure(obj);
        scope = (ApiError) this.scope;
        // The data slot is null and the error is in the second slot, matching the other error
        // handlers.
        api = new ApiResult(1, scope, null, 4);
        // This LiveData update is main-thread only; calling it elsewhere throws.
        this.result.setValue(api);
        return Unit.INSTANCE;
    }
}
