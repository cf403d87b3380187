/*
 * Binds room chat rows of six message types, each with its own layout. The init block registers
 * those layouts and the child views that route taps to ChatItemClickListener. convert fills a row
 * by type, and most types first call bindUserInfo for the avatar, name colour and VIP icon. Photo
 * rows are sized to the image's aspect ratio within a cap before the image loads. Lucky number
 * rows draw up to three digit images through bindLuckyNumber.
 */
package app.room.chat

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.account.AppServices
import app.adapter.BaseMultiItemAdapter
import app.base.util.LayoutDirectionUtils
import app.gift.GiftConfigCache
import app.holder2.ImageLoader
import app.remote.ImageUrlBuilder
import app.res4.ChatGiftDrawables
import app.res4.ColorRes
import res.DrawableIds
import app.res4.RoomLayoutRes
import app.res4.StringResources
import app.res4.ViewIds
import com.norrira.support.emojifaceutil.EmojiTextFormatter
import app.ui3.ResourceUtils
import util.DimenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.view.view.RoundImageView
import com.norrira.lite.app_base.view.view.VipImageView
import com.norrira.lite.room.model.RoomChatModel

/**
 * 房间消息适配器
 */
class RoomChatAdapter (context: Context,data: ArrayList<Any>) : BaseMultiItemAdapter<Any>(data) {

    /**
     * Name colours indexed by VIP level; levels past the last entry use the last colour.
     */
    val colorIds: Array<Int> = arrayOf(
        ColorRes.color_black_333,
        ColorRes.color_1c7,
        ColorRes.color_2af,
        ColorRes.color_f5b,
        ColorRes.color_f5f
    )

    /**
     * Digit images, where index n is the image for digit n, so each digit 0–9 selects its own
     * entry.
     */
    val numberIconIds = intArrayOf(
        DrawableIds.room_ic_num_0,
        DrawableIds.room_ic_num_1,
        DrawableIds.room_ic_num_2,
        DrawableIds.room_ic_num_3,
        DrawableIds.room_ic_num_4,
        DrawableIds.room_ic_num_5,
        DrawableIds.room_ic_num_6,
        DrawableIds.room_ic_num_7,
        DrawableIds.room_ic_num_8,
        DrawableIds.room_ic_num_9
    )

    /**
     * Each message type constant maps to one layout; a type that is not registered here has no
     * layout to inflate.
     */
    init {
        addItemType(RoomChatModel.TYPE_SYSTEM, RoomLayoutRes.room_item_chat_system)
        addItemType(RoomChatModel.TYPE_TEXT, RoomLayoutRes.room_item_chat_text)
        addItemType(RoomChatModel.TYPE_GIFT, RoomLayoutRes.room_item_chat_gift)
        addItemType(RoomChatModel.TYPE_PHOTO, RoomLayoutRes.room_item_chat_photo)
        addItemType(RoomChatModel.TYPE_RED, RoomLayoutRes.room_item_chat_red_package)
        addItemType(RoomChatModel.TYPE_LUCKY_NUMBER, RoomLayoutRes.room_item_chat_lucky_number)
        addChildClickViewIds(ViewIds.flRedPacket, ViewIds.rivPhoto, ViewIds.rivHeader)
        // The message text view is added to the same click-id list, so taps on a text row's
        // message reach ChatItemClickListener just like the three ids above.
        getChildClickViewIds().add(ViewIds.tvMessage)

        // The listener keeps this adapter to reach its context for dialogs and the activity.
        setOnItemChildClickListener(ChatItemClickListener(this))
    }

    //bind item by message type
    override fun convert(holder: BaseViewHolder, item: Any) {

        // Every item in the data list must be a RoomChatModel, or this cast throws.
        item as RoomChatModel
        when (item.type) {
            RoomChatModel.TYPE_SYSTEM -> {
                holder.getView<TextView>(ViewIds.tvMessage).text = item.systemMessage?.message
            }
            //文字消息
            RoomChatModel.TYPE_TEXT -> {
                bindUserInfo(holder, item)
                // 消息
                item.textMessage?.let {
                    val textView = holder.getView<TextView>(ViewIds.tvMessage)
                    textView.setText(EmojiTextFormatter.format(it.message))//显示表情
                }
            }
            // 送礼消息
            RoomChatModel.TYPE_GIFT -> {
                bindUserInfo(holder, item)
                holder.getView<TextView>(ViewIds.tvChatGiftNum).text = item.giftMessage?.giftNum.toString()
                item.giftMessage?.let {
                    val giftModel =
                        GiftConfigCache.getGiftConfig(it.giftId.toInt())
                    ImageLoader.load(giftModel?.imageurl,holder.getView(ViewIds.ivChatGift))
                }
                val tvChatGiftTarget = holder.getView<TextView>(ViewIds.tvChatGiftTarget)
                val flChatGift = holder.getView<FrameLayout>(ViewIds.fl_border)
                // The "everyone" style is chosen by comparing the recipient's name with the
                // localized "Everyone" string, not by an id.
                if (ResourceUtils.getString2(StringResources.room_Everyone) == item.to?.name) {
                    flChatGift.setBackgroundResource(DrawableIds.room_ic_room_chat_gift_everyone)
                    tvChatGiftTarget.setBackgroundResource(ChatGiftDrawables.room_shape_chat_gift_everyone_gradient)
                    tvChatGiftTarget.setTextColor(ResourceUtils.getColor2(ColorRes.color_white))
                }else {
                    flChatGift.setBackgroundResource(ChatGiftDrawables.room_shape_chat_gift_num)
                    tvChatGiftTarget.setBackgroundResource(ChatGiftDrawables.room_shape_chat_gift_num)
                    tvChatGiftTarget.setTextColor(ResourceUtils.getColor2(ColorRes.color_black_5f))
                }
                AppServices.userService.bindUserText(tvChatGiftTarget,item.to?.uid.toString(),item.to?.name)
            }
            // 图片消息
            RoomChatModel.TYPE_PHOTO -> {
                bindUserInfo(holder, item)
                val rivPhoto = holder.getView<RoundImageView>(ViewIds.rivPhoto)
                val layoutParams = rivPhoto.layoutParams
                // The !! means a photo row must carry a photoMessage.
                item.photoMessage!!.let {
                    if (it.photoWith != 0 && it.photoHeight != 0) {
                        // Width over height, for example 400×200 gives 2.0; an unknown size of 0
                        // skips this and falls to a 70dp square.
                        val w_h = it.photoWith.toFloat() / it.photoHeight
                        // Wide images are capped by width. For example, with 400×200, if 400
                        // exceeds dp(110) the width becomes dp(110) and the height becomes
                        // dp(110)/2. A square image has a ratio of exactly 1 and takes the height
                        // branch instead.
                        if (w_h > 1) {
                            if (it.photoWith > DimenUtils.dp(110)) {
                                layoutParams.width = DimenUtils.dp(110)
                                layoutParams.height = (layoutParams.width / w_h).toInt()
                            } else {
                                layoutParams.width = it.photoWith
                                layoutParams.height = it.photoHeight
                            }
                        } else {
                            if (it.photoHeight > DimenUtils.dp(110)) {
                                layoutParams.height = DimenUtils.dp(110)
                                layoutParams.width = (layoutParams.height * w_h).toInt()
                            } else {
                                layoutParams.width = it.photoWith
                                layoutParams.height = it.photoHeight
                            }
                        }
                    } else {
                        layoutParams.width = DimenUtils.dp(70)
                        layoutParams.height = DimenUtils.dp(70)
                    }
                    rivPhoto.layoutParams = layoutParams
                    // The image URL is built for the final view size, so the image is requested at
                    // the size it is shown.
                    ImageLoader.load(
                        ImageUrlBuilder.build(layoutParams.width, layoutParams.height,it.photoUrl),
                        rivPhoto
                    )
                }
            }
            // 红包消息
            RoomChatModel.TYPE_RED -> {
                bindUserInfo(holder, item)
                holder.setText(ViewIds.tvRedPacketContent, item.redPacketMessage?.content)
            }
            // 幸运数字
            RoomChatModel.TYPE_LUCKY_NUMBER -> {
                bindUserInfo(holder, item)
                // A missing lucky number message shows as a single 0.
                val luckyNumber = item.luckyNumberMessage?.number ?: 0
                val viewHundreds = holder.getView<ImageView>(ViewIds.ivLuckyNumber3)
                val viewTens = holder.getView<ImageView>(ViewIds.ivLuckyNumber2)
                val viewUnits = holder.getView<ImageView>(ViewIds.ivLuckyNumber1)
                // The local names are the reverse of the parameters in the left-to-right call.
                // There, units go to ivLuckyNumber3 and hundreds to ivLuckyNumber1. Under
                // right-to-left layout the assignment flips.
                if (LayoutDirectionUtils.isRtl()){
                    bindLuckyNumber(luckyNumber, viewUnits, viewTens, viewHundreds)
                } else {
                    bindLuckyNumber(luckyNumber, viewHundreds, viewTens, viewUnits)
                }
            }
        }
    }

    /**
     * 显示头像名称等通用消息
     */
    fun bindUserInfo(holder: BaseViewHolder, item: RoomChatModel) {
        // 设置头像
        val rivHeader = holder.getView<RoundImageView>(ViewIds.rivHeader)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            //旧版本系统上为头像启用硬件层
            rivHeader.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        // No target size is passed here, unlike photos.
        ImageLoader.load(ImageUrlBuilder.build(0, 0, item.from?.headPhoto), rivHeader)
        // 设置昵称
        val tvName = holder.getView<TextView>(ViewIds.tvName)
        // A missing sender gives an empty uid.
        AppServices.userService.bindUserText(tvName,item.from?.uid?:"",item.from?.name)
        if (item.from?.vip == 1){
            var level = item.from?.vipLevel ?: 0
            // For example, with 5 colours a vipLevel of 7 is clamped to 4, giving color_f5f, while
            // a vipLevel of 2 uses color_2af. The non-VIP branch resets the colour because row
            // views are reused.
            if (item.from?.vipLevel ?: 0 > colorIds.size - 1){
                level = colorIds.size - 1
            }
            val nameColor = colorIds[level]
            tvName.setTextColor(ResourceUtils.getColor2(nameColor))
        }else{
            tvName.setTextColor(ResourceUtils.getColor2(ColorRes.color_black_333))
        }

        // A missing sender passes 0 for both the VIP flag and the level.
        holder.getView<VipImageView>(ViewIds.vipView).setVipIcon(item.from?.vip ?: 0,item.from?.vipLevel ?: 0)
    }

    //show lucky number digits
    fun bindLuckyNumber(
        luckyNumber: Int,
        viewUnits: ImageView,
        viewTens: ImageView,
        viewHundreds: ImageView
    ) {
        // Splits the number into digits. For example, 507 gives units 7, tens 0 and hundreds 5.
        // Values from 0 to 999 keep every index within the ten digit images.
        val units = luckyNumber % 10
        val tens = (luckyNumber / 10) % 10
        val hundreds = (luckyNumber / 100)
        viewUnits.setImageResource(numberIconIds[units])
        // When there are hundreds, tens are always shown, even as 0: 507 shows 5, 0 and 7.
        // Visibility is set in every branch because reused rows may still hold an earlier GONE or
        // VISIBLE state.
        if (hundreds != 0) {
            viewHundreds.visibility = View.VISIBLE
            viewHundreds.setImageResource(numberIconIds[hundreds])
            viewTens.visibility = View.VISIBLE
            viewTens.setImageResource(numberIconIds[tens])
        } else {
            viewHundreds.visibility = View.GONE
            // Without hundreds, a zero tens digit is hidden as well: 42 shows 4 and 2, and 7 shows
            // only 7.
            if (tens != 0) {
                viewTens.visibility = View.VISIBLE
                viewTens.setImageResource(numberIconIds[tens])
            } else {
                viewTens.visibility = View.GONE
            }
        }
    }
}
