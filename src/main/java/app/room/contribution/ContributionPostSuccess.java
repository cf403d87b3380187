/*
 * A success handler that ContributionRepository passes to launchRequest; create binds the
 * ContributionMode it receives to mode, and invokeSuspend posts a successful RequestResult
 * carrying that mode to the ResultLiveData given at construction. invoke always goes through
 * create, so the posted mode is the argument of that call, and the body never suspends.
 */
package app.room.contribution;

import com.norrira.lite.room.model.ContributionMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.base.livedata.RequestResult;
import app.base.livedata.ResultLiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.ext.Extensions;

public final class ContributionPostSuccess extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultLiveData liveData;
    /**
     * Filled only by create; an instance built with the constructor alone would post a null mode.
     */
    public ContributionMode mode;

    public ContributionPostSuccess(ResultLiveData resultLiveData, Continuation continuation) {
        super(2, continuation);
        this.liveData = resultLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        ContributionPostSuccess contributionRepository_requestContributionPost_handleQuerySuccess_1 = new ContributionPostSuccess(this.liveData, continuation);
        // The cast throws ClassCastException if the argument is not a ContributionMode; a null
        // argument passes and becomes null data.
        contributionRepository_requestContributionPost_handleQuerySuccess_1.mode = (ContributionMode) obj;
        return (Continuation<Unit>) (Continuation) contributionRepository_requestContributionPost_handleQuerySuccess_1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContributionPostSuccess) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        Extensions.throwOnFailure(obj);
        // The success flag is true and mode is the payload observers read.
        RequestResult<ContributionMode> result = new RequestResult<>(true, null, this.mode, 2, null);
        // postValue lets the handler run on any thread; delivery to observers happens later on the
        // main thread.
        this.liveData.postValue(result);
        return Unit.INSTANCE;
    }
}
