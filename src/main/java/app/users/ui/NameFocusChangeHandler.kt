/*
 * Called with a boolean and an Int, but only the boolean decides the result. True shows the
 * name-clear container; false hides it and moves focus back to the name edit layout.
 */
package app.users.ui

import app.ui3.ViewUtils
import com.norrira.lite.users.view.act.UserInfoEditActivity

/**
 * 根据状态显示或隐藏清除按钮；隐藏时让输入框获取焦点。
 */
class NameFocusChangeHandler(private val activity: UserInfoEditActivity) :
    Function2<Boolean, Int, Unit> {
    override fun invoke(show: Boolean, value: Int) {
        if (show) {
            ViewUtils.setVisible(activity.mBinding.llEditNameClear)
        } else {
            ViewUtils.setGone(activity.mBinding.llEditNameClear)
            activity.mBinding.editNameLayout.requestFocus()
        }
    }
}
