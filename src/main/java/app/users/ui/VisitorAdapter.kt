/*
 * Fills one visitor row per item with the name, avatar, unread dot, official badge, VIP icon,
 * gender icon and visit time. Items arrive as Any and are cast to VisitorsModel.Visitor, so any
 * other type in the list throws. Each view is set in both branches of its check, so a recycled
 * holder never keeps the previous row's visibility.
 */
package app.users.ui

import android.widget.ImageView
import android.widget.TextView
import app.account.AppServices
import app.base.util.TimeFormatter
import app.base.util.AristocracyIconBinder as ProfileIcons
import app.holder2.ImageLoader
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui3.ViewUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.users.model.VisitorsModel
import com.norrira.lite.users.view.act.VisitorsActivity
import app.paging.adapter.BasePageAdapter
import app.remote.ImageUrlBuilder

class VisitorAdapter(activity: VisitorsActivity, itemLayoutId: Int) :
    BasePageAdapter<Any>(activity, itemLayoutId) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // This cast works as a statement: after it, the smart cast lets item be used as a Visitor
        // below.
        item as VisitorsModel.Visitor

        AppServices.userService.bindUserText(helper.getView<TextView>(ResourceIds.tvName), item.userId, item.nickname)

        ImageLoader.load(ImageUrlBuilder.build(0, 0, item.headUrl), helper.getView<ImageView>(ResourceIds.ivAvatar), DrawableIds.base_room_default_head)
        // The dot shows only while isNew is "0". VisitorReadObserver sets it to "1" after a
        // successful read, which hides the dot on the next bind.
        if ("0" == item.isNew) {
            helper.setGone(ResourceIds.ivPoint, false)
        } else {
            helper.setGone(ResourceIds.ivPoint, true)
        }

        val role = item.role
        // Only role 2 shows the official badge.
        if (role == 2) {
            helper.setGone(ResourceIds.ivOfficial, false)
        } else {
            helper.setGone(ResourceIds.ivOfficial, true)
        }

        val v = helper.getView<ImageView>(ResourceIds.ivVip)
        val vip = item.vip
        // A vip of 0 hides the icon. Any other value shows it, and the image is chosen from vip
        // and vipLevel.
        if (vip == 0) {
            ViewUtils.setGone(v)
        } else {
            ViewUtils.setVisible(v)
            ProfileIcons.setAristocracyIcon(v, vip, item.vipLevel)
        }

        val ivGender: Int = ResourceIds.ivGender
        val gender = item.sex
        // The literal is on the left, so a null sex falls through to the final branch and hides
        // the gender icon, as any value other than "0" or "1" does.
        if ("0" == gender) { // 女
            helper.setImageResource(ivGender, DrawableIds.base_icon_female)
            helper.setGone(ivGender, false)
        } else if ("1" == gender) { // 男
            helper.setImageResource(ivGender, DrawableIds.base_icon_male)
            helper.setGone(ivGender, false)
        } else {
            helper.setGone(ivGender, true)
        }

        // The visit time is formatted with TimeFormatter on every bind.
        helper.setText(ResourceIds.tvTime, TimeFormatter.formatTime(item.vTime))
    }
}
