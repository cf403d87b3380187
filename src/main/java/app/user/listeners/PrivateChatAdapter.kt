/*
 * Binds a one-to-one chat list in which each message gets a text, voice or gift layout in send or
 * receive form, chosen by ChatItemTypeResolver from the view-type numbers declared here. convert
 * runs for every bound row: it shows a time header when needed and loads the sender's avatar. It
 * then hands off to bindVoiceItem or bindGiftItem and, for send view types, to updateSendStatus.
 * Voice rows consult the shared VoicePlayer, so a row that is playing resumes its animation after
 * being rebound. Clicks on the avatar, error icon and voice bubble go to ChatItemClickListener,
 * and long clicks on the text bubble go to UiCallbackHandler.
 */
package app.user.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import util.DimenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.model.ChatModel
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.chat.ui.view.SoundPlayImageView
import app.adapter.BaseMultiItemAdapter
import app.holder2.ImageLoader
import app.gift.GiftConfigCache
import app.base.util.TimeFormatter
import app.ui.gift.ChatItemClickListener
import app.res2.DrawableIds
import app.res2.LayoutIds
import app.res2.ViewIdRegistry
import voice.VoicePlayer
import com.norrira.support.emojifaceutil.EmojiTextFormatter
import app.ui3.toLongOrDefault

/**
 * 私聊消息适配器
 */
class PrivateChatAdapter(
    val selfUser: UserInfoModel,
    val peerUser: ChatModel.UserInfo,
    val voicePlayer: VoicePlayer,
    data: ArrayList<ChatMessage>
) : BaseMultiItemAdapter<ChatMessage>(data) {

    /**
     * Callback contract for resend and voice-play actions; the voice variant also receives the
     * row's sound view and position.
     */
    interface ChatActionListener {
        fun onResendClick(message: ChatMessage)
        fun onVoiceClick(message: ChatMessage, soundView: SoundPlayImageView, position: Int)
    }

    /**
     * Nullable and replaceable at any time through setListener, so anyone reading it via
     * getListener must handle null.
     */
    private var listener: ChatActionListener? = null
    fun getListener() = listener
    fun setListener(listener: ChatActionListener?) { this.listener = listener }

    /**
     * The index equals the digit, so numberIcons[d] is the drawable for digit d from 0 to 9.
     * bindGiftItem indexes it with single digits of the gift count.
     */
    val numberIcons = intArrayOf(
        DrawableIds.icon_number_0, DrawableIds.icon_number_1, DrawableIds.icon_number_2,
        DrawableIds.icon_number_3, DrawableIds.icon_number_4, DrawableIds.icon_number_5,
        DrawableIds.icon_number_6, DrawableIds.icon_number_7, DrawableIds.icon_number_8,
        DrawableIds.icon_number_9
    )

    /**
     * Own user id as a Long, compared with ChatMessage.from to decide send versus receive, both
     * here and in ChatItemTypeResolver.
     */
    val selfUid = selfUser.id.toLongOrDefault()

    /**
     * The six values must stay distinct. ChatItemTypeResolver returns them and init maps each one
     * to its layout, both by reference to these fields.
     */
    val viewTypeTextSend = 1
    val viewTypeTextReceive = 2
    val viewTypeVoiceSend = 3
    val viewTypeVoiceReceive = 4
    val viewTypeGiftSend = 5
    val viewTypeGiftReceive = 6

    init {
        // The resolver picks each row's view type, and its layouts map ties each of those types to
        // the layout inflated for it.
        multiTypeDelegate = ChatItemTypeResolver(this).apply {
            layouts.put(viewTypeTextSend, LayoutIds.chat_item_private_text_send)
            layouts.put(viewTypeTextReceive, LayoutIds.chat_item_private_text_receive)
            layouts.put(viewTypeVoiceSend, LayoutIds.chat_item_private_voice_send)
            layouts.put(viewTypeVoiceReceive, LayoutIds.chat_item_private_voice_receive)
            layouts.put(viewTypeGiftSend, LayoutIds.chat_item_private_gift_send)
            layouts.put(viewTypeGiftReceive, LayoutIds.chat_item_private_gift_receive)
        }
        // Clicks on these child views are delivered to ChatItemClickListener, which is set below.
        addChildClickViewIds(
            ViewIdRegistry.niv_chat_message_header,
            ViewIdRegistry.vSendError,
            ViewIdRegistry.ll_private_chat_item_bg_voice
        )
        // Only the text bubble is registered for long clicks, which go to UiCallbackHandler.
        getChildLongClickViewIds().add(ViewIdRegistry.tv_chat_private_text)
        setOnItemChildClickListener(ChatItemClickListener(this))
        setOnItemChildLongClickListener(UiCallbackHandler(this))
    }

    /** 根据发送状态更新进度条和错误图标 */
    fun updateSendStatus(holder: BaseViewHolder, item: ChatMessage) {
        val pBar = holder.getView<ProgressBar>(ViewIdRegistry.pBarSending)
        val vSendError = holder.getView<View>(ViewIdRegistry.vSendError)
        // msgStatus 0 shows only the progress bar, and -1 or 2 show only the error icon. Status 1
        // and every other value hide both, so each bind sets both views.
        when (item.msgStatus) {
            1 -> {
                pBar.visibility = View.GONE; vSendError.visibility = View.GONE
            }
            0 -> {
                pBar.visibility = View.VISIBLE; vSendError.visibility = View.GONE
            }
            -1, 2 -> {
                pBar.visibility = View.GONE; vSendError.visibility = View.VISIBLE
            }
            else -> {
                pBar.visibility = View.GONE; vSendError.visibility = View.GONE
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        // layoutPosition doubles as the index into data, so the previous message is data[position
        // - 1].
        val position = holder.layoutPosition
        val hasPrevious = position >= 1
        // The header shows on the first row, or when this message's dTime exceeds the previous
        // one's by more than 300000. For example, 1,000,000 followed by 1,400,000 differs by
        // 400,000, so the header shows.
        val isMoreThanFiveMinutes = hasPrevious &&
                item.dTime - data[position - 1].dTime > 5 * 60 * 1000
        if (position == 0 || isMoreThanFiveMinutes) {
            holder.setVisible(ViewIdRegistry.tv_chat_private_time, true)
                .setText(ViewIdRegistry.tv_chat_private_time, TimeFormatter.formatTime(item.dTime))
        } else {
            holder.setGone(ViewIdRegistry.tv_chat_private_time, true)
        }
        val niv = holder.getView<ImageView>(ViewIdRegistry.niv_chat_message_header)
        // The avatar comes from selfUser for own messages and from peerUser otherwise, with the
        // same default drawable for both.
        if (item.from == selfUid) {
            ImageLoader.load(selfUser.headUrl, niv, DrawableIds.users_default_avatar)
        } else {
            ImageLoader.load(peerUser.headphoto, niv, DrawableIds.users_default_avatar)
        }
        // Only the send layouts call updateSendStatus; the receive layouts have no send-state
        // views to update.
        when (holder.itemViewType) {
            viewTypeTextSend -> {
                val msg = item.msg
                if (msg != null) {
                    val formatted = EmojiTextFormatter.format(msg)
                    holder.setText(ViewIdRegistry.tv_chat_private_text, formatted)
                }
                updateSendStatus(holder, item)
            }
            viewTypeTextReceive -> {
                val msg = item.msg
                if (msg != null) {
                    val formatted = EmojiTextFormatter.format(msg)
                    holder.setText(ViewIdRegistry.tv_chat_private_text, formatted)
                }
            }
            viewTypeVoiceSend -> {
                bindVoiceItem(holder, item)
                updateSendStatus(holder, item)
            }
            viewTypeVoiceReceive -> bindVoiceItem(holder, item)
            viewTypeGiftSend -> {
                bindGiftItem(holder, item)
                updateSendStatus(holder, item)
            }
            viewTypeGiftReceive -> bindGiftItem(holder, item)
        }
    }

    /**
     * Nothing is bound when getGiftConfig finds no entry for the gift id.
     */
    fun bindGiftItem(holder: BaseViewHolder, item: ChatMessage) {
        val loading = GiftConfigCache.configRequested
        GiftConfigCache.getGiftConfig(item.giftId.toInt())?.let { gift ->
            ImageLoader.load(
                gift.imageurl, holder.getView<ImageView>(ViewIdRegistry.iv_chat_gift), DrawableIds.icon_gift_default
            )
            // The count is drawn as up to three digit images. For 105 the hundreds digit is 1, the
            // tens digit 0 and the ones digit 5; the tens image still shows 0 because a hundreds
            // digit precedes it. For 7, both the hundreds and tens images are hidden.
            val hundredDigit = item.number / 100 % 10
            if (hundredDigit == 0) {
                holder.setGone(ViewIdRegistry.iv_chat_gift_hundred, true)
            } else {
                holder.setVisible(ViewIdRegistry.iv_chat_gift_hundred, true)
                    .setImageResource(ViewIdRegistry.iv_chat_gift_hundred, numberIcons[hundredDigit])
            }
            val tenDigit = item.number / 10 % 10
            if (tenDigit == 0 && hundredDigit == 0) {
                holder.setGone(ViewIdRegistry.iv_chat_gift_ten, true)
            } else {
                holder.setVisible(ViewIdRegistry.iv_chat_gift_ten, true)
                    .setImageResource(ViewIdRegistry.iv_chat_gift_ten, numberIcons[tenDigit])
            }
            // The ones image is always set, so a count of 0 shows a single 0.
            holder.setImageResource(ViewIdRegistry.iv_chat_gift_one, numberIcons[item.number % 10])
        }
    }

    fun bindVoiceItem(holder: BaseViewHolder, item: ChatMessage) {
        val duration = holder.getView<TextView>(ViewIdRegistry.tv_chat_voice_duration)
        duration.text = "${item.duration}\""
        // Fresh params on every bind, so a margin from a recycled row never carries over.
        val layoutParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        if (item.from == selfUid) {
            // The bubble widens with duration through the margin on the duration text: 7dp per
            // unit, except that exactly 1 gets 10dp, so duration 3 gives 21dp. Send rows get an
            // end margin, receive rows a start margin.
            var end = if (item.duration != 1) 7 * item.duration else 10
            layoutParams.setMarginEnd(DimenUtils.dp(end))
        } else {
            var start = if (item.duration != 1) 7 * item.duration else 10
            layoutParams.setMarginStart(DimenUtils.dp(start))
        }
        // The read marker applies only to received voice rows and is hidden when isRead is
        // nonzero.
        if (item.from != selfUid) {
            holder.setGone(ViewIdRegistry.iv_chat_voice_read, item.isRead != 0)
        }
        duration.layoutParams = layoutParams
        val llChatVoiceBg = holder.getView<LinearLayout>(ViewIdRegistry.ll_private_chat_item_bg_voice)
        // The holder is attached as the tag of the voice bubble, which is one of the child-click
        // ids registered in init.
        llChatVoiceBg.tag = holder
        val soundView = holder.getView<SoundPlayImageView>(ViewIdRegistry.iv_chat_voice)
        // Animation state is recomputed on every bind. The row whose adapterPosition equals the
        // player's playingIndex while playing becomes the player's soundView and animates; any
        // other row's view is stopped if it is running.
        if (voicePlayer.mediaPlayer?.isPlaying == true
            && voicePlayer.playingIndex == holder.adapterPosition
        ) {
            voicePlayer.soundView = soundView
            soundView.start()
        } else {
            // a view without an animation handler counts as stopped
            if (!(soundView.animHandler?.stopped ?: true)) {
                soundView.stop()
            }
        }
    }

}
