/*
 * Applies one room-search result to RoomRecommendActivity, either as a fresh first page or as an
 * appended page, with resetAdapter choosing which.
 */
package app.rank.ui

import android.view.View
import androidx.lifecycle.Observer
import app.base2.ApiResult
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.YlApiBean

class SearchResultObserver(
    val owner: RoomRecommendActivity,
    val resetAdapter: Boolean,
    val searchText: String
) : Observer<ApiResult<YlApiBean<List<RoomInfoModel>>>> {

    override fun onChanged(t: ApiResult<YlApiBean<List<RoomInfoModel>>>) {
        owner.mBinding.tvSearchRoomsTip.visibility = View.GONE
        // A fresh search reattaches the search adapter to the list before any data arrives.
        if (resetAdapter) {
            owner.mBinding.rvSearchRooms.adapter = owner.searchRoomsAdapter
        }

        if (t.isSuccess) {
            // The search text, the keyword and pageIndex are updated only on success, so a failed
            // page can be requested again with the same index.
            owner.searchText = searchText
            owner.searchRoomsAdapter.keyword = searchText
            owner.pageIndex++
            val data = t.data
            data?.let { response ->
                owner.recommendRoomList = response.data as MutableList<RoomInfoModel>
                // A fresh search replaces the list contents, while a later page is appended to
                // them.
                if (resetAdapter) {
                    owner.searchRoomsAdapter.setNewData(owner.recommendRoomList as MutableList<Any>)
                } else {
                    owner.searchRoomsAdapter.appendData(owner.recommendRoomList)
                }
                owner.searchRoomsAdapter.notifyDataSetChanged()
            }
            owner.searchRoomsAdapter.showEmpty()
        } else {
            // On failure the load-more footer is set to failed and the adapter shows its error
            // state.
            owner.searchRoomsAdapter.loadMoreModule.loadMoreFail()
            owner.searchRoomsAdapter.showError()
        }
    }
}
