/*
 * Handles taps in a private chat list. Child taps on a ChatMessage row start voice playback,
 * resend a failed message or open a user profile, using the current user's id, context and
 * listener from the owner cast to PrivateChatAdapter. Plain item taps go to
 * EmojiFaceView.onEmojiClick with the owner cast to EmojiFaceView. The owner must therefore match
 * the kind of click this listener is registered for, or the cast throws.
 */
package app.ui.gift

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener as OnChildClickListener
import app.res2.ViewIdRegistry
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import app.user.listeners.PrivateChatAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.app_base.view.view.EmojiFaceView
import com.norrira.lite.chat.ui.view.SoundPlayImageView

class ChatItemClickListener(val owner: Any) : ItemClickListener, OnChildClickListener {

    override fun onItemChildClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        // The cast happens before the item type is checked, so a wrong owner type throws even for
        // items that are not messages.
        val holder = owner as PrivateChatAdapter
        val data = adapter.getItem(position)
        val selfUid = holder.selfUid
        // Items that are not ChatMessage are ignored for every child view.
        if (data is ChatMessage) {
            when (view.id) {
                ViewIdRegistry.ll_private_chat_item_bg_voice -> {
                    // The row's holder comes from the bubble's tag; if the tag holds no
                    // BaseViewHolder, the tap does nothing.
                    val tagHolder = view.tag
                    if (tagHolder is BaseViewHolder) {
                        // The read marker is hidden only for messages received from other users,
                        // never for the user's own.
                        if (data.from != selfUid) {
                            tagHolder.setGone(ViewIdRegistry.iv_chat_voice_read, true)
                        }
                        val ivChatVoice = tagHolder.getView<SoundPlayImageView>(ViewIdRegistry.iv_chat_voice)
                        // A null listener makes the tap a no-op apart from hiding the marker.
                        holder.getListener()?.onVoiceClick(data, ivChatVoice, position)
                    }
                }
                ViewIdRegistry.vSendError -> {
                    holder.getListener()?.onResendClick(data)
                }
                // Tapping an avatar opens the same profile route: the own avatar passes selfUid,
                // any other passes the sender id, and addFriend is false in both cases.
                ViewIdRegistry.niv_chat_message_header -> {
                    if (data.from == selfUid) {
                        val context = holder.context
                        RouteNavigator.getInstance()
                            .build("/users/user_info_act")
                            .withString("userId", selfUid.toString())
                            .withBoolean("addFriend", false)
                            .navigation(context)
                    } else {
                        val context = holder.context
                        RouteNavigator.getInstance()
                            .build("/users/user_info_act")
                            .withString("userId", data.from.toString())
                            .withBoolean("addFriend", false)
                            .navigation(context)
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        // Item clicks skip the chat logic entirely and go straight to the emoji handler.
        EmojiFaceView.onEmojiClick(owner as EmojiFaceView, adapter, view, position)
    }
}
