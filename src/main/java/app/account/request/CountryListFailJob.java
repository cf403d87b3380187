/*
 * Failure handler that getCountries pairs with CountryListLoadJob. It takes an ApiError and
 * publishes it as a failed ApiResult of the hot and all country lists to the shared LiveData.
 * invoke copies the job with the error as payload and runs the copy's body straight away, so the
 * template given to launchAsync is never changed.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.storage.db.entities.CountryInfo;

import java.util.List;

import app.base2.ApiResult;

import app.base.error.ApiError;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CountryListFailJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled in only on the copy create makes; invokeSuspend casts it to ApiError.
     */
    public Object payload;
    public final MutableLiveData<ApiResult<Pair<List<CountryInfo>, List<CountryInfo>>>> $liveData;

    @Override
    public final Object invoke(Object apiError, Object continuation) {
        return ((CountryListFailJob) (Object) create((ApiError) apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CountryListFailJob(MutableLiveData<ApiResult<Pair<List<CountryInfo>, List<CountryInfo>>>> liveData, Continuation<? super CountryListFailJob> completion) {
        // Arity 2 covers the error and the continuation passed to invoke.
        super(2, (Continuation) completion);
        this.$liveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each call gets its own job, so errors from separate requests never share a payload.
        CountryListFailJob job = new CountryListFailJob(this.$liveData, (Continuation) continuation);
        job.payload = obj;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Throws only when obj is a failed Result; invoke passes Unit, so the body runs on.
        ResultKt.throwOnFailure(obj);
        ApiError error = (ApiError) this.payload;
        // Status 1, the error and no data: the failure shape shared by the other fail jobs here.
        ApiResult<Pair<List<CountryInfo>, List<CountryInfo>>> result = new ApiResult<>(1, error, null, 4);
        this.$liveData.setValue(result);
        return Unit.INSTANCE;
    }
}
