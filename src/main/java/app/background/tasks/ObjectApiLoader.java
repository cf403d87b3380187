/*
 * Error handler for a request whose reply is a YlApiBean of Object: it takes the ApiError and
 * publishes it as a failed ApiResult on the LiveData it was built with. Each invocation copies the
 * handler with the error stored in scope, then runs the body once without suspending.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import com.norrira.lite.app_base.model.YlApiBean;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ObjectApiLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ApiError passed to invoke; only create sets it, before invokeSuspend reads it.
     */
    public Object scope;
    public final MutableLiveData<ApiResult<YlApiBean<Object>>> result;

    public ObjectApiLoader(MutableLiveData<ApiResult<YlApiBean<Object>>> result, Continuation<? super ObjectApiLoader> completion) {
        super(2, (Continuation) completion);
        this.result = result;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object scope, @NotNull Continuation<?> completion) {
        ObjectApiLoader loader = new ObjectApiLoader(this.result, (Continuation) completion);
        loader.scope = scope;
        return (Continuation<Unit>) (Continuation) loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not an ApiError throws ClassCastException at this cast.
        return ((ObjectApiLoader) (Object) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiError scope;
        ApiResult api;
        ResultKt.throwOnFailure(obj);
        scope = (ApiError) this.scope;
        // The error fills the second argument and the data slot stays null, whereas success
        // handlers such as RandomRoomLoader fill the third.
        api = new ApiResult(1, scope, null, 4);
        // LiveData.setValue throws unless called on the main thread, so this handler must be
        // resumed there.
        this.result.setValue(api);
        return Unit.INSTANCE;
    }
}
