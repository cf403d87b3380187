/*
 * Applies one room-page result to ExploreFragment. On success it advances the page index, puts the
 * rooms into the adapter and, if the page was already visible, schedules an exposure report; on
 * failure it reports the error and can show the error state. The loadMore flag picks replace
 * versus append and decides whether the empty or error view is shown. In both branches the refresh
 * spinner is stopped at the end.
 */
package app.rank.ui

import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.moderation.ServerErrorHandler
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.YlApiBean

internal class RoomListObserver(
    private val loadMore: Boolean,
    private val fragment: ExploreFragment
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val result = t as ApiResult<*>
        when {
            result.isSuccess -> run {
                result.data?.run {
                    val bean: YlApiBean<ArrayList<RoomInfoModel>>? =
                        result.data as YlApiBean<ArrayList<RoomInfoModel>>?
                    if (bean != null) {
                        // pageIndex advances only when a non-null bean arrives.
                        fragment.pageIndex++
                        val list = bean.data as MutableList<RoomInfoModel>
                        fragment.rooms = list
                        // True replaces the whole list; false records the ids of the new rooms and
                        // then appends them.
                        if (loadMore) {
                            fragment.exploreAdapter.setNewData(fragment.rooms)
                            fragment.exploreAdapter.loadMoreModule.loadMoreComplete()
                        } else {
                            fragment.exploreAdapter.recordIds(fragment.rooms)
                            fragment.exploreAdapter.appendData(fragment.rooms)
                        }
                        fragment.exploreAdapter.notifyDataSetChanged()
                    }
                }
                // Runs for every successful result with loadMore true, even when data was null.
                if (loadMore) fragment.exploreAdapter.showEmpty()
                // the page became visible before the list loaded: report exposure once it is drawn
                if (fragment.pendingFlags == 2) {
                    fragment.pendingFlags =
                        fragment.pendingFlags or 1
                    fragment.binding.recyclerView.viewTreeObserver
                        .addOnPreDrawListener(ExplorePreDrawListener(fragment))
                }
            }
            else -> {
                val ctx = fragment.context
                // context is null once the fragment is detached, and then the error is not shown.
                if (ctx != null) ServerErrorHandler.handleError(ctx, result.apiError)
                fragment.exploreAdapter.loadMoreModule.loadMoreComplete()
                if (loadMore) fragment.exploreAdapter.showError()
            }
        }
        fragment.binding.refreshLayout.isRefreshing = false
    }
}
