/*
 * Re-checks the change-password activity's submit-enabled state on every text edit, ignoring the
 * edited text itself.
 */
package app.observer

import android.text.Editable
import com.norrira.lite.account.view.act.ChangePwdActivity

class ChangePwdTextListener(private val activity: ChangePwdActivity) :
    Function1<Editable, Unit> {

    override fun invoke(s: Editable) {
        ChangePwdActivity.updateSubmitEnabled(activity)
    }
}
