/*
 * Reports exposure for the explore list's rooms once, at the next pre-draw, then unregisters
 * itself. Returning true lets the frame draw. The fragment's binding and exploreAdapter must
 * already be set.
 */
package app.rank.ui

import android.view.ViewTreeObserver
import com.norrira.lite.app_base.arouter.MainService
import coroutine.empty.reportExposure

class ExplorePreDrawListener(private val fragment: ExploreFragment) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        reportExposure(
            fragment.binding.recyclerView,
            fragment.exploreAdapter.data,
            MainService.RoomCategory.EXPLORE_NEW_ROOMS
        )
        fragment.binding.recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
