/*
 * Delivers a ContributionMode result: the first argument passed to invoke is kept on a fresh copy
 * of the block and posted, inside an ApiResult with no error, to the captured StateLiveData. Its
 * code does the same as ContributionModePostLambda, so both post the same shape of result.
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

public final class ContributionModeResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<ContributionMode> liveData;

    public ContributionModeResultLambda(StateLiveData<ContributionMode> stateLiveData, Continuation<? super ContributionModeResultLambda> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = stateLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ContributionModeResultLambda contributionModeResultLambda = new ContributionModeResultLambda(this.liveData, (Continuation) continuation);
        contributionModeResultLambda.rawValue = obj;
        return (Continuation<Unit>) (Continuation) contributionModeResultLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContributionModeResultLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public Object rawValue;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // postValue hands the value to the main thread, so this can run on any thread; a null
        // rawValue passes the cast and is posted as a null payload.
        liveData.postValue(new ApiResult<>(0, null, (ContributionMode) rawValue, 2));
        return Unit.INSTANCE;
    }
}
