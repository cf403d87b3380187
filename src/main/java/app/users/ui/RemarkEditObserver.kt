package app.users.ui

import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.common.toast.ToastUtils
import app.moderation.ServerErrorHandler
import app.res4.StringResources
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.users.view.act.EditRemarkActivity

/**
 * Handles remark edit API result in EditRemarkActivity.
 * On success the new remark is posted on the event bus together with the user id.
 */
class RemarkEditObserver(
    private val activity: EditRemarkActivity,
    private val newRemark: String
) : Observer<ApiResult<*>> {

    override fun onChanged(result: ApiResult<*>) {
        if (result.isSuccess) {
            ToastUtils.show(StringResources.User_Edit_Remark_success)
            // Subscribers must use the same key and Pair<String, String> type: first is the user
            // id, second the new remark.
            val event = LiveEventBus.get<Pair<String, String>>("26")
            event.post(Pair(activity.userId.toString(), newRemark))
            // Finishes only on success. On failure the screen stays open so the edit can be
            // retried.
            activity.finish()
        } else {
            ServerErrorHandler.handleError(activity, result.apiError)
        }
    }
}
