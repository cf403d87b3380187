/*
 * Handles the server reply to one privacy setting change, identified by key. On success the new
 * value is stored on the activity and its label refreshed. On failure the error goes to
 * ServerErrorHandler.
 */
package app.users.ui

import androidx.lifecycle.Observer
import com.norrira.lite.users.view.act.PrivacyActivity
import app.moderation.ServerErrorHandler
import app.base2.ApiResult

class PrivacyStatusObserver(
    private val value: Int,
    private val activity: PrivacyActivity,
    private val key: String
) : Observer<ApiResult<Unit>> {

    override fun onChanged(apiResult: ApiResult<Unit>) {
        if (apiResult.isSuccess) {
            when (key) {
                "seeinroom" -> {
                    activity.seeInRoomValue = value
                    activity.updateSeeInRoomText(activity.mBinding.tvSeeInRoom, value)
                }

                "seeroom" -> {
                    activity.seeInRelatedRoomValue = value
                    activity.updateSeeInRoomText(activity.mBinding.tvSeeInRelatedRoom, value)
                }

                "isverify" -> {

                }
            }
        } else {
            // A failed isverify call inverts the friend switch back; for other keys nothing was
            // stored, so the old value stays.
            if (key == "isverify") {
                activity.mBinding.switchPrivacyFriend.isChecked =
                    !activity.mBinding.switchPrivacyFriend.isChecked
            }

            ServerErrorHandler.handleError(activity, apiResult.apiError)
        }
    }
}
