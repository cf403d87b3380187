/*
 * Suspending wrapper that only delegates to the fragment's loadFriendsContinuation.
 */
package app.chat.conversation

suspend fun refreshCoroutine(fragment: FriendSearchFragment) {
    fragment.loadFriendsContinuation()
}
