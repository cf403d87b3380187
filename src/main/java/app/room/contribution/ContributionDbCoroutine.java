/*
 * Runs a coroutine body that looks up a contribution mode in the local database by the given key
 * and the current user's id, then stores the result in the MutableLiveData supplied at
 * construction. create copies the LiveData and key into a fresh instance bound to a scope, invoke
 * makes that instance and starts it, and invokeSuspend resumes in two states: state 0 starts the
 * DAO query and state 1 receives its result after a suspension. The result is written with
 * setValue, which LiveData allows only on the main thread, so the coroutine must resume there.
 */
package app.room.contribution;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.storage.db.LiteDB;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.Strings;
import app.base.account.AccountManager;
import app.base.storage.db.dao.ContributionModeDao;
import app.base.storage.db.dao.ContributionModeDaoImpl;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.ext.Extensions;

public final class ContributionDbCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope across a suspension so it can be restored when the query resumes this
     * object.
     */
    public Object L$0;
    public CoroutineScope coroutineScope;
    /**
     * Holds the target LiveData across a suspension and is read back in state 1.
     */
    public Object L$1;
    /**
     * Resume point: 0 before the first run and 1 once the query has been started; any other value
     * throws.
     */
    public int label;
    public final MutableLiveData resultLiveData;
    public final String key;

    public ContributionDbCoroutine(MutableLiveData mutableLiveData, String str, Continuation continuation) {
        super(2, continuation);
        this.resultLiveData = mutableLiveData;
        this.key = str;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // A new instance per start gives each run its own label and saved fields, so two runs
        // cannot disturb each other.
        ContributionDbCoroutine ContributionDataSource_fetchContributionModes_modeRequestCoroutine_1 = new ContributionDbCoroutine(this.resultLiveData, this.key, continuation);
        ContributionDataSource_fetchContributionModes_modeRequestCoroutine_1.coroutineScope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) ContributionDataSource_fetchContributionModes_modeRequestCoroutine_1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContributionDbCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        MutableLiveData mutableLiveData;
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                Extensions.throwOnFailure(obj);
                CoroutineScope scope = this.coroutineScope;
                MutableLiveData mutableLiveData2 = this.resultLiveData;
                ContributionModeDao dao = LiteDB.Companion.getInstance().contributionModeDao();
                String str = this.key;
                String userId = AccountManager.INSTANCE.getUserId();
                // Saving state and setting label to 1 must come before the call, because queryMode
                // may suspend and later resume this object in case 1.
                this.L$0 = scope;
                this.L$1 = mutableLiveData2;
                this.label = 1;
                obj = ((ContributionModeDaoImpl) dao).queryMode(str, userId, this);
                // A suspended query returns the marker up the stack; the real result arrives later
                // through invokeSuspend with label 1.
                if (obj == obj2) {
                    return obj2;
                }
                mutableLiveData = mutableLiveData2;
                break;
            case 1:
                mutableLiveData = (MutableLiveData) this.L$1;
                CoroutineScope savedScope = (CoroutineScope) this.L$0;
                // If the query failed while suspended, the failure is rethrown here instead of
                // reaching the LiveData.
                Extensions.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(Strings.decode(""));
        }
        // Both paths arrive here with obj holding the query result, whether it returned at once or
        // after resuming.
        mutableLiveData.setValue(obj);
        return Unit.INSTANCE;
    }
}
