/*
 * Turns an ApiError into a failed ContributionMode ApiResult posted on a shared StateLiveData,
 * packaged as a two-argument coroutine lambda. The instance a caller builds holds only the target
 * liveData. Each invoke call clones it through create and runs the clone's invokeSuspend straight
 * away with Unit. create keeps nothing from its input, so every run posts the same result with
 * neither error nor data, whichever ApiError arrived.
 */
package app.room.request;

import app.base2.ApiResult;
import app.base2.StateLiveData;

import app.base.error.ApiError;

import com.norrira.lite.room.model.ContributionMode;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Two-argument suspend lambda that posts a failed ApiResult to liveData when invoked with an
 * ApiError.
 */
public final class ContributionModeFailTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<ContributionMode> liveData;

    @Override
    public final Object invoke(Object input, Object completion) {
        return ((ContributionModeFailTask) (Object) create((ApiError) input, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // Rethrows if resumed with a failed Result; since nothing here suspends, the lambda
        // completes in this one step.
        ResultKt.throwOnFailure(result);
        final ApiResult<ContributionMode> apiResult = new ApiResult<>(1, null, null, 6);
        this.liveData.postValue(apiResult);
        return Unit.INSTANCE;
    }

    public ContributionModeFailTask(StateLiveData<ContributionMode> liveData, Continuation<? super ContributionModeFailTask> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override
    @NotNull 
    public final Continuation<Unit> create(@Nullable Object input, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ContributionModeFailTask(this.liveData, (Continuation) completion);
    }
}
