package app.users.ui

import androidx.lifecycle.Observer
import app.account.AppServices
import app.base2.ApiResult
import app.common.toast.ToastUtils
import app.moderation.ServerErrorHandler
import app.res4.StringResources
import com.norrira.lite.app_base.model.TagListModel
import com.norrira.lite.users.view.act.UserInfoEditActivity

/**
 * Observer for the result of saving the edited user info.
 *
 * On success the edited fields are copied into the activity's user info and the
 * screen is closed; on failure the error is passed to [ServerErrorHandler].
 */
class UserInfoSaveObserver(
    val nickname: String?,
    val sex: String?,
    val birthday: String?,
    val countryId: String?,
    val tags: List<*>?,
    val activity: UserInfoEditActivity,
) : Observer<ApiResult<*>> {
    override fun onChanged(result: ApiResult<*>) {
        // On failure nothing is copied and the screen stays open.
        if (!result.isSuccess) {
            ServerErrorHandler.handleError(activity, result.apiError)
            return
        }
        // Only non-null fields are copied; a null field keeps its current value in the user info.
        nickname?.let { activity.userInfo.nickname = it }
        sex?.let { activity.userInfo.sex = it }
        birthday?.let { activity.userInfo.birthday = it }
        countryId?.let { activity.userInfo.countryId = it }
        tags?.let { activity.userInfo.tags = it as List<TagListModel.TagInfo> }

        AppServices.accountService.getProfileLiveData()

        ToastUtils.show(StringResources.Userinfo_edit_success)
        // Edited fields are cleared and saving disabled before the screen closes.
        activity.changes.clear()
        activity.mBinding.tvEditSave.isEnabled = false
        activity.finish()
    }
}
