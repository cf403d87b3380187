/*
 * Publishes an EmptyBean response as a successful ApiResult<EmptyBean>, like EmptyBeanPostJob
 * except that the last ApiResult argument is 2 rather than 3. invoke copies the job with the bean
 * as payload and runs the copy at once.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.api.EmptyBean;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyBeanPostShortJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only the copy from create holds the bean.
     */
    public Object payload;
    public final MutableLiveData<ApiResult<EmptyBean>> $liveData;

    @Override
    public final Object invoke(Object emptyBean, Object continuation) {
        return ((EmptyBeanPostShortJob) (Object) create((EmptyBean) emptyBean, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EmptyBeanPostShortJob(MutableLiveData<ApiResult<EmptyBean>> liveData, Continuation<? super EmptyBeanPostShortJob> completion) {
        // Arity 2 matches the bean plus the continuation.
        super(2, (Continuation) completion);
        this.$liveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Makes a separate job per call so the shared instance keeps no payload.
        EmptyBeanPostShortJob job = new EmptyBeanPostShortJob(this.$liveData, (Continuation) continuation);
        job.payload = obj;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows for a failed Result only; invoke supplies Unit.
        ResultKt.throwOnFailure(obj);
        EmptyBean bean = (EmptyBean) this.payload;
        // Status 0, no error and the bean, with 2 last, the same as CountryListLoadJob and unlike
        // the other EmptyBean success jobs.
        ApiResult<EmptyBean> result = new ApiResult<>(0, null, bean, 2);
        this.$liveData.setValue(result);
        return Unit.INSTANCE;
    }
}
