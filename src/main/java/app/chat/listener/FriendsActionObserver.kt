/*
 * Handles an ApiResult emission by casting its constructor arguments to the types that caseId
 * selects. Case 0 treats value as a NewFriends row and listener as NewFriendsActivity, and on
 * success starts respondFriendRequest in a new MainScope. Any other caseId treats value as
 * UserInfoActivity and listener as DeleteFriendDialog, then updates the add checkbox and local
 * friend data or shows the error. Callers must pair caseId with matching argument types, or the
 * casts throw ClassCastException.
 */
package app.chat.listener

import android.view.View
import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.common.dialog.DeleteFriendDialog
import app.friends.respondFriendRequest
import app.moderation.ErrorCodeHandler
import app.users.ui.FriendDeleteClickListener
import com.norrira.lite.app_base.storage.db.entities.NewFriends
import com.norrira.lite.chat.ui.act.NewFriendsActivity
import com.norrira.lite.users.view.act.UserInfoActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 好友操作结果观察者
 * 根据caseId分发到不同的回调处理
 *
 * caseId映射:
 *   0: NewFriendsActivity - 请求成功后启动好友请求处理协程
 *   default: UserInfoActivity - 成功后切换添加状态并启动协程，失败显示错误，最后关闭弹窗
 */
class FriendsActionObserver(
    caseId: Int,
    listener: View.OnClickListener,
    value: Any
) : Observer<Any?> {

    val caseId: Int = caseId
    val listener: View.OnClickListener = listener
    val value: Any = value

    /**
     * In case 0 a failed result is ignored: nothing is shown and no coroutine starts.
     */
    override fun onChanged(data: Any?) {
        when (caseId) {
            0 -> {
                val newFriend = value as NewFriends
                val activity = listener as NewFriendsActivity
                val result = data as ApiResult<*>
                if (result.isSuccess()) {
                    MainScope().launch {
                        respondFriendRequest(
                            0,
                            newFriend.id,
                            activity.loginId
                        )
                    }
                }
            }

            // default: UserInfoActivity 删除好友结果处理
            else -> {
                val activity = value as UserInfoActivity
                val dialog = listener as DeleteFriendDialog
                val result = data as ApiResult<*>
                if (result.isSuccess()) {
                    // Toggles the checkbox, so checked becomes unchecked and unchecked becomes
                    // checked, before the friend is removed locally.
                    activity.binding.ctvAdd.setChecked(
                        if (activity.binding.ctvAdd.isChecked) false else true
                    )
                    MainScope().launch(block = FriendDeleteClickListener.removeFriendLocally(activity))
                } else {
                    ErrorCodeHandler.showError(activity, result.apiError)
                }
                // Runs after both branches, so the dialog closes whether the delete succeeded or
                // failed.
                dialog.dismiss()
            }
        }
    }
}
