package app.users.ui;

import com.norrira.lite.app_base.model.YlApiBean;
import com.norrira.lite.users.view.act.ReportActivity;

import app.ui3.ResourceUtils;

import app.common.toast.ToastUtils;

import app.res4.StringResources;

import o0O00o.o0OO00O_2;

import o0O00OOO.OooO0o_2;

import app.util2.OooOo_2;
import app.util2.o00Ooo_2;

import continuations.OooOOO0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Runs once a report submission returns. It shows a success toast, resets isSubmitting and closes
 * the screen.
 */
public final class ReportSubmitCoroutine extends OooOOO0_2 implements o0OO00O_2 {
    public final ReportActivity activity;

    public ReportSubmitCoroutine(ReportActivity reportActivity, OooO0o_2<? super ReportSubmitCoroutine> continuation) {
        super(2, (OooO0o_2) continuation);

        this.activity = reportActivity;
    }

    @Override
    @NotNull
    public final OooO0o_2<o00Ooo_2> create(@Nullable Object obj, @NotNull OooO0o_2<?> continuation) {
        // Each call builds a new instance bound to the same activity; the bean argument is not
        // kept.
        return (OooO0o_2<o00Ooo_2>) (OooO0o_2) new ReportSubmitCoroutine(this.activity, (OooO0o_2) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // rethrows if the previous step failed
        OooOo_2.OooO0O0(obj);

        ReportActivity activity = this.activity;
        ToastUtils.show(ResourceUtils.getString(StringResources.Report_successfully));
        activity.isSubmitting = false;
        activity.finish();
        activity.finish();

        return o00Ooo_2.OooO00o;
    }

    @Override
    public final Object invoke(Object bean, Object continuation) {
        // A fresh copy is created and run at once, so separate invocations never share one
        // instance's state.
        ReportSubmitCoroutine reportSubmitCoroutine = (ReportSubmitCoroutine) (Object) create((YlApiBean) bean, (OooO0o_2) continuation);
        return reportSubmitCoroutine.invokeSuspend(o00Ooo_2.OooO00o);

    }

}
