/*
 * Takes a YlApiBean for a list of RecommendUserModel, wraps it in an ApiResult and sets that on a
 * LiveData fixed at construction. invoke goes through create to get a fresh instance whose payload
 * is the bean. It then calls invokeSuspend on that instance, which returns Unit after a single
 * setValue.
 */
package app.chat.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.RecommendUserModel;
import com.norrira.lite.app_base.model.YlApiBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;

// Suspend lambda that posts a loaded result to the captured LiveData.
public final class RecommendUserEmitter extends SuspendLambda implements Function2<Object, Object, Object> {

    // Lambda argument, set in create()
    public Object payload;

    public final MutableLiveData<ApiResult<YlApiBean<List<RecommendUserModel>>>> resultLiveData;

    public RecommendUserEmitter(MutableLiveData<ApiResult<YlApiBean<List<RecommendUserModel>>>> data,
                                Continuation<? super RecommendUserEmitter> completion) {
        // An arity of 2 covers the argument and the continuation.
        super(2, (Continuation) completion);
        this.resultLiveData = data;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // With Unit as input, as invoke supplies, this check passes.
        ResultKt.throwOnFailure(result);
        YlApiBean it = (YlApiBean) this.payload;
        ApiResult value = new ApiResult(0, null, it, 2);
        // setValue replaces any earlier value and must run on the main thread.
        this.resultLiveData.setValue(value);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        RecommendUserEmitter emitter = new RecommendUserEmitter(this.resultLiveData, (Continuation) completion);
        emitter.payload = value;
        return (Continuation<Unit>) (Continuation) emitter;
    }

    @Override
    public final Object invoke(Object it, Object continuation) {
        // Only the raw YlApiBean type is checked here, and the list inside it is not inspected.
        return ((RecommendUserEmitter) (Object) create((YlApiBean) it, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
