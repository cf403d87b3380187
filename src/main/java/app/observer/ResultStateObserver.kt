/*
 * Casts target according to kind. A confirmed check starts the submit screen and closes the check
 * screen; a failure goes to the server error handler.
 */
package app.observer

import android.content.Intent
import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.moderation.ServerErrorHandler
import com.norrira.lite.account.view.act.DeleteAccountCheckActivity
import com.norrira.lite.account.view.act.DeleteAccountSubmitActivity

/**
 * kind 0: the Facebook re-check of DeleteAccountCheckActivity (ViewStateObserver 0). A confirmed
 * account goes on to the submit screen, as the phone path does (ActivityEventObserver2 0, type 7).
 */
class ResultStateObserver(private val kind: Int, private val target: Any) : Observer<ApiResult<String>> {
    override fun onChanged(value: ApiResult<String>) {
        when (kind) {
            0 -> {
                val activity = target as DeleteAccountCheckActivity
                if (value.isSuccess) {
                    activity.startActivity(Intent(activity, DeleteAccountSubmitActivity::class.java)
                        .putExtra("DELETE_REASON_TYPE", activity.intent.getIntExtra("DELETE_REASON_TYPE", 0)))
                    // Finishing after startActivity removes the check screen from the back stack,
                    // so back from the submit screen does not return to it.
                    activity.finish()
                } else {
                    ServerErrorHandler.handleError(activity, value.apiError)
                }
            }
        }
    }
}
