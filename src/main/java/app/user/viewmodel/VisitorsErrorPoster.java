/*
 * Suspend callback that wraps an ApiError in an error ApiResult and sets it on a LiveData of
 * VisitorsModel results. invoke casts the error and calls create, which makes a new instance
 * carrying the same LiveData and the error in result. invokeSuspend on that instance builds and
 * sets the result, then returns Unit without suspending.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;
import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.users.model.VisitorsModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VisitorsErrorPoster extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<VisitorsModel>> $this_postApiError;
    public Object result;

    public VisitorsErrorPoster(MutableLiveData<ApiResult<VisitorsModel>> data, Continuation<? super VisitorsErrorPoster> continuation) {
        super(2, (Continuation) continuation);
        this.$this_postApiError = data;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        VisitorsErrorPoster visitorsErrorPoster = new VisitorsErrorPoster(this.$this_postApiError, (Continuation) continuation);
        // Stores the error on the new instance, not on this one, so this instance is left
        // unchanged for further calls.
        visitorsErrorPoster.result = obj;
        return (Continuation<Unit>) (Continuation) visitorsErrorPoster;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((VisitorsErrorPoster) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.result;
        // Same error arguments as the other error posters: 1, the error, null data, and 4.
        this.$this_postApiError.setValue(new ApiResult(1, apiError, null, 4));
        return Unit.INSTANCE;
    }
}
