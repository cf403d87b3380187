/*
 * Receives incoming chat and system messages, stores them in the local database, keeps
 * conversation rows and counters up to date, and raises notifications and bus events.
 * onChatMessage drops the user's own messages and recently seen ones. It then runs
 * processChatMessage on the main scope under saveLock and posts the saved message.
 * processChatMessage builds a ChatMessage and a Conversation from the protobuf body, saves the
 * message, merges the unread count with any existing row, and may notify through showNotification.
 * The context is held weakly, so notifications stop once it has been collected.
 */
package app.coroutine2

import android.content.Context
import android.content.Intent
import app.account.AppServices
import app.base.util.FormatUtils
import app.base.util.NotificationHelper
import app.gift.GiftConfigCache
import app.res.StringIds
import app.ui3.ResourceUtils
import app.ui3.toLongOrDefault
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.model.ChatModel
import com.norrira.lite.app_base.model.SystemMessageModel
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.app_base.storage.db.entities.Conversation
import com.norrira.lite.app_base.storage.db.entities.SystemMessage
import com.norrira.lite.app_base.storage.db.entities.UserInfo
import com.norrira.lite.protobuf.main.MessageIM
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import settings.SettingsStore
import status.ConnectionState
import util.event.FriendEventData
import java.lang.ref.WeakReference
import java.util.LinkedList

class MessageNotifier(context: Context) {
    /**
     * Size of the dedup window. With 5, a sixth id evicts the oldest, so a repeat that arrives
     * after five other messages is processed again.
     */
    val maxRecentIds = 5
    /**
     * FIFO of handled message ids. It is read and changed only in onChatMessage, before the
     * coroutine is launched.
     */
    val recentMessageIds = LinkedList<String>()
    /**
     * Read once at construction. Wherever it is compared with numeric ids, it is parsed with
     * toLongOrDefault.
     */
    val userId: String = AppServices.accountService.getUserId()
    val currentUser: UserInfoModel? = AppServices.accountService.getLoginLiveData().value
    /**
     * Notifications need get() to be non-null at the moment they are shown.
     */
    val contextRef: WeakReference<Context>? = WeakReference(context)
    /** One message is saved at a time, so a batch's saves don't read and write a row over each other. */
    val saveLock = Mutex()

    fun onChatMessage(message: MessageIM.Message, sender: UserInfo) {
        // Own messages are dropped before the dedup step, so their ids never enter the window.
        if (userId.toLongOrDefault() == message.fromId) return
        // Skip messages that were handled recently
        if (message.mid in recentMessageIds) return
        
        // The oldest id is evicted before the new one is added, so the list never holds more than
        // maxRecentIds ids.
        if (recentMessageIds.size >= maxRecentIds) {
            recentMessageIds.poll()
        }
        recentMessageIds.offer(message.mid)
        
        // The time is taken before launching, so localTime records arrival and not the moment the
        // lock is acquired.
        val timestamp = System.currentTimeMillis()
        MainScope().launch {
            // withLock returns the saved ChatMessage. The bus post runs after the lock is
            // released.
            val saved = saveLock.withLock { processChatMessage(message, sender, timestamp, message.head) }
            LiveEventBus.get<FriendEventData>("2").post(
                FriendEventData(14, saved)
            )
        }
    }

    fun onSystemMessage(message: SystemMessage, systemModel: SystemMessageModel?) {
        val type = message.typeCode
        
        // Types 5 and 6 only bump a per-user stored counter and post events. They are never saved
        // as rows and never notified.
        when (type) {
            5 -> {
                val noticeCount = SettingsStore.noticeCount(userId)
                // A read-then-write increment of the stored value.
                noticeCount.value = noticeCount.value + 1
                LiveEventBus.get<Int>("3").post(10)
                LiveEventBus.get<Int>("16").post(22)
                return
            }
            6 -> {
                val systemCount = SettingsStore.systemCount(userId)
                systemCount.value = systemCount.value + 1
                LiveEventBus.get<Int>("3").post(11)
                LiveEventBus.get<Int>("16").post(22)
                return
            }
        }
        
        // Picks the notification text by type. Any unlisted type returns without saving anything.
        // Types 66–69 are saved and their events are posted, but the empty text suppresses the
        // notification.
        val displayText = when (type) {
            10 -> ResourceUtils.getString(StringIds.str_notice_personer_promotion)
            11 -> ResourceUtils.getString(StringIds.str_notice_room_promotion)
            21 -> ResourceUtils.getString(StringIds.str_notice_salary)
            22 -> ResourceUtils.getString(StringIds.str_notice_red_packet)
            37 -> {
                val template = ResourceUtils.getString(StringIds.received_your_daily_bonus)
                // If no coin is present, an empty string is put into the template.
                val coin = systemModel?.data?.coin ?: ""
                FormatUtils.replaceMask(template, coin)
            }
            30 -> {
                AppServices.accountService.getProfileLiveData()
                ResourceUtils.getString(StringIds.str_notice_vip_timeout)
            }
            31 -> {
                AppServices.accountService.getProfileLiveData()
                ResourceUtils.getString(StringIds.Confirmation)
            }
            32 -> ResourceUtils.getString(StringIds.Confirmation)
            33 -> {
                LiveEventBus.get<Int>("3").post(12)
                ResourceUtils.getString(StringIds.system_message_top_card_refund)
            }
            34 -> {
                LiveEventBus.get<Int>("3").post(12)
                ResourceUtils.getString(StringIds.system_message_top_card_bid)
            }
            35 -> {
                AppServices.accountService.getProfileLiveData()
                ResourceUtils.getString(StringIds.Rebate_on_Gift_Sending)
            }
            50, 51 -> ResourceUtils.getString(StringIds.system_title_newbadge)
            66, 67, 68, 69 -> ""
            else -> return
        }
        
        // Saving happens in a new coroutine, so onSystemMessage returns before the row is written.
        MainScope().launch {
            val database = LiteDB.db
            database.friendsListDao().insertSystemMessage(message)
            LiveEventBus.get<Int>("3").post(7)
            
            // The notification and the event are raised only when voice is not enabled.
            if (!AppServices.chatService.isVoiceEnabled()) {
                // If the context is gone, the notification is skipped but the event is still
                // posted.
                contextRef?.get()?.let {
                    showNotification(
                        id = 2001,
                        title = ResourceUtils.getString(StringIds.New_message),
                        content = displayText,
                        ticker = "",
                        intent = AppServices.chatService.getVoiceChatIntent(it)
                    )
                }
                LiveEventBus.get<Int>("17").post(18)
            }
        }
    }

    /**
     * Blank content, whether empty or only whitespace, shows nothing. The context is only checked
     * for presence and is not passed on.
     */
    fun showNotification(id: Int, title: String, content: String, ticker: String, intent: Intent) {
        if (!content.isBlank()) {
            contextRef?.get()?.let {
                NotificationHelper.showNotification(id, title, content, ticker, intent)
            }
        }
    }

    /**
     * Called under saveLock, so one conversation row is read and rewritten at a time. Returns the
     * message as built, even for messages from self.
     */
    suspend fun processChatMessage(
        message: MessageIM.Message,
        sender: UserInfo,
        timestamp: Long,
        msgType: Int
    ): ChatMessage {
        val chatMsg = ChatMessage()
        // Stays empty for types other than 2103, 2105 and 2109, which later suppresses the
        // notification.
        var notificationText = ""
        
        chatMsg.mid = message.mid
        chatMsg.from = message.fromId
        chatMsg.to = userId.toLongOrDefault()
        chatMsg.dTime = message.time
        chatMsg.localTime = timestamp
        chatMsg.msgStatus = 1
        chatMsg.lid = userId
        chatMsg.type = msgType
        
        val conversation = Conversation()
        conversation.fromId = message.fromId
        conversation.to = userId.toLongOrDefault()
        // Key built from sender and receiver, for example sender 42 and user 7 give "42_7".
        conversation.mid = "${chatMsg.from}_${chatMsg.to}"
        conversation.msgStatus = 1
        conversation.dTime = message.time
        conversation.title = sender.nickname.orEmpty()
        conversation.head = sender.headUrl.orEmpty()
        conversation.role = sender.role
        // Uses the current time, not the arrival timestamp passed in.
        conversation.localTime = System.currentTimeMillis()
        conversation.status = 1
        conversation.type = msgType
        
        // Any other type leaves the content fields unset, but both rows are still saved.
        when (msgType) {
            2103 -> {
                val msg2103 = MessageIM.Message2103.parseFrom(message.body)
                chatMsg.msg = msg2103.content
                // Doubled single quotes are collapsed only in the preview. chatMsg.msg keeps the
                // raw text.
                conversation.message = msg2103.content.replace("''", "'")
                notificationText = msg2103.content
            }
            2105 -> {
                val msg2105 = MessageIM.Message2105.parseFrom(message.body)
                chatMsg.giftId = msg2105.giftId.toLong()
                chatMsg.number = msg2105.number
                val giftConfig = GiftConfigCache.getGiftConfig(msg2105.giftId)
                // The preview is "[name]", or "[id]" when no config exists. A config with an empty
                // name gives "[]" as the preview while the notification falls back to the default
                // text.
                conversation.message = giftConfig?.let { "[${it.name}]" } ?: "[${msg2105.giftId}]"
                notificationText = giftConfig?.name?.takeIf { it.isNotEmpty() } 
                    ?: ResourceUtils.getString(StringIds.notification_default_gift)
            }
            2109 -> {
                val msg2109 = MessageIM.Message2109.parseFrom(message.body)
                chatMsg.url = msg2109.url
                chatMsg.duration = msg2109.duration
                chatMsg.isRead = 0
                conversation.message = msg2109.url
                conversation.isRead = 0
                notificationText = ResourceUtils.getString(StringIds.voice_notice)
            }
        }
        
        val database = LiteDB.db
        // The message row is written before the conversation is looked up, so it is saved even if
        // the later steps fail.
        database.errorCodeDao().insertMessage(chatMsg)
        
        val existingConv = database.countryInfoDao().getConversation(conversation.fromId, conversation.to)
        if (existingConv != null) {
            // An existing row adds one unread only for messages not from self. Otherwise unreadNum
            // stays at the Conversation default.
            if (!isFromSelf(message)) {
                conversation.unreadNum = existingConv.unreadNum + 1
            }
        } else {
            // A new row starts at 1 unread, even for a message from self.
            conversation.unreadNum = 1
            conversation.mid = "${conversation.fromId}_${conversation.to}"
        }
        
        // A batch's messages arrive in any order (their senders load apart): an older one leaves
        // the row's newer message and only counts as unread.
        val newer = existingConv?.takeIf { it.dTime > conversation.dTime }?.also { it.unreadNum = conversation.unreadNum }
        // Existing dTime 200 and incoming 150: the existing row is rewritten with only the new
        // unread count. Incoming 250: the new conversation replaces the row.
        database.countryInfoDao().insertConversation(newer ?: conversation)

        // Messages from self are saved but raise no notification and no event 18.
        if (isFromSelf(message)) {
            return chatMsg
        }

        // Notifies only if the context is alive, the connection state is not 3, and the user's
        // notify setting is on.
        if (contextRef?.get() != null && ConnectionState.state.value != 3) {
            if (SettingsStore.notifySetting(userId).value) {
                val userInfo = ChatModel.UserInfo()
                userInfo.headphoto = conversation.head
                userInfo.uid = conversation.fromId
                userInfo.nickname = conversation.title
                
                // Looks up the friend with both ids as strings, only to copy the remark into the
                // intent.
                val friend = database.conversationDao().getFriend(conversation.fromId.toString(), conversation.to.toString())
                userInfo.remark = friend?.remark
                
                val chatIntent = AppServices.chatService.getVideoChatIntent(contextRef.get())
                chatIntent.putExtra("chat_user_key", userInfo)
                
                // The title is the nickname copied from conversation.title, which was set with
                // orEmpty.
                showNotification(
                    id = 2000,
                    title = userInfo.nickname!!,
                    content = notificationText,
                    ticker = ResourceUtils.getString(StringIds.New_message),
                    intent = chatIntent
                )
            }
        }
        
        // Posted for every message not from self, whether or not a notification was shown.
        LiveEventBus.get<Int>("17").post(18)
        return chatMsg
    }

    /**
     * True only when message notify is enabled and the sender id equals the value that
     * getLastMessageTime returns.
     */
    fun isFromSelf(message: MessageIM.Message): Boolean {
        val chatService = AppServices.chatService
        return chatService.isMessageNotifyEnabled() && message.fromId == chatService.getLastMessageTime()
    }
}
