/*
 * Posts a fetched RoomExperienceModel: create binds a new copy to the caller's continuation and
 * saves the first argument in rawValue, and invokeSuspend wraps that value as the payload of an
 * ApiResult sent to the captured StateLiveData.
 */
package app.room.request;

import com.norrira.lite.room.model.data_model.RoomExperienceModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base2.ApiResult;
import app.base2.StateLiveData;

public final class ExperiencePostLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<RoomExperienceModel> liveData;

    public ExperiencePostLambda(StateLiveData<RoomExperienceModel> stateLiveData, Continuation<? super ExperiencePostLambda> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = stateLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ExperiencePostLambda experiencePostLambda = new ExperiencePostLambda(this.liveData, (Continuation) continuation);
        experiencePostLambda.rawValue = obj;
        return (Continuation<Unit>) (Continuation) experiencePostLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExperiencePostLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Written only by create, before the copy runs; the block itself never changes it.
     */
    public Object rawValue;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // throwOnFailure rethrows if the resumed result holds a failure, so posting happens only
        // on a normal resume, and invoke always resumes with Unit.
        liveData.postValue(new ApiResult<>(0, null, (RoomExperienceModel) rawValue, 2));
        return Unit.INSTANCE;
    }
}
