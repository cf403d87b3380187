/*
 * Binds each system notification row. The row's JSON payload is parsed into a message model, and
 * its type code picks the icon, title, body text, optional medal image and tap handler. Each bind
 * first hides and blanks every view. A when block then fills local values, and a final pass shows
 * only the views those values made non-empty. Time headers come from comparing the item with the
 * previous entry in the fragment's messages list.
 */
package app.chat.conversation

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.util.FormatUtils
import app.base.util.MedalImageUtils
import app.base.util.TimeFormatter
import app.ui3.gone as hide
import app.ui3.visible as show
import app.common.util.fromJson2
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.res.DrawableResIds
import app.res2.DrawableIds
import app.res2.StringResources
import app.res2.ViewIdRegistry
import app.ui3.getColor2
import app.ui3.getString2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.model.DyMessageModel
import com.norrira.lite.app_base.storage.db.entities.SystemMessage
import com.norrira.lite.app_base.view.view.RoundImageView

/**
 * Keeps the fragment so bindings can read its strings and its messages list, and pass it to click
 * listeners.
 */
class SystemMessageAdapter(
    val fragment: SystemMessageFragment,
    context: Context,
    layoutResId: Int
) : BasePageAdapter<Any>(context, layoutResId) {

    /**
     * Items arrive as Any and are cast to SystemMessage, so any other item type throws
     * ClassCastException here.
     */
    override fun convert(holder: BaseViewHolder, _item: Any) {
        val item = _item as SystemMessage
        val tvTime = holder.getView<TextView>(ViewIdRegistry.tv_system_notice_time)
        val sdvIcon = holder.getView<RoundImageView>(ViewIdRegistry.sdv_system_notice_icon)
        val tvContent = holder.getView<TextView>(ViewIdRegistry.tv_system_notice_content)
        val tvViewMore = holder.getView<TextView>(ViewIdRegistry.tv_system_notice_view_more)
        val rlSdv = holder.getView<RelativeLayout>(ViewIdRegistry.rl_sdv)
        val fdSystemNoticeMedal = holder.getView<RoundImageView>(ViewIdRegistry.fd_system_notice_medal)
        val tvMedalLv = holder.getView<TextView>(ViewIdRegistry.tv_medal_lv)
        val systemTitle = holder.getView<TextView>(ViewIdRegistry.systemTitle)

        // Rows are recycled, so every view is reset to hidden or empty before binding; without
        // this a row could keep the time, medal, level text or title of the item it showed before.
        tvTime!!.visibility = View.GONE
        tvContent!!.visibility = View.GONE
        sdvIcon!!.setImageDrawable(null)
        tvViewMore!!.visibility = View.GONE
        rlSdv!!.visibility = View.GONE
        fdSystemNoticeMedal!!.visibility = View.GONE
        fdSystemNoticeMedal.setImageDrawable(null)
        tvMedalLv!!.visibility = View.GONE
        tvMedalLv.text = ""
        systemTitle!!.text = ""
        // The payload is null when the item has no data; branches guarded by dyMessage != null
        // then leave the defaults untouched.
        val dyMessage = item.data?.let { fromJson2(it, DyMessageModel::class.java) }
        // Defaults that the type branches overwrite; an empty msg, medalUrl or medalLv keeps the
        // matching view hidden further down.
        var icon = DrawableIds.icon_system_message_notice
        var showMedal = false
        var medalUrl = ""
        var medalLv = ""
        var msg = ""
        // Cleared so a recycled row never keeps another type's tap handler; only the branches that
        // show the view-more link set one.
        holder.itemView.setOnClickListener(null)
        // Type codes with no branch keep the defaults: notice icon, no title and no body.
        when (item.typeCode) {
            10 -> if (dyMessage != null) {
                icon = DrawableIds.icon_system_message_user_upgrade
                systemTitle!!.text = getString2(StringResources.chat_sys_msg_title_upgrade)
                // Picks one of three templates by which rewards are positive and fills
                // placeholders in order: coin, then crystal, then level. For coin 5 and crystal 0,
                // the coin-only template gets 5 and then the level. If neither reward is positive,
                // msg stays empty and the body is hidden.
                if (dyMessage!!.coin.toInt() > 0 && dyMessage.upcrystal.toInt() > 0)
                    msg = FormatUtils.replaceMask(FormatUtils.replaceMask(FormatUtils.replaceMask(fragment.getString(StringResources.system_message_user_level_upgrade_coin_crystal), dyMessage.coin), dyMessage.upcrystal), dyMessage.level)
                else if (dyMessage.coin.toInt() > 0 && dyMessage.upcrystal.toInt() == 0)
                    msg = FormatUtils.replaceMask(FormatUtils.replaceMask(fragment.getString(StringResources.system_message_user_level_upgrade_coin), dyMessage.coin), dyMessage.level)
                else if (dyMessage.coin.toInt() == 0 && dyMessage.upcrystal.toInt() > 0)
                    msg = FormatUtils.replaceMask(FormatUtils.replaceMask(fragment.getString(StringResources.system_message_user_level_upgrade_cryctal), dyMessage.upcrystal), dyMessage.level)
            }
            11 -> if (dyMessage != null) {
                icon = DrawableIds.icon_system_message_room_upgrade
                systemTitle!!.text = getString2(StringResources.chat_sys_msg_title_room_upgrade)
                msg = FormatUtils.replaceMask(getString2(StringResources.system_message_room_promotion_content), dyMessage!!.level)
            }
            21 -> if (dyMessage != null) {
                icon = DrawableIds.icon_system_message_salary
                systemTitle!!.text = getString2(StringResources.chat_sys_msg_title_room_wages)
                msg = FormatUtils.replaceMask(getString2(StringResources.system_message_salary_content), dyMessage!!.coin)
                holder.itemView.setOnClickListener(BonusClickListener(this, fragment))
                tvViewMore.visibility = View.VISIBLE
            }
            // Built without the payload, so it renders even when data is null.
            22 -> {
                icon = DrawableIds.icon_system_message_money_back
                systemTitle!!.text = getString2(StringResources.chat_sys_msg_title_lucky_return)
                msg = fragment.getString(StringResources.system_message_red_packet_content)
            }
            // Only the icon changes; title and body stay empty, so the row shows just the icon
            // and, when due, the time.
            30 -> {
                icon = DrawableIds.icon_system_message_membership_due
            }
            31 -> if (dyMessage != null) {
                icon = DrawableIds.icon_system_message_aristocracy
                // VIP levels above 2 get the will-expire text with the expiration time; levels 2
                // and below get the has-expired text.
                if (dyMessage!!.viplevel > 2) {
                    msg = FormatUtils.replaceMask(fragment.getString(StringResources.membership_will_expire), dyMessage!!.ExpirationTime)
                } else {
                    msg = fragment.getString(StringResources.membership_has_expired)
                }
                // Clamped to at most 4, so viplevel 6 maps to icon_aristocracy_4; the resource id
                // is kept as a string and parsed back to an Int when the medal is drawn.
                val ariasoc = dyMessage.viplevel.let { if (it > 4) 4 else it }
                medalUrl = when (ariasoc) {
                    1 -> DrawableResIds.icon_aristocracy_1
                    2 -> DrawableResIds.icon_aristocracy_2
                    3 -> DrawableResIds.icon_aristocracy_3
                    4 -> DrawableResIds.icon_aristocracy_4
                    5 -> DrawableResIds.icon_aristocracy_5
                    6 -> DrawableResIds.icon_aristocracy_6
                    else -> 0
                }.toString()
                holder.itemView.setOnClickListener(AristocracyClickListener(fragment))
                tvViewMore.visibility = View.VISIBLE
            }
            32 -> if (dyMessage != null) {
                icon = DrawableIds.icon_system_message_uniqueid
                msg = FormatUtils.replaceMask(fragment.getString(StringResources.system_message_uniqueid_due_remind), dyMessage!!.ExpirationTime)
                holder.itemView.setOnClickListener(AccountClickListener(fragment))
                tvViewMore.visibility = View.VISIBLE
            }
            // Top card rows set no icon, so they keep the default notice icon.
            33 -> {
                systemTitle!!.text = getString2(StringResources.chat_sys_msg_title_top_card_refund)
                msg = getString2(StringResources.system_message_top_card_refund)
                holder.itemView.setOnClickListener(PinOnTopClickListener(fragment))
                tvViewMore.visibility = View.VISIBLE
            }
            34 -> {
                systemTitle!!.text = getString2(StringResources.chat_sys_msg_title_top_card_bid)
                msg = getString2(StringResources.system_message_top_card_bid)
                holder.itemView.setOnClickListener(PinOnTopClickListener2(fragment))
                tvViewMore.visibility = View.VISIBLE
            }
            35 -> if (dyMessage != null) {
                icon = DrawableIds.icon_message_system_noble
                systemTitle!!.text = getString2(StringResources.chat_sys_msg_title_coin_rebate)
                msg = FormatUtils.replaceMask(getString2(StringResources.system_message_vip_coin_rebate), dyMessage!!.coin)
            }
            37 -> if (dyMessage != null) {
                icon = DrawableIds.icon_message_system_noble
                systemTitle!!.text = getString2(StringResources.chat_sys_msg_title_subscribe_reward)
                msg = FormatUtils.replaceMask(getString2(StringResources.received_your_daily_bonus), dyMessage!!.coin)
            }
            50 -> if (dyMessage != null) {
                icon = DrawableIds.icon_message_system_badge
                systemTitle!!.text = getString2(StringResources.chat_sys_msg_title_new_badge)
                msg = fragment.getString(StringResources.system_message_newbadge)
                // The badge image is shown only when both medalid and type are non-empty; both are
                // parsed with toInt, so non-numeric text throws NumberFormatException.
                if (dyMessage!!.type.length > 0 && dyMessage.medalid.length > 0) {
                    medalUrl = MedalImageUtils.getMedalUri(dyMessage.medalid.toInt(), dyMessage.type.toInt()).toString()
                    // Marks a badge so the placeholder below uses the badge no-picture image
                    // instead of the honor one.
                    showMedal = true
                    holder.itemView.setOnClickListener(BadgeClickListener(fragment))
                    tvViewMore.visibility = View.VISIBLE
                }
            }
            51 -> if (dyMessage != null) {
                icon = DrawableIds.icon_message_system_badge
                systemTitle!!.text = getString2(StringResources.chat_sys_msg_title_new_badge)
                msg = fragment.getString(StringResources.system_message_newbadge)
                if (dyMessage!!.type.length > 0 && dyMessage.medalid.length > 0) {
                    // Honor badges fix the image type at 1 and show the type text as a level label
                    // instead.
                    medalUrl = MedalImageUtils.getMedalUri(dyMessage.medalid.toInt(), 1).toString()
                    medalLv = dyMessage.type
                    holder.itemView.setOnClickListener(BadgeHonorClickListener(fragment))
                    tvViewMore.visibility = View.VISIBLE
                }
            }
            66 -> {
                icon = DrawableIds.icon_message_system_noble
                systemTitle!!.text = getString2(StringResources.chat_sys_msg_subscribe_vip1_title)
                msg = getString2(StringResources.chat_sys_msg_subscribe_vip1_content)
                holder.itemView.setOnClickListener(AccountClickListener2(this))
                tvViewMore.visibility = View.VISIBLE
                // Types 66 to 69 each set a fixed aristocracy resource id matching their level, 1
                // to 4.
                medalUrl = DrawableResIds.icon_aristocracy_1.toString()
            }
            67 -> {
                icon = DrawableIds.icon_message_system_noble
                systemTitle!!.text = getString2(StringResources.chat_sys_msg_subscribe_vip2_title)
                msg = getString2(StringResources.chat_sys_msg_subscribe_vip2_content)
                holder.itemView.setOnClickListener(AccountActionClickListener(this))
                tvViewMore.visibility = View.VISIBLE
                medalUrl = DrawableResIds.icon_aristocracy_2.toString()
            }
            68 -> {
                icon = DrawableIds.icon_message_system_noble
                systemTitle!!.text = getString2(StringResources.chat_sys_msg_subscribe_vip3_title)
                msg = getString2(StringResources.chat_sys_msg_subscribe_vip3_content)
                holder.itemView.setOnClickListener(AccountSwitchClickListener(this))
                tvViewMore.visibility = View.VISIBLE
                medalUrl = DrawableResIds.icon_aristocracy_3.toString()
            }
            69 -> {
                icon = DrawableIds.icon_message_system_noble
                systemTitle!!.text = getString2(StringResources.chat_sys_msg_subscribe_vip4_title)
                msg = getString2(StringResources.chat_sys_msg_subscribe_vip4_content)
                holder.itemView.setOnClickListener(FragmentAdapterClickListener(this))
                tvViewMore.visibility = View.VISIBLE
                medalUrl = DrawableResIds.icon_aristocracy_4.toString()
            }
        }

        // Title visibility depends only on its text, which branches without a title leave blank.
        if (systemTitle!!.text.toString().trim().isEmpty())
            systemTitle.hide()
        else
            systemTitle.show()

        // A zero icon falls back to loading the payload's headurl into the icon view.
        if (icon != 0)
            sdvIcon.setImageResource(icon)
        else
            ImageLoader.instance.load(dyMessage!!.headurl, sdvIcon)

        if (msg!!.length > 0) {
            tvContent!!.text = msg
            tvContent.visibility = View.VISIBLE
        }
        var showTime = false
        // Reads the previous entry from fragment.messages at layoutPosition - 1, so that list must
        // hold the same items in the same order as the adapter. Example: previous dTime 1,000,000
        // and this one 1,070,000 differ by 70,000 ms, which is above 60,000, so the time shows.
        if (holder.layoutPosition >= 1 && item.dTime - fragment.messages[holder.layoutPosition - 1].dTime > 60 * 1000) { // 大于1分钟
            showTime = true
        }
        // The first row always shows its time.
        if (holder.layoutPosition == 0 || showTime) {
            tvTime.visibility = View.VISIBLE
            tvTime.text = TimeFormatter.formatTime(item.dTime)
        }
        if (medalUrl.length > 0) {
            // These type codes store a local drawable id in medalUrl, so it is parsed to an Int;
            // the other types hold a URI that is loaded through ImageLoader.
            if (item.typeCode == 31 || item.typeCode == 66 || item.typeCode == 67 || item.typeCode == 68 || item.typeCode == 69) {
                fdSystemNoticeMedal.visibility = View.VISIBLE
                fdSystemNoticeMedal.setImageResource(Integer.valueOf(medalUrl))
            } else {
                fdSystemNoticeMedal.visibility = View.VISIBLE
                // Placeholder chosen by showMedal: type 50 uses the badge no-picture image, type
                // 51 the honor one.
                ImageLoader.instance.load(medalUrl, fdSystemNoticeMedal, if (showMedal) DrawableIds.icon_badge_no_pic else DrawableIds.icon_honor_badge_nopic)
            }
            // The medal container is shown only when a medal was set, since the reset at the top
            // hides it.
            rlSdv.visibility = View.VISIBLE
        }
        // Only type 51 sets medalLv, and only inside its null check, so dyMessage is non-null
        // here; the text color comes from the medal id.
        if (medalLv.length > 0) {
            tvMedalLv.visibility = View.VISIBLE
            tvMedalLv.text = medalLv
            tvMedalLv.setTextColor(getColor2(MedalImageUtils.getMedalColor(dyMessage!!.medalid.toInt())))
        }
    }

}
