/*
 * A two-argument suspend block that ignores its first argument and posts one fixed ApiResult, with
 * no error and no ContributionMode payload, to the captured StateLiveData. Each run goes through
 * create, which binds a fresh copy to the caller's continuation, and then through invokeSuspend on
 * that copy.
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

public final class ContributionModeErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<ContributionMode> liveData;

    public ContributionModeErrorLambda(StateLiveData<ContributionMode> stateLiveData, Continuation<? super ContributionModeErrorLambda> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = stateLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ContributionModeErrorLambda(this.liveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is dropped because create does not store it, and Unit is passed as
        // the resumed result.
        return ((ContributionModeErrorLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        liveData.postValue(new ApiResult<>(1, null, null, 6));
        return Unit.INSTANCE;
    }
}
