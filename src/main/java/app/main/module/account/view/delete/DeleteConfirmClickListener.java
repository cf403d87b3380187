/*
 * A click listener that forwards every click on its view to the static
 * DeleteAccountSubmitActivity.onConfirmClick, passing the activity it was constructed with.
 */
package app.main.module.account.view.delete;

import android.view.View;

import com.norrira.lite.account.view.act.DeleteAccountSubmitActivity;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final DeleteAccountSubmitActivity activity;

    public DeleteConfirmClickListener(DeleteAccountSubmitActivity deleteAccountSubmitActivity) {
        this.activity = deleteAccountSubmitActivity;
    }

    @Override
    public final void onClick(View v) {
        DeleteAccountSubmitActivity.onConfirmClick(this.activity);
    }
}
