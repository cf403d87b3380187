/*
 * Toolbar click handler shared by several screens, chosen by kind. Kind 0 closes a WebActivity,
 * kind 1 shows an explanation dialog for the TopActivity page in view, and any other value opens
 * the room rename screen from RoomSettingActivity. Each branch casts the stored activity, so the
 * kind must match the activity type or the cast throws ClassCastException.
 */
package app.web.browser

import android.content.Intent
import android.view.View
import app.common.dialog.TextDialog
import app.res3.StringIds
import app.ui3.ResourceUtils
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.main.view.act.TopActivity
import com.norrira.lite.room.ui.RoomReNameActivity
import com.norrira.lite.room.ui.RoomSettingActivity

class ToolbarClickListener(
    private val activity: YLBaseActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val kind = this.kind
        val activity = this.activity
        when (kind) {
            0 -> {
                val webActivity = activity as WebActivity
                webActivity.finish()
            }
            1 -> {
                val act = activity as TopActivity

                // These stay empty when the pager is on a page other than 0 to 3, so the dialog
                // then shows no title or text.
                var titleText = ""
                var msg = ""

                // The page index picks the string pair: page 2 shows the gifts-received title with
                // its explanation.
                when (act.mBinding.vpTop.currentItem) {
                    0 -> {
                        titleText = ResourceUtils.getString2(StringIds.main_top_room_gifts);
                        msg = ResourceUtils.getString2(StringIds.Room_gifts_sent_Explanation);
                    }
                    1 -> {
                        titleText = ResourceUtils.getString2(StringIds.main_top_gifts_sent);
                        msg = ResourceUtils.getString2(StringIds.Gifts_sent_Explanation);
                    }
                    2 -> {
                        titleText = ResourceUtils.getString2(StringIds.main_top_gifts_received);
                        msg = ResourceUtils.getString2(StringIds.Gifts_received_Explanation);
                    }
                    3 -> {
                        titleText = ResourceUtils.getString2(StringIds.main_top_total);
                        msg = ResourceUtils.getString2(StringIds.Gold_Recharge_Explanation);
                    }
                }

                val dialog = TextDialog(act);
                dialog.setTitle(titleText)
                dialog.setContentText(msg);
                val confirmTxt = ResourceUtils.getString2(StringIds.i_got_it);
                // The confirm button only dismisses the dialog.
                dialog.setConfirmButton(confirmTxt, false) { dialog.dismiss() }
                dialog.show();
            }
            else -> {
                val settingActivity = activity as RoomSettingActivity
                // Started from the settings activity itself, so the rename screen opens on top of
                // it.
                settingActivity.startActivity(Intent(settingActivity, RoomReNameActivity::class.java))
            }
        }
    }
}
