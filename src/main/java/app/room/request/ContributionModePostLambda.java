/*
 * A two-argument suspend block that takes a ContributionMode as its first argument and posts it as
 * the payload of an ApiResult to the captured StateLiveData. create copies the block and stores
 * that argument in rawValue, and invoke then runs invokeSuspend on the copy.
 */
package app.room.request;

import com.norrira.lite.room.model.ContributionMode;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base2.ApiResult;
import app.base2.StateLiveData;

public final class ContributionModePostLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<ContributionMode> liveData;

    public ContributionModePostLambda(StateLiveData<ContributionMode> stateLiveData, Continuation<? super ContributionModePostLambda> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = stateLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ContributionModePostLambda contributionModePostLambda = new ContributionModePostLambda(this.liveData, (Continuation) continuation);
        // The value must be stored before invokeSuspend runs, because invokeSuspend reads only
        // rawValue; the cast there throws ClassCastException if it is not a ContributionMode.
        contributionModePostLambda.rawValue = obj;
        return (Continuation<Unit>) (Continuation) contributionModePostLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContributionModePostLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public Object rawValue;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        liveData.postValue(new ApiResult<>(0, null, (ContributionMode) rawValue, 2));
        return Unit.INSTANCE;
    }
}
