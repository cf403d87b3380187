/*
 * Binds settings rows to SettingsItemView. A row in loading state shows only the loading
 * indicator. Any other row gets a title, one of two dividers, and an optional chat-notification
 * switch. Every row gets a red-point state, and both the inner view and the row carry the
 * setting's type as a tag with the activity as click listener. The activity therefore tells rows
 * apart by reading that tag.
 */
package app.users.ui

import android.view.View
import app.account.AppServices
import app.keys.AppPrefs
import app.paging.adapter.BasePageAdapter
import app.resources.ResourceIds
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.users.model.SettingsModel
import com.norrira.lite.users.view.act.SettingsActivity
import com.norrira.lite.users.view.view.SettingsItemView

// 設置列表適配器
class SettingsAdapter(val activity: SettingsActivity, data: ArrayList<SettingsModel>, layoutResId: Int) :
    BasePageAdapter<Any>(activity, layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        val setting = item as SettingsModel
        val itemView = helper.getView(ResourceIds.settingsItemView) as SettingsItemView
        // Loading rows skip the title, dividers and switch binding entirely.
        if (setting.showMiddleText) {
            itemView.setLoadingState(true)
        } else {
            itemView.setLoadingState(false)
            val title = setting.title
            val itemBinding = itemView.binding

            itemBinding.tvItemTitle.setText(title)
            itemBinding.tvItemTitle.setVisibility(View.VISIBLE)

            val isWider = setting.widerDivider
            // Exactly one divider is visible: the wide line when widerDivider is true, otherwise
            // the normal line.
            itemBinding.lineWider.setVisibility(if (isWider) View.VISIBLE else View.GONE)
            itemBinding.lineDivider.setVisibility(if (isWider) View.GONE else View.VISIBLE)

            // The switch shows the current user's stored chat-notify preference, and its changes
            // go to SettingsToggleAction.
            if (setting.showToggleBtn) {
                itemView.setSwitchItem(
                    true,
                    AppPrefs.instance.chatNotifySetting(
                        AppServices.accountService.getUserId()
                    ).value,
                    SettingsToggleAction(activity)
                )
            } else {
                // 隐藏并清除 toggle 监听
                itemView.setSwitchItem(false, false, null)
            }
        }
        // The type tag is set on every bind, so a recycled view always carries the type of the row
        // it now shows.
        itemView.tag = setting.type
        itemView.setOnClickListener(activity)
        // The row is what the user taps: it carries the same tag and listener.
        helper.itemView.tag = setting.type
        helper.itemView.setOnClickListener(activity)
        // The red point is set in both branches, so a recycled row never keeps a stale dot.
        itemView.setRedPointVisibility(if (setting.showRedPoint) View.VISIBLE else View.GONE)
    }
}
