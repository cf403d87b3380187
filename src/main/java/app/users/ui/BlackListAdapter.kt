/*
 * Paged adapter for the block list. Each row shows a follower's name, avatar, official mark, VIP
 * icon and gender icon. The follow button is hidden, and the ivBlackList icon is shown only while
 * the activity is in editing mode.
 */
package app.users.ui

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.base.util.AristocracyIconBinder as ProfileIcons
import com.norrira.lite.users.model.FollowerModel
import com.norrira.lite.users.view.act.BlackListActivity

class BlackListAdapter(val activity: BlackListActivity, layoutId: Int) : BasePageAdapter<Any>(activity, layoutId) {
    override fun convert(
        helper: BaseViewHolder,
        `object`: Any
    ) {
        val item = `object`as FollowerModel.Follower
        helper.setText(ResourceIds.tvName, item.nickname)
        ImageLoader.load(item.headUrl, helper.getView(ResourceIds.ivAvatar))
        // The official mark is shown only when role is 2.
        helper.setGone(ResourceIds.ivOfficial, item.role != 2)
        ProfileIcons.setAristocracyIcon(helper.getView(ResourceIds.ivVip), item.vip, item.vipLevel)
        // Sex "0" maps to the female icon and "1" to the male icon. Any other value, including an
        // empty string, hides the gender icon.
        when (item.sex) {
            "0" -> {
                helper.setImageResource(ResourceIds.ivGender, DrawableIds.base_icon_female)
                helper.setGone(ResourceIds.ivGender, false)
            }
            "1" -> {
                helper.setImageResource(ResourceIds.ivGender, DrawableIds.base_icon_male)
                helper.setGone(ResourceIds.ivGender, false)
            }
            else -> {
                helper.setGone(ResourceIds.ivGender, true)

            }
        }
        helper.setGone(ResourceIds.cIvFollow, true)
        val v = helper.getView<ImageView>(ResourceIds.ivBlackList)
        // isEditing is read when the row is bound, so toggling it changes only rows that are bound
        // again, for example after the adapter is notified of a change.
        if (activity.isEditing) {
            v.visibility = View.VISIBLE
        } else {
            v.visibility = View.GONE
        }
    }
}
