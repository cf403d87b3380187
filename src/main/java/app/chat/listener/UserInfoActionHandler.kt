/*
 * One handler serves three screens' callbacks, and each callback casts the held activity to the
 * type it expects. Item clicks expect ReportActivity, long clicks expect NewFriendsActivity, and
 * toolbar menu clicks expect UserInfoActivity. A mismatch throws ClassCastException, so each
 * listener role may only be registered on its matching activity. The long click opens a delete
 * dialog wired to DeleteFriendRequestClickListener. Menu clicks open the remark editor, the report
 * screen, or a block or unblock confirmation.
 */
package app.chat.listener

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.chat.ui.act.NewFriendsActivity
import com.norrira.lite.users.view.act.EditRemarkActivity
import com.norrira.lite.users.view.act.ReportActivity
import com.norrira.lite.users.view.act.UserInfoActivity
import app.common.dialog.DeleteFriendDialog
import app.common.dialog.TextDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.users.ui.FriendBlockAction
import app.users.ui.UserInfoAvatarLambda
import app.resources.ResourceIds
import app.res4.StringResources as UserStringResources

class UserInfoActionHandler(private val activity: YLBaseActivity) : OnItemClickListener,
    OnItemLongClickListener, Toolbar.OnMenuItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val mActivity = activity as ReportActivity
        // Selecting position p sets maxImageCount to p + 1; for example, index 2 allows 3.
        // notifyDataSetChanged then redraws every row for the new selection.
        mActivity.selectedIndex = position
        mActivity.maxImageCount = position + 1
        mActivity.adapter.notifyDataSetChanged()
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val mActivity = activity  as NewFriendsActivity
        val dialog = DeleteFriendDialog(mActivity, 1)
        val clickListener = DeleteFriendRequestClickListener(adapter, position, mActivity, dialog)
        dialog.tvDeleteRequest.setOnClickListener(clickListener)
        dialog.show()
        // Returning true marks the long press as consumed.
        return true
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val mActivity  = activity   as UserInfoActivity
        val itemId = item.itemId
        if (itemId == ResourceIds.action_remark) {
            val userId = mActivity.userId
            // Missing user info or missing fields fall back to empty strings, so the editor always
            // receives all three extras.
            val remark = mActivity.userInfo?.remark?:""
            val name = mActivity.userInfo?.nickname?:""
            val intent = Intent(mActivity, EditRemarkActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("userRemark", remark)
            intent.putExtra("name", name)
            mActivity.startActivity(intent)
        } else if (itemId == ResourceIds.action_report) { //举报
            val userId = mActivity.userId
            val reportIntent = Intent(mActivity, ReportActivity::class.java)
            reportIntent.putExtra("REPORT_TYPE", 3)
            reportIntent.putExtra("REPORT_ID", userId)
            mActivity.startActivity(reportIntent)
        } else if (itemId == ResourceIds.action_black) { //拉黑
            val userInfo = mActivity.userInfo
            // Without loaded user info, the block item does nothing but still reports the click as
            // handled.
            if (userInfo != null) {
                // The dialog text and confirm callback follow the current blacklist state:
                // UserInfoAvatarLambda when the user is already blocked, FriendBlockAction
                // otherwise.
                if (userInfo.isInBlackList) { //解除
                    val dialog = TextDialog(mActivity)
                    dialog.setContentRes(UserStringResources.Unblock_this_user)
                    dialog.setRefuseButton()
                    dialog.setConfirmButton(callback = UserInfoAvatarLambda(mActivity))
                    dialog.show()
                } else { //拉黑
                    val dialog = TextDialog(mActivity)
                    dialog.setTitleRes(UserStringResources.Add_Block_This_User_Title)
                    dialog.setContentRes(UserStringResources.Add_Block_This_User_Content)
                    dialog.setRefuseButton()
                    dialog.setConfirmButton(callback = FriendBlockAction(mActivity))
                    dialog.show()
                }
            }
        } else {
            // Unrecognised menu items are reported as not handled.
            return false
        }
        return true
    }


}
