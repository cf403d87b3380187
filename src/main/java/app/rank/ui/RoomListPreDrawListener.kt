/*
 * Reports all-popular exposure for the room list just before the next draw, then removes itself so
 * it runs once; returning true lets that draw go ahead.
 */
package app.rank.ui

import android.view.ViewTreeObserver
import com.norrira.lite.app_base.arouter.MainService
import coroutine.empty.reportExposure

internal class RoomListPreDrawListener(
    private val fragment: RoomListFragment
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        reportExposure(
            fragment.mBinding.recyclerView,
            fragment.allAdapter.data,
            MainService.RoomCategory.ALL_POPULAR
        )
        fragment.mBinding.recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
