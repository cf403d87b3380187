/*
 * An observer whose behavior depends on kind. For kind 0, it finds the friend row with the
 * matching user id in the search fragment's adapter, sets that row's remark and redraws only that
 * row.
 */
package app.chat.conversation

import androidx.lifecycle.Observer
import com.norrira.lite.app_base.storage.db.entities.FriendsList

/**
 * kind picks the branch and owner is cast to the type that branch expects. Kind 0 serves
 * FriendSearchFragment on event "26" (Pair of user id and new remark), as ChangeHandler case 2
 * does for the conversation list. The room screens' kinds (1, 5) are not written here yet.
 */
class ChatEventObserver(val kind: Int, val owner: Any) : Observer<Any?> {

    /**
     * Builds the same object with the arguments in the other order, for callers that pass the
     * owner first.
     */
    constructor(owner: Any, kind: Int) : this(kind, owner)

    override fun onChanged(value: Any?) {
        // Any kind other than 0 does nothing.
        when (kind) {
            0 -> {
                val fragment = owner as FriendSearchFragment
                // Values that are not pairs are ignored; a pair whose elements are not Strings
                // fails the casts.
                if (value is Pair<*, *>) {
                    val uid = value.first as String
                    val remark = value.second as String
                    val index = fragment.friendsListAdapter.data.indexOfFirst { (it as FriendsList).userid.toString() == uid }
                    // A uid that is not in the list leaves the adapter unchanged.
                    if (index != -1) {
                        (fragment.friendsListAdapter.data[index] as FriendsList).remark = remark
                        fragment.friendsListAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
