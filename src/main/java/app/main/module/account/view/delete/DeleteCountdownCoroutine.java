/*
 * Drives the confirm-button countdown on the account deletion screen as a suspend state machine.
 * Each loop pass updates the activity's tvConfirm text, then awaits a DelayCoroutine run on the IO
 * dispatcher through CoroutineHelper.withContext. Before awaiting, the counter, bound and scope
 * are saved in I$0, I$1 and L$0 with label 1. A resumption restores them, so the loop continues
 * where it stopped. The loop runs for i from 0 to 15, giving sixteen text updates, and a delay
 * follows even the last one.
 */
package app.main.module.account.view.delete;

import android.widget.TextView;

import com.norrira.lite.account.view.act.DeleteAccountSubmitActivity;

import app.main.base.util.text.TextFormatter;
import app.main.module.Strings;
import com.norrira.lite.R;
import app.main.module.common.coroutine.CoroutineHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import shared.ktx.CommonKt;

/* Counts the confirm button down from 15 seconds, one second per step, then enables and selects it. */
public final class DeleteCountdownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Loop counter saved across each suspension.
     */
    public int I$0;
    /**
     * Loop bound, always 15 as set on first entry.
     */
    public int I$1;
    public Object L$0;
    public int label;
    public CoroutineScope p$;
    /**
     * Activity whose view binding supplies the confirm TextView.
     */
    public final DeleteAccountSubmitActivity this$0;

    public DeleteCountdownCoroutine(DeleteAccountSubmitActivity deleteAccountSubmitActivity, Continuation completion) {
        super(2, completion);
        this.this$0 = deleteAccountSubmitActivity;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> completion) {
        Intrinsics.checkParameterIsNotNull(completion, Strings.decode(""));
        DeleteCountdownCoroutine deleteCountdownCoroutine = new DeleteCountdownCoroutine(this.this$0, completion);
        deleteCountdownCoroutine.p$ = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) deleteCountdownCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteCountdownCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineScope scope;
        int i;
        int i2;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i3 = this.label;
        if (i3 != 0) {
            if (i3 == 1) {
                i = this.I$0;
                int i4 = this.I$1;
                CoroutineScope savedScope = (CoroutineScope) this.L$0;
                CommonKt.throwOnFailure(obj);
                scope = savedScope;
                i2 = i4;
                // Advances past the step just finished, since the early return skipped the i++ at
                // the loop's end.
                i++;
            } else {
                throw new IllegalStateException(Strings.decode(""));
            }
        } else {
            CommonKt.throwOnFailure(obj);
            scope = this.p$;
            i = 0;
            i2 = 15;
        }
        while (i <= i2) {
            TextView textView = DeleteAccountSubmitActivity.access$getVB$p(this.this$0).tvConfirm;
            Intrinsics.checkExpressionValueIsNotNull(textView, Strings.decode(""));
            String text;
            // Trace: i = 0 shows 15, i = 14 shows 1, and only i = 15 takes the else branch.
            if (i < 15) {
                text = TextFormatter.format(CommonKt.getString(R.string.account_delete_account_confirm_xxxS), String.valueOf(15 - i));
            } else {
                TextView textView2 = DeleteAccountSubmitActivity.access$getVB$p(this.this$0).tvConfirm;
                Intrinsics.checkExpressionValueIsNotNull(textView2, Strings.decode(""));
                // The button is enabled and selected only on the final pass, after the countdown
                // text has reached 1.
                textView2.setEnabled(true);
                TextView textView3 = DeleteAccountSubmitActivity.access$getVB$p(this.this$0).tvConfirm;
                Intrinsics.checkExpressionValueIsNotNull(textView3, Strings.decode(""));
                textView3.setSelected(true);
                text = CommonKt.getString(R.string.account_delete_account_confirm);
            }
            textView.setText(text);
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            DelayCoroutine delayCoroutine = new DelayCoroutine((Continuation) null);
            // State is saved before withContext because a suspension returns out of this method
            // and the locals are lost.
            this.L$0 = scope;
            this.I$0 = i;
            this.I$1 = i2;
            this.label = 1;
            if (CoroutineHelper.withContext(dispatcher, delayCoroutine, this) == suspended) {
                return suspended;
            }
            // Reached only when withContext finished without suspending.
            i++;
        }
        // Reached after the delay that follows the i = 15 update.
        return Unit.INSTANCE;
    }
}
