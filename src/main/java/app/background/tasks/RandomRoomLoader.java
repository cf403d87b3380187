/*
 * Success handler for the random room request: it wraps the YlApiBean reply in a successful
 * ApiResult and posts it to the LiveData it was built with. invoke copies the handler with the
 * reply stored in scope, then runs the body once without suspending. RandomRoomFetcher handles the
 * failure side for the same kind of LiveData.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import com.norrira.lite.app_base.model.RandomRoomModel;
import com.norrira.lite.app_base.model.YlApiBean;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RandomRoomLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the YlApiBean reply passed to invoke; create sets it on the new instance.
     */
    public Object scope;
    public final MutableLiveData<ApiResult<YlApiBean<RandomRoomModel>>> result;

    public RandomRoomLoader(MutableLiveData<ApiResult<YlApiBean<RandomRoomModel>>> result, Continuation<? super RandomRoomLoader> completion) {
        super(2, (Continuation) completion);
        this.result = result;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object scope, @NotNull Continuation<?> completion) {
        RandomRoomLoader loader = new RandomRoomLoader(this.result, (Continuation) completion);
        loader.scope = scope;
        return (Continuation<Unit>) (Continuation) loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any first argument that is not a YlApiBean throws ClassCastException here.
        return ((RandomRoomLoader) (Object) create((YlApiBean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiResult api;
        ResultKt.throwOnFailure(obj);
        // The reply goes in the third slot with a null error, the mirror of the error handlers,
        // which fill the second.
        api = new ApiResult(0, null, (YlApiBean) this.scope, 2);
        // Runs setValue, so it must be on the main thread or LiveData throws.
        this.result.setValue(api);
        return Unit.INSTANCE;
    }
}
