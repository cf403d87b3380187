/*
 * Applies one user-search reply to a SearchUserFragment, using the query text and the new-search
 * flag captured when the observer was created. On a new search it first attaches the user adapter.
 * A success records the query, advances the page, and replaces or appends the list. A failure
 * marks load-more as failed and shows the error state.
 */
package app.rank.ui

import android.view.View
import androidx.lifecycle.Observer
import app.base2.ApiResult
import com.norrira.lite.app_base.model.SearchUserModel
import com.norrira.lite.app_base.model.YlApiBean

class SearchUsersObserver(
    private val isNewSearch: Boolean,
    private val fragment: SearchUserFragment,
    private val searchText: String
) : Observer<Any?> {

    override fun onChanged(result: Any?) {
        // A null result, or a value of any other type, makes this cast throw.
        val apiResult = result as ApiResult<*>

        if (isNewSearch) {
            // This runs before the success check, so a failed new search still shows the user
            // adapter with its error state.
            fragment.mBinding.rvSearchUsers.adapter = fragment.searchUsersAdapter
        }

        if (apiResult.isSuccess) {
            fragment.searchText = searchText

            // The page advances once for each successful reply, even one with no data.
            fragment.page++

            (apiResult.data as YlApiBean<*>?)?.apply {
                // fragment.searchUsers holds only this reply's page, not the accumulated list.
                fragment.searchUsers = data as MutableList<SearchUserModel>

                if (isNewSearch) {
                    fragment.searchUsersAdapter.setNewData(fragment.searchUsers as MutableList<Any>)
                    fragment.mBinding.tvSearchUsersTip.visibility = View.GONE
                } else {
                    fragment.searchUsersAdapter.appendData(fragment.searchUsers)
                }

                fragment.searchUsersAdapter.notifyDataSetChanged()
            }

            fragment.searchUsersAdapter.showEmpty()
        } else {
            fragment.searchUsersAdapter.loadMoreModule.loadMoreFail()
            fragment.searchUsersAdapter.showError()
        }
    }
}
