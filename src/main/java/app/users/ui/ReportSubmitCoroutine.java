/*
 * Runs as a coroutine body after a report submission returns. It shows a success toast, clears the
 * activity's submitting flag and closes the activity. create builds a fresh instance bound to the
 * same activity. invoke builds one and runs its body at once, so the body never sees the passed
 * bean.
 */
package app.users.ui;

import com.norrira.lite.app_base.model.YlApiBean;
import com.norrira.lite.users.view.act.ReportActivity;

import app.ui3.ResourceUtils;

import app.common.toast.ToastUtils;

import app.res4.StringResources;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReportSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReportActivity activity;

    public ReportSubmitCoroutine(ReportActivity reportActivity, Continuation<? super ReportSubmitCoroutine> continuation) {
        // Arity 2 matches Function2, whose two arguments are the bean and the continuation.
        super(2, (Continuation) continuation);

        this.activity = reportActivity;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportSubmitCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // rethrows if the previous step failed
        ResultKt.throwOnFailure(obj);

        ReportActivity activity = this.activity;
        ToastUtils.show(ResourceUtils.getString(StringResources.Report_successfully));
        // The flag is cleared before finish so that the activity no longer counts as submitting.
        activity.setSubmitting(false);
        activity.finish();
        activity.finish();

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object bean, Object continuation) {
        // Casting to YlApiBean throws ClassCastException for any other type, and create ignores
        // the value.
        ReportSubmitCoroutine reportSubmitCoroutine = (ReportSubmitCoroutine) (Object) create((YlApiBean) bean, (Continuation) continuation);
        // Unit is not a failure result, so throwOnFailure returns normally and the success path
        // runs.
        return reportSubmitCoroutine.invokeSuspend(Unit.INSTANCE);

    }

}
