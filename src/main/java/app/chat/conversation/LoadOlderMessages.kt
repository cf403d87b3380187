/*
 * Fetches the page at offset loadMore.element, reverses it and puts it in front of the loaded
 * messages. An empty page only stops the refresh spinner.
 */
package app.chat.conversation

import com.norrira.lite.app_base.storage.db.LiteDB
import kotlin.jvm.internal.Ref

suspend fun SystemMessageFragment.loadOlderMessages(loadMore: Ref.IntRef) {
    val dao = LiteDB.db.friendsListDao()
    val olderMessages = dao.getMessagesPage(userId, loadMore.element, pageSize)!!

    if (olderMessages.isNotEmpty()) {
        olderMessages.reverse()
        // Older messages go in front of the ones already loaded
        messages.addAll(0, olderMessages)
        mBinding.systemList.adapter?.notifyDataSetChanged()
        // Keeps the view near the join: with 20 older messages, position 19 is the last prepended
        // item.
        mBinding.systemList.scrollToPosition(olderMessages.size - 1)
    }
    mBinding.swipeRefresh.setRefreshing(false)
}
