/*
 * Applies one page of the room list to the fragment. Success advances the page counter and
 * replaces or extends the adapter's data. Failure marks load-more as failed and shows the error
 * view. Either way the refresh spinner is stopped.
 */
package app.rank.ui

import androidx.lifecycle.Observer
import app.base2.ApiResult
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.YlApiBean

class RoomListObserver2(
    private val fragment: RoomListFragment,
    private val isRefresh: Boolean
) : Observer<Any?> {

    override fun onChanged(response: Any?) {
        val roomRes = response as ApiResult<YlApiBean<*>?>
        if (roomRes.isSuccess) {
            val roomBean = roomRes.data
            if (roomBean != null) {
                // The page advances only when the body is non-null, so an empty response is
                // retried at the same page.
                fragment.page += 1
                val newRooms = roomBean.data as MutableList<RoomInfoModel>
                fragment.rooms = newRooms
                // A refresh replaces the list. A later page records its
                // ids before it is appended.
                if (isRefresh) {
                    fragment.allAdapter.setNewData(newRooms)
                } else {
                    fragment.allAdapter.recordIds(newRooms)
                    fragment.allAdapter.appendData(fragment.rooms)
                }
                fragment.allAdapter.notifyDataSetChanged()
            }
            // Runs after any data change and even when the body is null.
            fragment.allAdapter.showEmpty()
            // Only the exact state 0x02 passes. Setting bit 0x01 makes it 0x03, so the pre-draw
            // listener is added at most once.
            if (fragment.loadState == 0x02) {
                fragment.loadState = fragment.loadState or 0x01
                val preDrawListener = RoomListPreDrawListener(fragment)
                fragment.mBinding.recyclerView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
            }
        } else {
            fragment.allAdapter.loadMoreModule.loadMoreFail()
            fragment.allAdapter.showError()
        }
        // Cleared on both success and failure so the spinner never stays on.
        fragment.mBinding.refreshLayout.isRefreshing = false
    }
}
