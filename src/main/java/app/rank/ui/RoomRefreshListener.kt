package app.rank.ui

import app.observer.ClickCallback

class RoomRefreshListener(val fragment: SearchUserFragment) : ClickCallback {
    override fun onLoadMore() {
        val content = fragment.searchText
        // Reruns the current search as a new query (isLoadMore = false). It does nothing when no
        // search text is set.
        if (content != null){
            fragment.searchUsers(it = content, isLoadMore = false)
        }
    }

}
