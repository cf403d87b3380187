/*
 * Binds each NewFriends request row: avatar, VIP badge, name, level, message and action buttons.
 * Every bind first resets the recycled views to defaults, meaning the default avatar and all three
 * buttons hidden. It then shows only what the item supports, so state from a previously bound row
 * cannot show through.
 */
package app.chat.listener

import app.paging.adapter.BasePageAdapter
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.storage.db.entities.NewFriends
import com.norrira.lite.chat.ui.act.NewFriendsActivity
import app.base.util.WebConfigCache
import app.holder2.ImageLoader
import app.res2.DrawableIds
import app.res4.StringResources
import app.res2.ViewIdRegistry
import app.account.AppServices
import app.ui3.ResourceUtils

class NewFriendsListAdapter(private val activity: NewFriendsActivity, layoutResId: Int) : BasePageAdapter<NewFriends>(activity, layoutResId) {

    override fun convert(holder: BaseViewHolder, item: NewFriends) {
        holder.setImageResource(ViewIdRegistry.iv_request_user_head, DrawableIds.users_default_avatar)
        // A null head keeps the default avatar. Otherwise the path is resolved to a full URL, with
        // the default avatar as fallback.
        item.head?.let {
            ImageLoader.load(
                WebConfigCache.resolveUrl(it),
                holder.getView(ViewIdRegistry.iv_request_user_head),
                DrawableIds.users_default_avatar
            )
        }
        // The badge shows only when both vip and vipLevel are positive; for example, vip 2 with
        // vipLevel 0 hides it.
        if (item.vip > 0 && item.vipLevel > 0) {
            holder.setGone(ViewIdRegistry.iv_request_user_vip, false)
            holder.setImageResource(
                ViewIdRegistry.iv_request_user_vip,
                ResourceUtils.getAristocracyIcon(item.vip, item.vipLevel)
            )
        } else {
            holder.setGone(ViewIdRegistry.iv_request_user_vip, true)
        }
        AppServices.userService.bindUserText(
            holder.getView<TextView>(ViewIdRegistry.tv_request_user_name),
            item.id,
            item.name
        )
        // For example, userLevel 5 renders as "LV.5".
        holder.setText(ViewIdRegistry.tv_request_user_level, "LV." + item.userLevel)
        holder.setText(ViewIdRegistry.tv_request_user_msg, item.message)
        //目前是默认隐藏
        holder.getView<Button>(ViewIdRegistry.btn_request_user_agree).visibility = View.GONE
        holder.getView<Button>(ViewIdRegistry.btn_request_user_refuse).visibility = View.GONE
        holder.getView<Button>(ViewIdRegistry.btn_request_user_state).visibility = View.GONE
        // A null state leaves all three buttons hidden. State_New shows agree and refuse. Any
        // other state shows one label, reading accepted for State_Agree and declined otherwise.
        item.state?.let {
            if(it==NewFriends.State_New){
                holder.getView<Button>(ViewIdRegistry.btn_request_user_agree).visibility = View.VISIBLE
                holder.getView<Button>(ViewIdRegistry.btn_request_user_refuse).visibility = View.VISIBLE
            }else{
                holder.getView<Button>(ViewIdRegistry.btn_request_user_state).visibility = View.VISIBLE
                holder.setText(ViewIdRegistry.btn_request_user_state,if(NewFriends.State_Agree==item.state) ResourceUtils.getString2(
                    StringResources.chat_accepted) else ResourceUtils.getString2(StringResources.chat_declined))
            }
        }
    }
}
