/*
 * Error handler for the random room request: it turns the ApiError it receives into a failed
 * ApiResult and posts it to the LiveData holding YlApiBean of RandomRoomModel. It pairs with
 * RandomRoomLoader, which fills the same kind of LiveData on success. invoke copies the handler
 * with the error stored in scope, and the body then runs once.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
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

public final class RandomRoomFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set in create from the ApiError given to invoke; read only by invokeSuspend.
     */
    public Object scope;
    public final MutableLiveData<ApiResult<YlApiBean<RandomRoomModel>>> result;

    public RandomRoomFetcher(MutableLiveData<ApiResult<YlApiBean<RandomRoomModel>>> result, Continuation<? super RandomRoomFetcher> completion) {
        super(2, (Continuation) completion);
        this.result = result;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object scope, @NotNull Continuation<?> completion) {
        RandomRoomFetcher fetcher = new RandomRoomFetcher(this.result, (Continuation) completion);
        fetcher.scope = scope;
        return (Continuation<Unit>) (Continuation) fetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting to ApiError means any other first argument fails with ClassCastException before
        // the body runs.
        return ((RandomRoomFetcher) (Object) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiError scope;
        ApiResult api;
        ResultKt.throwOnFailure(obj);
        scope = (ApiError) this.scope;
        // Data is null here, so observers can only read the error from this result.
        api = new ApiResult(1, scope, null, 4);
        // setValue is the main-thread-only LiveData update, so this handler must run on the main
        // thread.
        this.result.setValue(api);
        return Unit.INSTANCE;
    }
}
