/*
 * Binds one follower row per item: name through the user service, avatar with a default head
 * drawable, official badge, VIP icon, gender icon and follow toggle. Items arrive untyped and are
 * cast to FollowerModel.Follower, so any other item type throws ClassCastException in convert.
 */
package app.users.ui

import android.widget.ImageView
import android.widget.TextView
import app.paging.adapter.BasePageAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.view.view.CheckedImageView
import com.norrira.lite.users.model.FollowerModel
import com.norrira.lite.users.view.act.FollowActivity
import app.account.AppServices
import app.base.util.AristocracyIconBinder as ProfileIcons
import app.holder2.ImageLoader
import app.remote.ImageUrlBuilder
import app.resources.DrawableIds
import app.resources.ResourceIds

/**
 * Adapter for the follower/following list in FollowActivity.
 */
class FollowerListAdapter(
    activity: FollowActivity,
    layoutResId: Int
) : BasePageAdapter<Any>(activity, layoutResId) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val follower = item as FollowerModel.Follower
        AppServices.userService.bindUserText(
            holder.getView<TextView>(ResourceIds.tvName), follower.userId,
            follower.nickname
        )
        ImageLoader.instance.load(ImageUrlBuilder.build(0, 0, follower.headUrl), holder.getView<ImageView>(ResourceIds.ivAvatar), DrawableIds.base_room_default_head)
        // The official badge shows only when role equals 2; every other role hides it.
        holder.setGone(ResourceIds.ivOfficial, follower.role != 2)
        ProfileIcons.setAristocracyIcon(holder.getView<ImageView>(ResourceIds.ivVip), follower.vip, follower.vipLevel)
        // sex is a string: "0" picks the female icon, "1" the male icon, and any other value hides
        // the view; every branch sets visibility because recycled rows keep the previous
        // follower's state.
        when(follower.sex){
            "0"->{
                holder.setImageResource(ResourceIds.ivGender, DrawableIds.base_icon_female)
                holder.setGone(ResourceIds.ivGender, false)
            }
            "1"->{
                holder.setImageResource(ResourceIds.ivGender, DrawableIds.base_icon_male)
                holder.setGone(ResourceIds.ivGender, false)
            }
            else->{
                holder.setGone(ResourceIds.ivGender, true)
            }
        }
        // Checked only when isFollow is exactly 1.
        holder.getView<CheckedImageView>(ResourceIds.cIvFollow).isChecked = follower.isFollow == 1
    }
}
