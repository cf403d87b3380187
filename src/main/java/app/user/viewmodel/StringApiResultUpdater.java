/*
 * Unwraps a YlApiBean from a coroutine callback and publishes its data as a String inside an
 * ApiResult with no error. invoke goes through create, which stores the bean in input on a new
 * instance sharing the LiveData. invokeSuspend then calls getData once and makes one setValue
 * call.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import com.norrira.lite.app_base.model.YlApiBean;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringApiResultUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<String>> $liveData;
    /**
     * Holds the YlApiBean; if it is null, getData throws NullPointerException.
     */
    public Object input;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The YlApiBean cast makes any other argument type fail with ClassCastException.
        return ((StringApiResultUpdater) (Object) create((YlApiBean) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public StringApiResultUpdater(MutableLiveData<ApiResult<String>> mutableLiveData, Continuation<? super StringApiResultUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.$liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        StringApiResultUpdater imageApiResultUpdater = new StringApiResultUpdater(this.$liveData, (Continuation) continuation);
        imageApiResultUpdater.input = obj;
        return (Continuation<Unit>) (Continuation) imageApiResultUpdater;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiResult apiResult;
        // Rethrows a failure held in obj, so nothing is published for it.
        ResultKt.throwOnFailure(obj);
        // Because the types are raw, getData is not checked to return a String; any other type
        // fails only where an observer reads it.
        apiResult = new ApiResult(0, null, ((YlApiBean) input).getData(), 3);
        $liveData.setValue(apiResult);
        return Unit.INSTANCE;
    }
}
