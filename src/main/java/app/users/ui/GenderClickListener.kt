/*
 * Applies the choice made in the gender dialog to the profile edit screen. The tapped view's id
 * picks a sex code, and the activity's pending-change map is updated. Then the save state is
 * refreshed and the dialog is closed.
 */
package app.users.ui

import android.view.View
import app.common.dialog.CustomContentView
import app.resources.ResourceIds
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.users.view.act.UserInfoEditActivity

/**
 * 性別選擇對話框點擊監聽器
 */
class GenderClickListener(val activity: UserInfoEditActivity, val dialog: CustomContentView) :
    View.OnClickListener {

    /**
     * 處理性別選擇點擊事件
     */
    override fun onClick(p0: View?) {
        // The view is force-unwrapped, so a null view throws. Male gives "1", female gives "0",
        // and any other id gives "2".
        val gender = when (p0!!.id) {
            ResourceIds.tvGenderMale -> {
                "1"
            }
            ResourceIds.tvGenderFemale -> {
                "0"
            }
            else -> {
                "2"
            }
        }
        // Choosing the saved value drops any pending "Gender" change, so it no longer counts as an
        // edit.
        if (gender == activity.userInfo.sex) {
            activity.changes.remove("Gender")
        } else {
            activity.changes["Gender"] = gender
            activity.mBinding.tvEditGender.text = UserInfoModel.genderText(gender)
        }
        // This runs after the map is updated, so the save button reflects the new set of changes.
        activity.updateSaveState()
        dialog.dismiss()
    }
}
