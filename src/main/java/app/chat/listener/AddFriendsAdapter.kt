/*
 * Binds each recommended-user row in a paged list, showing a VIP icon chosen from vip and
 * viplevel, a sex icon, the avatar, the nickname and an official badge. Each view this method
 * touches is explicitly shown, hidden or set on every bind, so a reused row does not keep state
 * from an earlier item.
 */
package app.chat.listener

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.model.RecommendUserModel
import com.norrira.lite.chat.ui.act.AddFriendsActivity
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.res2.DrawableIds
import app.res2.ViewIdRegistry
import app.text.StringUtils
import app.ui3.ResourceUtils

class AddFriendsAdapter(
    activity: AddFriendsActivity,
    layoutResId: Int
) :
    BasePageAdapter<RecommendUserModel>(activity, layoutResId) {
    override fun convert(holder: BaseViewHolder, targetObj: RecommendUserModel) {
        // A vip above zero shows the icon built from vip and viplevel, while zero or a negative
        // value hides the icon.
        if ((targetObj as RecommendUserModel).vip > 0) {
            holder.setGone(ViewIdRegistry.iv_search_user_vip, false)
            holder.setImageResource(
                ViewIdRegistry.iv_search_user_vip,
                ResourceUtils.getAristocracyIcon(
                    (targetObj as RecommendUserModel).vip,
                    (targetObj as RecommendUserModel).viplevel
                )
            )
        } else {
            holder.setGone(ViewIdRegistry.iv_search_user_vip, true)
        }


        // The sex icon is made visible first so that a row hidden earlier for an unknown sex shows
        // again. Sex "1" maps to the male icon, "0" maps to the female icon, and any other value
        // hides the icon.
        holder.setGone(ViewIdRegistry.iv_search_user_sex, false)
        if (StringUtils.isEqual((targetObj as RecommendUserModel).sex, "1", false)) {
            holder.setImageResource(ViewIdRegistry.iv_search_user_sex, DrawableIds.base_icon_male)
        } else if (StringUtils.isEqual((targetObj as RecommendUserModel).sex, "0", false)) {
            holder.setImageResource(ViewIdRegistry.iv_search_user_sex, DrawableIds.base_icon_female)
        } else {
            holder.setGone(ViewIdRegistry.iv_search_user_sex, true)
        }

        // The default head is set before loading, so a reused row does not show the previous
        // avatar when imageurl is null.
        holder.setImageResource(ViewIdRegistry.iv_search_user_head, DrawableIds.base_room_default_head)
        (targetObj as RecommendUserModel).imageurl?.let {
            ImageLoader.instance.load(
                it, holder.getView<ImageView>(ViewIdRegistry.iv_search_user_head),
                DrawableIds.base_room_default_head
            )
        }
        holder.setText(ViewIdRegistry.tv_search_user_name, (targetObj as RecommendUserModel).nickname)
        // The official badge is shown only when role is 2.
        holder.setGone(ViewIdRegistry.iv_offical_user, (targetObj as RecommendUserModel).role != 2)
        // The user id view is hidden on every row.
        holder.setGone(ViewIdRegistry.tv_search_user_id, true)
    }
}
