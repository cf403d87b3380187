/*
 * Coroutine block that publishes a YlApiBean response of activity notices as a successful
 * ApiResult. invoke builds a copy through create holding the response as payload, then runs
 * invokeSuspend, which sets the response with no error on the LiveData.
 */
package app.chat.requests;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.YlApiBean;
import com.norrira.lite.chat.model.ActivitiesNoticesModel;

import java.util.List;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Publishes the received response as a successful result.
public final class ActivitiesNoticesLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Only create writes it, on the new copy; invokeSuspend casts it back to YlApiBean.
     */
    public Object payload;
    /**
     * Shared with every copy, which keeps all results on one observable stream.
     */
    public final MutableLiveData<ApiResult<YlApiBean<List<ActivitiesNoticesModel>>>> resultLiveData;

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows when resumed with a failure; invoke resumes with Unit, so it proceeds.
        ResultKt.throwOnFailure(obj);
        YlApiBean<List<ActivitiesNoticesModel>> ylApiBean = (YlApiBean) payload;
        // Needs the main thread, as LiveData.setValue does; the error slot stays null.
        resultLiveData.setValue(new ApiResult<YlApiBean<List<ActivitiesNoticesModel>>>(0, null, ylApiBean, 2));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        return ((ActivitiesNoticesLoader) (Object) create((YlApiBean) result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        ActivitiesNoticesLoader activitesLoader = new ActivitiesNoticesLoader(resultLiveData, (Continuation) continuation);
        activitesLoader.payload = value;
        return (Continuation<Unit>) (Continuation) activitesLoader;
    }

    public ActivitiesNoticesLoader(MutableLiveData<ApiResult<YlApiBean<List<ActivitiesNoticesModel>>>> mutableLiveData, Continuation<? super ActivitiesNoticesLoader> continuation) {
        // Arity 2 for the two-argument invoke.
        super(2, (Continuation) continuation);
        resultLiveData = mutableLiveData;
    }
}
