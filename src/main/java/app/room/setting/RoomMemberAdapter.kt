/*
 * Binds paged room member rows with avatar, display name, sex, level, VIP and identity icons, and
 * a per-row menu. Only the row at selectedPosition shows its expanded menu. The menu button
 * appears only when canManageMembers is true and the row is not the current user. Child clicks on
 * the menu and action views are registered so the host screen can handle them.
 */
package app.room.setting

import android.content.Context
import android.widget.ImageView
import app.account.AppServices
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.res4.RoomLayoutRes
import app.res4.RoomRes
import app.ui3.toLongOrDefault
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.view.view.SexImageView
import com.norrira.lite.app_base.view.view.VipImageView
import com.norrira.lite.room.model.RoomMemberModel
import com.norrira.lite.room.ui.view.IdentityImageView

class RoomMemberAdapter(context: Context,private val canManageMembers:Boolean) :
    BasePageAdapter<Any?>(context, RoomLayoutRes.room_item_member) {
    /**
     * A value of -1 matches no row, so every menu starts collapsed.
     */
    var selectedPosition = -1

    init {
        addChildClickViewIds(
            RoomRes.ViewIds.ivMenu,
            RoomRes.ViewIds.ivKickOut,
            RoomRes.ViewIds.ivAdmin,
            RoomRes.ViewIds.ivMember,
            RoomRes.ViewIds.clRoomMember
        )

    }

    override fun convert(holder: BaseViewHolder, data: Any?) {
        val item = data as RoomMemberModel

        val index = holder.position
        ImageLoader.load(
            item.headurl,
            holder.getView<ImageView>(RoomRes.ViewIds.rivHeader),
            RoomRes.DrawableIds.users_default_avatar
        )
        val friend = AppServices.userService.getFriend(item.userid.toString())
        val remark = friend?.remark
        // A non-blank friend remark replaces the nickname, and a blank or missing remark falls
        // back to the nickname.
        if (remark.isNullOrBlank()) {
            holder.setText(RoomRes.ViewIds.tvName, item.nickname)
        } else {
            holder.setText(RoomRes.ViewIds.tvName, friend?.remark)
        }


        holder.getView<SexImageView>(RoomRes.ViewIds.ivSex).setSex(item.sex)

        holder.setText(RoomRes.ViewIds.tvLevel, "LV.${item.userlevel} ")
        holder.getView<VipImageView>(RoomRes.ViewIds.ivVip)
            .setVipIcon(item.vip, item.viplevel)

        holder.getView<IdentityImageView>(RoomRes.ViewIds.ivIdentity).setIdentity(item.positionid)

        // With selectedPosition 3, row 3 shows flMenu and turns the arrow 180 degrees, while every
        // other row hides flMenu and keeps the arrow at 0.
        val gone = selectedPosition != index
        holder.setGone(RoomRes.ViewIds.flMenu, gone)




        val ivMenu = RoomRes.ViewIds.ivMenu
            holder.getView<ImageView>(ivMenu).rotation = if (gone) 0f else 180f

        // The current user's id string is parsed to a Long to compare with item.userid, so a
        // manager gets no menu on their own row.
        if (canManageMembers  && item.userid != AppServices.accountService.getUserId().toLongOrDefault()) {
            holder.setGone(ivMenu, false)
        } else {
            holder.setGone(ivMenu, true)
        }
        holder.setVisible(RoomRes.ViewIds.ivRoomMemberOfficial, item.role == 2)

    }
}
