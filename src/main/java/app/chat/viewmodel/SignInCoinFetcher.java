/*
 * Turns an error into a failed ApiResult on a LiveData. invoke passes the error and continuation
 * to create, which returns a new lambda holding that error, and then runs its invokeSuspend right
 * away. The body has no suspension point, so it ends with Unit in a single call.
 */
package app.chat.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.SignInCoinModel;

import app.base.error.ApiError;
import app.base2.ApiResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignInCoinFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    // The error handed to invoke, read back in invokeSuspend
    public Object error;
    public final MutableLiveData<ApiResult<SignInCoinModel>> $liveData;

    public SignInCoinFetcher(MutableLiveData<ApiResult<SignInCoinModel>> mutableLiveData, Continuation<? super SignInCoinFetcher> continuation) {
        // The superclass is told the lambda takes two arguments, the ones that invoke forwards.
        super(2, (Continuation) continuation);
        this.$liveData = mutableLiveData;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // A failed Result would be rethrown here. invoke always hands in Unit, so it never stops
        // the path from invoke.
        ResultKt.throwOnFailure(obj);
        // Publishes a result that carries the error and no data
        this.$liveData.setValue(new ApiResult<>(1, (ApiError) this.error, null, 4));
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // A new instance per call leaves this one's error unchanged.
        SignInCoinFetcher fetcher = new SignInCoinFetcher(this.$liveData, (Continuation) continuation);
        fetcher.error = obj;
        return (Continuation) fetcher;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The cast throws if obj is neither null nor an ApiError.
        return ((SignInCoinFetcher) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
