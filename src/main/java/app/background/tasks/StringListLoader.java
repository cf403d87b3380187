/*
 * Success handler for a request whose reply is a YlApiBean of a String list: it wraps the reply in
 * a successful ApiResult and posts it to the LiveData it was built with. invoke copies the handler
 * with the reply stored in scope, then the body runs once without suspending.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import com.norrira.lite.app_base.model.YlApiBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the YlApiBean reply from invoke; create assigns it to the new copy.
     */
    public Object scope;
    public final MutableLiveData<ApiResult<YlApiBean<List<String>>>> result;

    public StringListLoader(MutableLiveData<ApiResult<YlApiBean<List<String>>>> result, Continuation<? super StringListLoader> completion) {
        super(2, (Continuation) completion);
        this.result = result;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object scope, @NotNull Continuation<?> completion) {
        StringListLoader loader = new StringListLoader(this.result, (Continuation) completion);
        loader.scope = scope;
        return (Continuation<Unit>) (Continuation) loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a YlApiBean throws ClassCastException at this cast.
        return ((StringListLoader) (Object) create((YlApiBean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiResult api;
        ResultKt.throwOnFailure(obj);
        // The reply goes in the third slot with a null error, the reverse of the error handlers.
        api = new ApiResult(0, null, (YlApiBean) this.scope, 2);
        // setValue throws unless called on the main thread, so this handler has to be resumed
        // there.
        this.result.setValue(api);
        return Unit.INSTANCE;
    }
}
