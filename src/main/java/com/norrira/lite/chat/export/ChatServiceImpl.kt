/*
 * Exposes chat screens to other modules as an ARouter service registered at a fixed path. Each
 * check method reports whether the foreground activity held by AppState is one particular chat
 * screen. Each intent method builds an Intent for one of those screens. The gift path builds a
 * gift message, updates the conversation, sends the gift and broadcasts the message with its send
 * state on the event bus.
 */
package com.norrira.lite.chat.export

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.common.util.AppState
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.arouter.ChatService
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.chat.ui.act.ChatActivity
import com.norrira.lite.chat.ui.act.NewFriendsActivity
import com.norrira.lite.chat.ui.act.SystemActivity
import com.norrira.lite.chat.ui.act.NorriraTeamActivity
import app.chat.GiftChatHelper
import app.ui3.SpanTextUtils

@Route(path = "/chat/chat_service", name = "ChatService")
class ChatServiceImpl : ChatService {
    override fun init(context: Context?) {

    }

    /**
     * Returns whatever ChatActivity.currentUid holds at call time; nothing is computed here.
     */
    override fun getLastMessageTime(): Long {
        return ChatActivity.currentUid
    }

    override fun observeChatState(
        sender: UserInfoModel,
        receiver: UserInfoModel,
        giftId: Long
    ): MutableLiveData<*> {
        // Both user ids arrive as strings and toLongOrDefault converts them to longs; the message
        // is then built with the fixed argument 1 and the gift id.
        val message: ChatMessage = GiftChatHelper.createGiftMessage(
            SpanTextUtils.toLongOrDefault(
                sender.id
            ),
            SpanTextUtils.toLongOrDefault(receiver.id),
            1,
            giftId
        )

        // Runs before the send, with the sender id and the receiver's nickname, head URL and role.
        GiftChatHelper.updateConversation(
            sender.id,
            message,
            receiver.nickname,
            receiver.headUrl,
            receiver.role
        )
        // The live data returned by sendGift is both posted and returned, so the event subscribers
        // and this caller observe the same state object.
        val stateLiveData =
            GiftChatHelper.sendGift(message, sender.nickname, sender.headUrl, sender.role)
        // Pairs the message with its state live data under event key "25", so subscribers to that
        // key can follow this send without holding the return value.
        LiveEventBus.get<Any>("25").post(Pair(message,stateLiveData))
        return stateLiveData
    }

    /**
     * True only while NorriraTeamActivity is the current activity; the three other check methods
     * below use the same instance test against their own screens.
     */
    override fun isChatEnabled(): Boolean {
        val isChat = AppState.getCurrentActivity() is NorriraTeamActivity
        return isChat
    }

    /**
     * Only builds an explicit Intent for NorriraTeamActivity; the caller must start it. The other
     * intent methods do the same for their screens.
     */
    override fun getGroupChatIntent(context: Context?): Intent {
        var intent = Intent(context, NorriraTeamActivity::class.java)
        return intent
    }

    override fun isChatOpen(): Boolean {
        val isChat = AppState.getCurrentActivity() is NewFriendsActivity
        return isChat
    }

    override fun getChatIntent(context: Context?): Intent {
        var intent = Intent(context, NewFriendsActivity::class.java)
        return intent
    }

    override fun isMessageNotifyEnabled(): Boolean {
        val isChat = AppState.getCurrentActivity() is ChatActivity
        return isChat
    }

    override fun isVoiceEnabled(): Boolean {
        val isVoice = AppState.getCurrentActivity() is SystemActivity
        return isVoice
    }

    override fun getVideoChatIntent(context: Context?): Intent {
        var intent = Intent(context, ChatActivity::class.java)
        return intent
    }

    override fun getVoiceChatIntent(context: Context?): Intent {
        var intent = Intent(context, SystemActivity::class.java)
        return intent
    }

}
