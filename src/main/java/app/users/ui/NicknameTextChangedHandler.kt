/*
 * Keeps the activity's pending edits, length counter, save state and clear icon in step with the
 * nickname field after each text change.
 */
package app.users.ui

import android.text.Editable
import app.base.util.LayoutDirectionUtils
import app.ui3.ViewUtils
import com.norrira.lite.users.view.act.UserInfoEditActivity

/**
 * 昵称输入监听器。
 * 更新修改记录、字数统计及清除按钮显隐，并刷新昵称状态。
 *
 * - 文本与原昵称相同时从 changes 删除；不同时记录新昵称
 * - 更新字数“{len}/24”（RTL 时为“24/{len}”）
 * - 清空则隐藏清除按钮，否则显示并绑定点击
 */
class NicknameTextChangedHandler(private val activity: UserInfoEditActivity) :
    Function1<Editable?, Unit> {
    override fun invoke(text: Editable?) {
        // A null text only hides the clear icon and leaves changes, the counter and the save state
        // untouched.
        if (text == null) {
            ViewUtils.setGone(activity.mBinding.ivEditNameClear)
            return
        }

        // Compares against the stored nickname, so typing the original name back removes the
        // "Name" entry instead of keeping an edit that changes nothing.
        if (text.toString() != activity.userInfo.nickname) {
            activity.changes["Name"] = text.toString()
        } else {
            activity.changes.remove("Name")
        }
        val length = text.length
        activity.mBinding.tvEditNameLength.text =
            if (LayoutDirectionUtils.isRtl()) "24/${length}" else "${length}/24"
        // Runs after changes is updated, so the save state reflects the current "Name" entry.
        activity.updateSaveState()
        if (text.isEmpty()) {
            ViewUtils.setGone(activity.mBinding.ivEditNameClear)
        } else {
            ViewUtils.setVisible(activity.mBinding.ivEditNameClear)
            // The listener is attached again on each non-empty change, and the activity handles
            // the click.
            activity.mBinding.ivEditNameClear.setOnClickListener(activity)
        }
    }
}
