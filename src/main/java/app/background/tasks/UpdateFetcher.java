/*
 * Error handler for the update request: it receives the ApiError and posts a failed ApiResult to
 * the LiveData holding YlApiBean of ApiServiceUpdateModel. It pairs with UpdateLoader, the success
 * side for the same kind of LiveData. invoke copies the handler with the error stored in scope,
 * then the body runs once without suspending.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import com.norrira.lite.app_base.model.ApiServiceUpdateModel;
import com.norrira.lite.app_base.model.YlApiBean;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ApiError from invoke; only create writes it.
     */
    public Object scope;
    public final MutableLiveData<ApiResult<YlApiBean<ApiServiceUpdateModel>>> result;

    public UpdateFetcher(MutableLiveData<ApiResult<YlApiBean<ApiServiceUpdateModel>>> result, Continuation<? super UpdateFetcher> completion) {
        super(2, (Continuation) completion);
        this.result = result;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object scope, @NotNull Continuation<?> completion) {
        UpdateFetcher fetcher = new UpdateFetcher(this.result, (Continuation) completion);
        fetcher.scope = scope;
        return (Continuation<Unit>) (Continuation) fetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not an ApiError fails this cast with ClassCastException.
        return ((UpdateFetcher) (Object) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiError scope;
        ApiResult api;
        ResultKt.throwOnFailure(obj);
        scope = (ApiError) this.scope;
        // Error in the second slot and null data, as in every error handler here.
        api = new ApiResult(1, scope, null, 4);
        // setValue is only allowed on the main thread; elsewhere LiveData throws.
        this.result.setValue(api);
        return Unit.INSTANCE;
    }
}
