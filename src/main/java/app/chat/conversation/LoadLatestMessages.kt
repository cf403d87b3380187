/*
 * Appends the first page of messages from the database, reverses them, gives them to the adapter,
 * scrolls to the last item and stops the refresh spinner.
 */
package app.chat.conversation

import com.norrira.lite.app_base.storage.db.LiteDB

suspend fun SystemMessageFragment.loadLatestMessages() {
    val dao = LiteDB.db.friendsListDao()
    // This appends to whatever messages already holds, and the !! throws if the DAO returns null.
    messages.addAll(dao.getMessagesPage(userId, 0, pageSize)!!)

    if (messages.isNotEmpty()) {
        messages.reverse()
        @Suppress("UNCHECKED_CAST") systemAdapter.setNewData(messages as MutableList<Any>)
        mBinding.systemList.scrollToPosition(messages.size - 1)
    } else {
        @Suppress("UNCHECKED_CAST") systemAdapter.setNewData(messages as MutableList<Any>)
    }
    systemAdapter.showEmpty()
    mBinding.swipeRefresh.setRefreshing(false)
}
