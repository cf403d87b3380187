/*
 * Reports a failed request for a RoomExperienceModel: create keeps the first argument, an
 * ApiError, on a fresh copy of the block, and invokeSuspend posts it inside an ApiResult with no
 * payload to the captured StateLiveData.
 */
package app.room.request;

import com.norrira.lite.room.model.data_model.RoomExperienceModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base.error.ApiError;
import app.base2.ApiResult;
import app.base2.StateLiveData;

public final class ExperienceErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<RoomExperienceModel> liveData;

    public ExperienceErrorLambda(StateLiveData<RoomExperienceModel> stateLiveData, Continuation<? super ExperienceErrorLambda> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = stateLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ExperienceErrorLambda experienceErrorLambda = new ExperienceErrorLambda(this.liveData, (Continuation) continuation);
        experienceErrorLambda.rawValue = obj;
        return (Continuation<Unit>) (Continuation) experienceErrorLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExperienceErrorLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public Object rawValue;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The cast throws ClassCastException unless the caller passes an ApiError or null; a null
        // is posted as a null error.
        ApiError apiError = (ApiError) rawValue;
        // The error travels in the second slot of ApiResult, where ExperiencePostLambda passes
        // null and puts its model in the third slot instead.
        liveData.postValue(new ApiResult<>(1, apiError, null, 4));
        return Unit.INSTANCE;
    }
}
