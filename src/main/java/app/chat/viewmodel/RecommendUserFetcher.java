/*
 * Publishes a failed request to a LiveData as an error result. invoke takes the error and a
 * continuation, create builds a copy of this lambda that holds that error, and invokeSuspend sets
 * the result. Nothing in the body suspends, so invoke does all the work before it returns Unit.
 */
package app.chat.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.RecommendUserModel;
import com.norrira.lite.app_base.model.YlApiBean;

import java.util.List;

import app.base.error.ApiError;
import app.base2.ApiResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecommendUserFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    // The error handed to invoke, read back in invokeSuspend
    public Object error;
    public final MutableLiveData<ApiResult<YlApiBean<List<RecommendUserModel>>>> $liveData;

    public RecommendUserFetcher(MutableLiveData<ApiResult<YlApiBean<List<RecommendUserModel>>>> mutableLiveData, Continuation<? super RecommendUserFetcher> continuation) {
        // The arity of 2 matches invoke's two arguments: the error and the continuation.
        super(2, (Continuation) continuation);
        this.$liveData = mutableLiveData;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // This rethrows only when obj is a failed Result. The Unit that invoke passes is not one,
        // so that path carries on.
        ResultKt.throwOnFailure(obj);
        // Publishes a result that carries the error and no data
        this.$liveData.setValue(new ApiResult<>(1, (ApiError) this.error, null, 4));
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each call builds a fresh copy, so the error stored on this instance is never overwritten
        // and the lambda can be reused.
        RecommendUserFetcher fetcher = new RecommendUserFetcher(this.$liveData, (Continuation) continuation);
        fetcher.error = obj;
        return (Continuation) fetcher;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // obj must be an ApiError or null, or the cast throws ClassCastException.
        return ((RecommendUserFetcher) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
