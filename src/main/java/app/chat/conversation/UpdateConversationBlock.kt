/*
 * Runs FriendsRedPointUpdater inside a child coroutineScope, so onEventBus returns only after the
 * red points are set.
 */
package app.chat.conversation

import kotlinx.coroutines.coroutineScope

/**
 * Run once when the conversation list first shows: brings the header red points up to date, as
 * FriendsRedPointUpdater does on later "17" events.
 */
class UpdateConversationBlock(private val fragment: ConversationListFragment) {
    suspend fun onEventBus() {
        coroutineScope { FriendsRedPointUpdater(fragment, null).invoke(this) }
    }
}
