/*
 * Observes one of two results, chosen by type. Type 0 follows a report's image upload: it ends the
 * submitting state, joins the uploaded paths and confirms them against the report id. Any other
 * type refreshes the follow or visitor badge on a user profile. The activity and payload are cast
 * to the types each branch needs, so a mismatch throws.
 */
package app.users.ui

import androidx.lifecycle.Observer
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.users.view.act.ReportActivity
import com.norrira.lite.users.view.act.UserInfoActivity
import app.base.error.launchWhenStarted
import app.room.photo.RoomPhotoPathHelper
import app.res4.StringResources
import app.common.toast.ToastUtils
import app.coroutine3.ImageInfo

class ReportOrUserInfoObserver(
    private val activity: YLBaseActivity,
    private val payload: Any?,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(result: Any?) {
        when (type) {
            0 -> {
                val reportActivity = activity as ReportActivity
                val reportId = payload as String
                val imageInfos = result as List<ImageInfo>?

                reportActivity.isSubmitting = false

                if (imageInfos.isNullOrEmpty()) {
                    ToastUtils.show(StringResources.Image_upload_failed)
                    return
                }

                val pathBuilder = StringBuffer()

                // Two images with paths a and b give a|b; the separator goes only between entries.
                imageInfos.forEach { imageInfo ->
                    if (pathBuilder.isNotEmpty()) {
                        pathBuilder.append("|")
                    }
                    pathBuilder.append(RoomPhotoPathHelper.getPath(imageInfo.url))
                }

                launchWhenStarted(
                    ReportSubmitCoroutine(reportActivity, null) as suspend (YlApiBean<String>) -> Unit
                ) {
                    AppBaseModule.accountService.confirmPictureUpload(
                        type = 5,
                        id = reportId,
                        url = pathBuilder.toString()
                    )
                }
            }

            else -> {
                val userInfoActivity = activity as UserInfoActivity
                val userInfoModel = payload as UserInfoModel

                // Codes 10 and 20 refresh the follow badge, 11 and 21 the visitor badge; any other
                // result is ignored.
                when (result) {
                    10 -> userInfoActivity.updateFollowBadge(userInfoModel)
                    20 -> userInfoActivity.updateFollowBadge(userInfoModel)
                    11 -> userInfoActivity.updateVisitorBadge(userInfoModel)
                    21 -> userInfoActivity.updateVisitorBadge(userInfoModel)
                }
            }
        }
    }
}
