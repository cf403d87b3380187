/*
 * Takes an EmptyBean response and publishes it as a successful ApiResult<EmptyBean> to the
 * captured LiveData. invoke copies the job with the response as payload and runs the copy's body
 * directly, keeping the constructed instance free of any one call's data.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.api.EmptyBean;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyBeanPostJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set on the per-call copy only, then cast back to EmptyBean.
     */
    public Object payload;
    public final MutableLiveData<ApiResult<EmptyBean>> $liveData;

    @Override
    public final Object invoke(Object emptyBean, Object continuation) {
        return ((EmptyBeanPostJob) (Object) create((EmptyBean) emptyBean, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EmptyBeanPostJob(MutableLiveData<ApiResult<EmptyBean>> liveData, Continuation<? super EmptyBeanPostJob> completion) {
        // Arity 2 covers the bean and the continuation.
        super(2, (Continuation) completion);
        this.$liveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each call gets its own job, so two responses never share one payload field.
        EmptyBeanPostJob job = new EmptyBeanPostJob(this.$liveData, (Continuation) continuation);
        job.payload = obj;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Throws only for a failed Result; invoke passes Unit, so the body continues.
        ResultKt.throwOnFailure(obj);
        EmptyBean bean = (EmptyBean) this.payload;
        // Success shape of status 0, no error, the bean and 3, the same as EmptyBeanPostAltJob.
        ApiResult<EmptyBean> result = new ApiResult<>(0, null, bean, 3);
        this.$liveData.setValue(result);
        return Unit.INSTANCE;
    }
}
