/*
 * Observes the result of one request, tied to a dialog and to the view that sent it; onChanged
 * does not read kind.
 */
package app.chat.listener

import android.view.View
import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.common.dialog.TextDialog
import app.common.toast.ToastUtils
import app.moderation.ErrorCodeHandler
import app.res4.StringResources

/**
 * Result of a request sent from a settings dialog (kind 1: the room's membership fee, the one kind
 * in use). Success closes the dialog and shows the success toast; a failure shows the server's
 * error in the clicked view's context and leaves the dialog open.
 */
class ResultObserver(val view: View, val dialog: TextDialog, val kind: Int) : Observer<ApiResult<Unit>> {
    override fun onChanged(value: ApiResult<Unit>) {
        if (value.isSuccess()) {
            dialog.dismiss()
            ToastUtils.show(StringResources.success)
        } else {
            // The error is shown through the sending view's context, and the dialog stays open so
            // the user can try again.
            ErrorCodeHandler.showError(view.context, value.apiError)
        }
    }
}
