/*
 * Error handler for the top explore request: it takes the ApiError and posts a failed ApiResult to
 * a LiveData of TopExploreModel. Unlike the other handlers, this LiveData holds TopExploreModel
 * directly rather than inside a YlApiBean. invoke copies the handler with the error stored in
 * scope and runs the body once.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import com.norrira.lite.main.model.TopExploreModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopExploreLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the ApiError passed to invoke; read only by the body.
     */
    public Object scope;
    public final MutableLiveData<ApiResult<TopExploreModel>> result;

    public TopExploreLoader(MutableLiveData<ApiResult<TopExploreModel>> result, Continuation<? super TopExploreLoader> completion) {
        super(2, (Continuation) completion);
        this.result = result;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object scope, @NotNull Continuation<?> completion) {
        TopExploreLoader loader = new TopExploreLoader(this.result, (Continuation) completion);
        loader.scope = scope;
        return (Continuation<Unit>) (Continuation) loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any first argument other than an ApiError throws ClassCastException here.
        return ((TopExploreLoader) (Object) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiError scope;
        ApiResult api;
        ResultKt.throwOnFailure(obj);
        scope = (ApiError) this.scope;
        // The error fills the second slot and the data is null, so observers get no
        // TopExploreModel from this result.
        api = new ApiResult(1, scope, null, 4);
        // The LiveData is updated with setValue, which must be called on the main thread.
        this.result.setValue(api);
        return Unit.INSTANCE;
    }
}
