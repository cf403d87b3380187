package app.users.ui

import androidx.lifecycle.Observer
import app.base2.ApiResult
import com.norrira.lite.users.model.FollowerModel
import com.norrira.lite.users.view.act.BlackListActivity

/**
 * Handles the result of loading a page of the blocked users list.
 *
 * @param isRefresh true to replace the adapter data, false to append a loaded page
 */
class BlackListLoadObserver(
    private val activity: BlackListActivity,
    private val isRefresh: Boolean
) : Observer<ApiResult<FollowerModel>> {

    override fun onChanged(result: ApiResult<FollowerModel>) {
        if (result.isSuccess) {
            val data = result.data?.data
            // An empty or missing page ends paging and, on refresh, clears the list; dateSort and
            // sortType are advanced only when a page has items.
            if (data.isNullOrEmpty()) {
                if (isRefresh) {
                    activity.setEditButtonVisible(false)
                    activity.adapter.setNewData(mutableListOf())
                }
                activity.adapter.loadMoreModule.loadMoreEnd(true)
            } else {
                activity.dateSort = result.data!!.datesort
                // Advanced once per non-empty page, on refresh as well as on append.
                activity.sortType++
                if (isRefresh) {
                    activity.setEditButtonVisible(data.isNotEmpty())
                    activity.adapter.setNewData(data.toMutableList())
                    activity.adapter.loadMoreModule.loadMoreComplete()
                } else {
                    activity.adapter.appendData(data)
                }
            }
            activity.adapter.showEmpty()
        } else {
            if (isRefresh) {
                activity.adapter.showError()
            } else {
                activity.adapter.loadMoreModule.loadMoreFail()
            }
        }

        // Runs after both success and failure, so the pull-to-refresh spinner always stops.
        if (activity.binding.refreshLayout.isRefreshing) {
            activity.binding.refreshLayout.isRefreshing = false
        }
    }
}
