/*
 * Publishes a failed country tag request to a LiveData as an ApiResult that carries the error.
 * invoke builds a new instance through create, which stores the ApiError in p. It then runs
 * invokeSuspend immediately, which wraps p and sets it on the shared LiveData.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.main.model.CountryTagModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CountryTagLiveErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Holds the ApiError given to create, and invokeSuspend reads it.
     */
    public Object p;
    public final MutableLiveData<ApiResult<CountryTagModel>> $liveData;
    
    public CountryTagLiveErrorCoroutine( final MutableLiveData<ApiResult<CountryTagModel>> $liveData,  final Continuation<? super CountryTagLiveErrorCoroutine> continuation) {
        // Arity 2 counts the error argument plus the continuation.
        super(2, (Continuation)continuation);
        this.$liveData = $liveData;
    }
    
    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable final Object o,  @NotNull final Continuation<?> continuation) {
        final CountryTagLiveErrorCoroutine countryTagLiveErrorCoroutine = new CountryTagLiveErrorCoroutine(this.$liveData, (Continuation<? super CountryTagLiveErrorCoroutine>)continuation);
        countryTagLiveErrorCoroutine.p = o;
        return (Continuation<Unit>)(Continuation)countryTagLiveErrorCoroutine;
    }
    
    @Override
    public final Object invoke(final Object o,  final Object completion) {
        // If o is not an ApiError, the cast throws before the LiveData is touched.
        return ((CountryTagLiveErrorCoroutine)(Object)this.create((ApiError)o, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull final Object o) {
        // A failed resume value is rethrown here, so no error result is published.
        ResultKt.throwOnFailure(o);
        // Passes 1, the error and null data, where the success variant passes 0 with data.
        // setValue must run on the main thread.
        this.$liveData.setValue(new ApiResult<>(1, (ApiError)this.p, null, 4));
        return Unit.INSTANCE;
    }
}
