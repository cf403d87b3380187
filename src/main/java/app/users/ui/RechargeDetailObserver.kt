/*
 * Applies one page of recharge details to the activity's coin or crystal adapter, chosen by
 * tabType. On success it advances that tab's page index, then replaces or appends rows as replace
 * says. An empty page turns off load-more and, when replacing, shows the empty state. On failure
 * it shows the error state and passes the error to ServerErrorHandler.
 */
package app.users.ui

import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.moderation.ServerErrorHandler
import com.norrira.lite.users.model.RechargeDetailModel
import com.norrira.lite.users.view.act.RechargeDetailsActivity

class RechargeDetailObserver(
    private val tabType: Int,
    private val activity: RechargeDetailsActivity,
    private val replace: Boolean
) : Observer<ApiResult<List<RechargeDetailModel>>> {
    override fun onChanged(details: ApiResult<List<RechargeDetailModel>>) {
        // 1 为金币列表，其余为水晶列表
        val adapter = if (tabType == 1) {
            activity.coinAdapter
        } else {
            activity.crystalAdapter
        }
        if (details.isSuccess()) {
            if (tabType == 1) {
                // The index advances on every success, even for an empty page.
                activity.coinPageIndex++
            } else {
                activity.crystalPageIndex++
            }
            val data = details.data
            if (data.isNullOrEmpty()) {
                // When appending, an empty page keeps the rows already shown and only stops
                // further loading.
                adapter.loadMoreModule.isEnableLoadMore = false
                if (replace) adapter.showEmpty()
            } else {
                if (replace) {
                    adapter.setNewData(data.toMutableList())
                    // pageState is reset only after a replace that has rows.
                    adapter.pageState = 0
                } else {
                    adapter.appendData(data)
                }
            }
        } else {
            adapter.showError()
            ServerErrorHandler.handleError(activity, details.apiError)
        }
    }
}
