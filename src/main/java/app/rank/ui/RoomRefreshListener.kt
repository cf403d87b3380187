/*
 * Reruns the fragment's current search with `isRefresh = true` whenever more is requested, and
 * does nothing while `searchText` is null.
 */
package app.rank.ui

import com.chad.library.adapter.base.listener.OnLoadMoreListener as ClickCallback

class RoomRefreshListener(val fragment: SearchUserFragment) : ClickCallback {
    override fun onLoadMore() {
        val content = fragment.searchText
        if (content != null){
            fragment.searchUsers(searchText = content, isRefresh = true)
        }
    }

}
