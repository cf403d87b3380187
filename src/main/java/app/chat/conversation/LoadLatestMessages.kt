package app.chat.conversation

import com.norrira.lite.app_base.storage.db.LiteDB

/**
 * Loads the first page (offset 0) into messages, then shows the newest row at the bottom.
 */
suspend fun SystemMessageFragment.loadLatestMessages() {
    val dao = LiteDB.db.systemMessageDao
    messages.addAll(dao.getMessagesPage(userId, 0, pageSize))

    if (messages.isNotEmpty()) {
        // The page is reversed, so the first row the query returned ends up last, where the list
        // scrolls.
        messages.reverse()
        systemAdapter.setNewData(messages)
        mBinding.systemList.scrollToPosition(messages.size - 1)
    } else {
        systemAdapter.setNewData(messages)
    }
    systemAdapter.showEmpty()
    mBinding.refreshLayout.setRefreshing(false)
}
