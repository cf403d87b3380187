/*
 * Reacts to the result of a follow or unfollow request on UserInfoActivity. On success it flips
 * the follow button's checked state, then shows a toast and relabels the button according to
 * followType. Failures go to ServerErrorHandler.
 */
package app.users.ui

import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.common.toast.ToastUtils
import app.moderation.ServerErrorHandler
import app.res4.StringResources
import app.ui3.ResourceUtils
import com.norrira.lite.users.view.act.UserInfoActivity

class FollowStateObserver(val activity: UserInfoActivity, val followType: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        val result = value as ApiResult<*>
        if (result.isSuccess()) {
            // This toggles the state instead of setting it, so it relies on the button still
            // showing its state from before the request.
            activity.binding.ctvFollow.isChecked = !activity.binding.ctvFollow.isChecked
            if (followType == 0) {
                ToastUtils.showText(ResourceUtils.getString2(StringResources.users_following_successful))
                activity.binding.ctvFollow.text = ResourceUtils.getString2(StringResources.room_type_follow)
            } else {
                ToastUtils.showText(ResourceUtils.getString2(StringResources.users_unfollow_successful))
                activity.binding.ctvFollow.text = ResourceUtils.getString2(StringResources.room_Follow)
            }
        } else {
            ServerErrorHandler.handleError(activity, result.apiError)
        }
    }
}
