/*
 * Forwards each load-more callback to loadVisitors(false) and holds the activity strongly for as
 * long as the adapter keeps this listener.
 */
package loadmore

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.norrira.lite.users.view.act.VisitorsActivity

/**
 * Load-more listener of the visitors list: asks VisitorsActivity for the next page (not the
 * first one).
 */
class UpdateLoadMoreRunner(private val activity: VisitorsActivity) : OnLoadMoreListener {
    override fun onLoadMore() {
        activity.loadVisitors(false)
    }
}
