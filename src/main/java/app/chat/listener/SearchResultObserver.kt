/*
 * Applies a user search response to AddFriendsActivity. The list is given the search adapter on
 * every result. On success the keyword is kept, the page counter advances, and the returned users
 * are stored and pushed into the adapter. A failure is passed to ServerErrorHandler with the
 * activity.
 */
package app.chat.listener

import android.view.View
import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.moderation.ServerErrorHandler
import com.norrira.lite.app_base.model.SearchUserModel
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.chat.ui.act.AddFriendsActivity

class SearchResultObserver(
    private val activity: AddFriendsActivity,
    private val searchText: String,
    private val append: Boolean
) : Observer<ApiResult<YlApiBean<*>>> {

    override fun onChanged(value: ApiResult<YlApiBean<*>>) {
        val apiResult = value

        val binding = activity.mBinding
        val recyclerView = binding.userList

        recyclerView.adapter = activity.searchUsersAdapter

        if (apiResult.isSuccess()) {
            // A stored keyword is what lets ActionListener's load-more continue this search, and
            // currentPage moves only on success.
            activity.searchKeyword = searchText
            activity.currentPage++

            apiResult.data?.let { bean ->
                val list = bean.data as MutableList<SearchUserModel>
                activity.searchUsers = list
                if (append) {
                    activity.searchUsersAdapter.setNewData(list as MutableList<Any>)
                    activity.mBinding.hotUsersText.visibility = View.GONE
                } else {
                    activity.searchUsersAdapter.appendData(list)
                }
                activity.searchUsersAdapter.notifyDataSetChanged()
            }

            activity.searchUsersAdapter.showEmpty()
        } else {
            ServerErrorHandler.handleError(activity, apiResult.apiError)
        }
    }
}
