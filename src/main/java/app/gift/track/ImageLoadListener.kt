/*
 * Closes ShowImagesLoadActivity on action 1010, or on a swipe refresh resets ExploreFragment to
 * page 1 and reloads it; the held target must be the class the firing callback casts to.
 */
package app.gift.track

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback.PairCallback
import app.rank.ui.ExploreFragment
import com.app.selectPicture.activity.ShowImagesLoadActivity

class ImageLoadListener(@JvmField val target: Any) : PairCallback<Any, Int>, SwipeRefreshLayout.OnRefreshListener {
    override fun onActionResult(sender: Any?, action: Int?) {
        val loadActivity = target as ShowImagesLoadActivity
        val view = sender as View
        if (action == 1010) {
            loadActivity.finish()
        }
    }

    override fun onRefresh() {
        val exploreFragment = target as ExploreFragment
        exploreFragment.pageIndex = 1
        exploreFragment.loadData(true)
    }
}
