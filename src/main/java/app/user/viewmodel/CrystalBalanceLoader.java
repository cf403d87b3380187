/*
 * Turns an ApiError handed to a coroutine callback into an ApiResult that holds that error and no
 * data, and publishes it on a Long-typed LiveData. invoke calls create, which builds a new
 * instance sharing the LiveData and stores the error in input. It then runs invokeSuspend on that
 * new instance, and invokeSuspend makes one setValue call and returns without suspending.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CrystalBalanceLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed on to every instance create builds, so each error reaches the same observers.
     */
    public final MutableLiveData<ApiResult<Long>> $liveData;
    /**
     * Set by create and cast to ApiError only inside invokeSuspend.
     */
    public Object input;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The ApiError cast makes an argument of the wrong type fail with ClassCastException
        // before anything is published.
        return ((CrystalBalanceLoader) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CrystalBalanceLoader(MutableLiveData<ApiResult<Long>> mutableLiveData, Continuation<? super CrystalBalanceLoader> continuation) {
        // Arity 2 matches invoke's two parameters, the error and the continuation.
        super(2, (Continuation) continuation);
        this.$liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        CrystalBalanceLoader followApiResultLoader = new CrystalBalanceLoader(this.$liveData, (Continuation) continuation);
        followApiResultLoader.input = obj;
        return (Continuation<Unit>) (Continuation) followApiResultLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiResult apiResult;
        // Rethrows if obj holds a failed Result, so that failure is never published.
        ResultKt.throwOnFailure(obj);
        apiResult = new ApiResult(1, (ApiError) input, null, 4);
        // LiveData.setValue must run on the main thread and throws otherwise.
        $liveData.setValue(apiResult);
        return Unit.INSTANCE;
    }
}
