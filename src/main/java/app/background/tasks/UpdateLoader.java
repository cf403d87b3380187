/*
 * Success handler for the update request: it wraps the YlApiBean of ApiServiceUpdateModel reply in
 * a successful ApiResult and posts it to the LiveData it was built with. invoke copies the handler
 * with the reply stored in scope, then runs the body once. Failures for the same LiveData type go
 * through UpdateFetcher.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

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

public final class UpdateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the YlApiBean reply passed to invoke; create assigns it to the new copy.
     */
    public Object scope;
    public final MutableLiveData<ApiResult<YlApiBean<ApiServiceUpdateModel>>> result;

    public UpdateLoader(MutableLiveData<ApiResult<YlApiBean<ApiServiceUpdateModel>>> result, Continuation<? super UpdateLoader> completion) {
        super(2, (Continuation) completion);
        this.result = result;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object scope, @NotNull Continuation<?> completion) {
        UpdateLoader loader = new UpdateLoader(this.result, (Continuation) completion);
        loader.scope = scope;
        return (Continuation<Unit>) (Continuation) loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any first argument that is not a YlApiBean throws ClassCastException here.
        return ((UpdateLoader) (Object) create((YlApiBean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiResult api;
        ResultKt.throwOnFailure(obj);
        // The reply fills the third slot and the error slot stays null, the reverse of
        // UpdateFetcher.
        api = new ApiResult(0, null, (YlApiBean) this.scope, 2);
        // Must run on the main thread, since LiveData.setValue throws otherwise.
        this.result.setValue(api);
        return Unit.INSTANCE;
    }
}
