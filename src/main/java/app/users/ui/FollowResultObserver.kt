package app.users.ui

import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.moderation.ServerErrorHandler
import app.res4.StringResources
import app.toast.ToastUtils as ToastHelper
import app.ui3.ResourceUtils
import com.norrira.lite.app_base.view.view.CheckedImageView
import com.norrira.lite.users.view.act.FollowActivity

/**
 * Handles the result of the follow/unfollow API call in FollowActivity.
 *
 * @param view The [CheckedImageView] that needs to be toggled on success
 * @param activity The [FollowActivity] instance used to report errors
 */
class FollowResultObserver(
    private val view: CheckedImageView,
    private val activity: FollowActivity
) : Observer<ApiResult<*>> {

    override fun onChanged(result: ApiResult<*>) {
        if (result.isSuccess) {
            // The view toggles only after the server confirms, and the toast follows the new
            // state: checked means followed.
            view.isChecked = !view.isChecked
            if (view.isChecked) {
                ToastHelper.show(ResourceUtils.getString2(StringResources.users_following_successful))
            } else {
                ToastHelper.show(ResourceUtils.getString2(StringResources.users_unfollow_successful))
            }
        } else {
            // On failure the check state stays as it was.
            ServerErrorHandler.handleError(activity, result.apiError)
        }
    }
}
