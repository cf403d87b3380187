/*
 * Applies a room-list response to GeneralRoomActivity. When built for a refresh it replaces the
 * adapter contents; otherwise it appends a page. The refresh spinner is stopped on both success
 * and failure.
 */
package app.main.handlers

import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.moderation.ServerErrorHandler
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.main.view.act.GeneralRoomActivity

class RoomListObserver(
    private val activity: GeneralRoomActivity,
    private val isRefresh: Boolean
) : Observer<ApiResult<*>?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(result: ApiResult<*>?) {
        if (result!!.isSuccess()) {
            val bean = result.data as YlApiBean<*>?
            if (bean != null) {
                val data = bean.data as MutableList<RoomInfoModel>
                activity.rooms = data
                // The page counter advances only when the body is non-null, so a failed or empty
                // response leaves it unchanged; a page value of 1 becomes 2.
                activity.page++
                if (isRefresh) {
                    activity.roomAdapter.setNewData(data)
                } else {
                    // activity.rooms was just set to this response, so the append adds only the
                    // new page, after its ids are recorded.
                    activity.roomAdapter.recordIds(data)
                    activity.roomAdapter.appendData(activity.rooms)
                }
                activity.roomAdapter.notifyDataSetChanged()
            }
            // Runs on every success, including one with a null body.
            activity.roomAdapter.showEmpty()
            activity.mBinding.refreshLayout.isRefreshing = false
        } else {
            ServerErrorHandler.handleError(activity, result.apiError)
            activity.roomAdapter.loadMoreModule.loadMoreFail()
            activity.mBinding.refreshLayout.isRefreshing = false
        }
    }
}
