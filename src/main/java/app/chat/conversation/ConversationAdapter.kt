/*
 * Binds one conversation row per ConversationWithFriend on the paged base adapter. items exposes
 * the same data list the adapter holds, so a position found in it matches the row on screen.
 */
package app.chat.conversation

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.base.util.TimeFormatter
import app.db.relation.ConversationWithFriend
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.res2.DrawableIds
import app.res2.ViewIdRegistry
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Rows of the conversation list (countryInfoDao().getConversationsWithDetails): the other user's
 * head, the friend's remark or else the conversation title, the last message, its time and the
 * unread count (hidden at 0).
 */
class ConversationAdapter(context: Context, layoutResId: Int) :
    BasePageAdapter<ConversationWithFriend>(context, layoutResId) {

    /** The rows, under the name the observers read (ChangeHandler finds a row by user id). */
    val items: List<ConversationWithFriend>
        get() = data

    override fun convert(holder: BaseViewHolder, item: ConversationWithFriend) {
        val conversation = item.conversation
        val remark = item.friend?.remark
        ImageLoader.load(conversation.head, holder.getView<ImageView>(ViewIdRegistry.iv_search_user_head), DrawableIds.base_room_default_head)
        // A null or empty remark falls back to the title, so a friend without a remark shows the
        // conversation's name.
        holder.setText(ViewIdRegistry.tv_search_user_name, if (remark.isNullOrEmpty()) conversation.title else remark)
        // A voice message (2109) shows the voice mark, not its url.
        holder.setText(ViewIdRegistry.tv_system_notice_content, if (conversation.type == 2109) "" else conversation.message)
        // The start drawable is set in both cases, with 0 clearing it, so a recycled row that last
        // showed a voice message loses the mark.
        holder.getView<TextView>(ViewIdRegistry.tv_system_notice_content).setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (conversation.type == 2109) DrawableIds.chat_round_voice_icon else 0, 0, 0, 0)
        holder.setText(ViewIdRegistry.tv_system_notice_time, TimeFormatter.formatTime(conversation.dTime))
        // The text is set even when the badge is hidden. Example: unreadNum 3 shows "3", while 0
        // or a negative count hides the view.
        holder.setText(ViewIdRegistry.tv_red_point, conversation.unreadNum.toString())
        holder.setGone(ViewIdRegistry.tv_red_point, conversation.unreadNum <= 0)
    }
}
