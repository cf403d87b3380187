/*
 * Maps each chat message to one of the adapter's six view types. The choice rests on the message's
 * type code and on whether its sender is the adapter's own user, so the adapter can pick matching
 * send or receive layouts.
 */
package app.user.listeners

import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import app.adapter.delegate.MultiTypeDelegate

/**
 * 私聊消息类型解析器
 */
class ChatItemTypeResolver(
    val adapter: PrivateChatAdapter
) : MultiTypeDelegate<ChatMessage>(0) {
    /**
     * Reads data[position] directly, so position must be a valid index into data.
     */
    override fun resolveItemType(position: Int, data: List<ChatMessage>): Int {
        val item = data[position]
        // Each known code splits by sender: item.from equal to adapter.selfUid gives the send view
        // type, any other sender the receive one. Unknown codes give 0.
        return when (item.type) {
            // text message
            2103 -> {
                if (item.from == adapter.selfUid) {
                    adapter.viewTypeTextSend
                } else {
                    adapter.viewTypeTextReceive
                }
            }
            // gift message
            2105 -> {
                if (item.from == adapter.selfUid) {
                    adapter.viewTypeGiftSend
                } else {
                    adapter.viewTypeGiftReceive
                }
            }
            // voice message
            2109 -> {
                if (item.from == adapter.selfUid) {
                    adapter.viewTypeVoiceSend
                } else {
                    adapter.viewTypeVoiceReceive
                }
            }
            else -> 0
        }
    }
}
