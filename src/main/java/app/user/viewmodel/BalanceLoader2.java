package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import com.norrira.lite.users.model.BalanceModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Handles a failed balance request. Code 2024 starts loadUser again, up to the view model's
 * maxRetries times in a row. Any other code, or 2024 past that, is posted to the LiveData as a
 * failure.
 */
public final class BalanceLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object apiError;
    public final MutableLiveData<ApiResult<BalanceModel>> $balanceLiveData$inlined;
    public final String $requestTag$inlined;
    public final BalanceViewModel repository;

    public BalanceLoader2(BalanceViewModel repository, String user, MutableLiveData<ApiResult<BalanceModel>> liveData, Continuation<? super BalanceLoader2> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        $requestTag$inlined = user;
        $balanceLiveData$inlined = liveData;
    }

    /**
     * Create {@code Continuation<Unit>} with the specified arguments.
     */
    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // The copy keeps the same repository, tag and LiveData, so a repeated load reports to the
        // same observers.
        final BalanceLoader2 creation = new BalanceLoader2(repository, $requestTag$inlined, $balanceLiveData$inlined, (Continuation) continuation);
        creation.apiError = obj;
        return (Continuation<Unit>) (Continuation) creation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BalanceLoader2) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null error throws NullPointerException at error.code.
        ApiError error = (ApiError) this.apiError;
        // No value is posted for a retried 2024. The LiveData changes only through whatever
        // loadUser posts.
        if (error.getCode() == 2024 && repository.getYearIndex() < repository.getMaxRetries()) {
            repository.setYearIndex(repository.getYearIndex() + 1);
            this.repository.loadUser($balanceLiveData$inlined, this.$requestTag$inlined);
        } else {
            repository.setYearIndex(0);
            MutableLiveData mutableLiveData = $balanceLiveData$inlined;
            // Data is null, and the error travels with the result for observers to inspect.
            final ApiResult apiResult = new ApiResult(1, error, null, 4);
            mutableLiveData.setValue(apiResult);
        }
        return Unit.INSTANCE;
    }
}
