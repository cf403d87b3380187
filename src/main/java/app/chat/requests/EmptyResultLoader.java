/*
 * Coroutine block that publishes an EmptyBean body as a successful ApiResult. invoke creates a
 * copy carrying the body as payload and runs invokeSuspend on it, which sets the result on the
 * shared LiveData.
 */
package app.chat.requests;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.api.EmptyBean;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Publishes the received response as a successful result.
public final class EmptyResultLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the EmptyBean for this run; a null body passes the cast and is published as null data.
     */
    public Object payload;
    public final MutableLiveData<ApiResult<EmptyBean>> resultLiveData;

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Throws only if resumed with a failed Result, which invoke does not pass since it sends
        // Unit.
        ResultKt.throwOnFailure(obj);
        EmptyBean emptyBean = (EmptyBean) payload;
        // Error slot is null; setValue must be called on the main thread.
        resultLiveData.setValue(new ApiResult<EmptyBean>(0, null, emptyBean, 2));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        return ((EmptyResultLoader) (Object) create((EmptyBean) result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // The copy keeps the same LiveData but its own continuation.
        EmptyResultLoader loader = new EmptyResultLoader(resultLiveData, (Continuation) continuation);
        loader.payload = value;
        return (Continuation<Unit>) (Continuation) loader;
    }

    public EmptyResultLoader(MutableLiveData<ApiResult<EmptyBean>> mutableLiveData, Continuation<? super EmptyResultLoader> continuation) {
        super(2, (Continuation) continuation);
        resultLiveData = mutableLiveData;
    }
}
