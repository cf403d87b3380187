/*
 * Fetches contribution modes for a room over the network and exposes them as a ResultLiveData.
 * fetchContributionModes creates the LiveData and defines a one-argument coroutine that calls
 * getContributionMode on RoomModule's API. It hands that coroutine and the success and failure
 * handlers to launchRequest from BaseRepository and returns the LiveData at once; the handlers
 * fill it later. The data source is created on first use through ContributionSourceFactory.
 */
package app.room.contribution;

import com.norrira.lite.room.RoomModule;
import com.norrira.lite.room.model.ContributionMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.Strings;
import app.base.livedata.ResultLiveData;
import app.base.repository.BaseRepository;
import app.room.source.ContributionDataSource;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import util.ext.Extensions;

public final class ContributionRepository extends BaseRepository {
    /**
     * Created on the first getValue call, which happens inside the first request's coroutine, and
     * reused for all later requests on this repository.
     */
    public final Lazy dataSource = Extensions.lazy(ContributionSourceFactory.factory);

    @NotNull
    public final ResultLiveData<ContributionMode> fetchContributionModes(long roomId) {
        // A fresh LiveData per call means each caller observes only the outcome of its own
        // request.
        ResultLiveData<ContributionMode> liveData = new ResultLiveData<>();
        // Captures roomId and the enclosing repository; label tracks whether the API call has been
        // started, as in the other coroutine bodies.
        final class FetchModesCoroutine extends SuspendLambda implements Function1<Object, Object> {
            public int label;

            @Override
            public final Object invoke(Object obj) {
                Continuation continuation = (Continuation) obj;
                // Each invoke builds a new instance, so every start begins at state 0 with its own
                // label.
                return new FetchModesCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int state = label;
                // State 1 means the API call suspended and has now resumed: result is its
                // response, or a failure that is rethrown.
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(Strings.decode(""));
                    }
                    Extensions.throwOnFailure(result);
                } else {
                    Extensions.throwOnFailure(result);
                    ContributionDataSource source = (ContributionDataSource) ContributionRepository.this.dataSource.getValue();
                    long id = roomId;
                    // Set before the call so that, if the call suspends, resumption takes the
                    // state 1 path.
                    label = 1;
                    // the data source has to be initialised before the request is sent
                    if (source == null) {
                        throw null;
                    }
                    // The call receives this coroutine as its continuation, so a suspended
                    // response comes back through invokeSuspend.
                    result = RoomModule.Companion.getApi()
                            .getContributionMode(id, Strings.decode(""), this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                // Either the immediate response or the resumed one becomes the coroutine's value.
                return result;
            }

            public FetchModesCoroutine(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@NotNull Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new FetchModesCoroutine(continuation);
            }
        }
        // The three lambdas are built without a continuation; invoke and create supply one when a
        // running copy is made.
        launchRequest(new ContributionPostSuccess(liveData, (Continuation) null), new ContributionPostFailure(liveData, (Continuation) null), new FetchModesCoroutine((Continuation) null));
        // Returned before the request finishes; observers see a value only once a handler posts
        // one.
        return liveData;
    }
}
