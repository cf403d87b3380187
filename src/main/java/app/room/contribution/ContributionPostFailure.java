/*
 * A failure handler that ContributionRepository passes to launchRequest; when it runs, it posts a
 * failed RequestResult to the ResultLiveData given at construction. create binds its first
 * argument, cast to ChatSessionState, to source, and invoke runs that bound copy. invokeSuspend
 * never suspends, so the handler finishes in a single step and does not read source.
 */
package app.room.contribution;

import com.norrira.lite.room.model.ContributionMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.base.livedata.RequestResult;
import app.base.livedata.ResultLiveData;
import app.chat.session.ChatSessionState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.ext.Extensions;

public final class ContributionPostFailure extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultLiveData liveData;
    /**
     * Set only by create; the constructor leaves it null.
     */
    public ChatSessionState source;

    public ContributionPostFailure(ResultLiveData resultLiveData, Continuation continuation) {
        super(2, continuation);
        this.liveData = resultLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        ContributionPostFailure contributionRepository_requestContributionPost_handleQueryFailure_1 = new ContributionPostFailure(this.liveData, continuation);
        // The cast throws ClassCastException if the caller passes any non-null value that is not a
        // ChatSessionState.
        contributionRepository_requestContributionPost_handleQueryFailure_1.source = (ChatSessionState) obj;
        return (Continuation<Unit>) (Continuation) contributionRepository_requestContributionPost_handleQueryFailure_1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContributionPostFailure) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        Extensions.throwOnFailure(obj);
        // The success flag is false and no mode is attached, so observers can tell this apart from
        // the success result.
        RequestResult<ContributionMode> failedResult = new RequestResult<>(false, null, null, 6, null);
        // postValue lets this run off the main thread; LiveData delivers on the main thread, and
        // if several posts land before delivery, only the last one is seen.
        this.liveData.postValue(failedResult);
        return Unit.INSTANCE;
    }
}
