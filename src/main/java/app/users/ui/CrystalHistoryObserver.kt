package app.users.ui

import androidx.lifecycle.Observer
import app.base2.ApiResult
import com.norrira.lite.users.view.act.StoreCrystalHistoryActivity

/**
 * Handles the result of loading a page of the crystal history.
 *
 * @param activity The StoreCrystalHistoryActivity instance
 * @param isRefresh true to replace the adapter data, false to append a loaded page
 */
class CrystalHistoryObserver(
    private val activity: StoreCrystalHistoryActivity,
    private val isRefresh: Boolean
) : Observer<ApiResult<out List<Any>>> {

    override fun onChanged(result: ApiResult<out List<Any>>) {
        if (result.isSuccess) {
            val data = result.data
            // A null page leaves the adapter data unchanged but still reaches showEmpty.
            if (data != null) {
                if (isRefresh) {
                    activity.adapter.setNewData(data.toMutableList())
                    activity.adapter.loadMoreModule.loadMoreComplete()
                } else {
                    activity.adapter.appendData(data)
                }
            }
            activity.adapter.showEmpty()
        } else {
            // Every failure, whether refresh or append, shows the error view; loadMoreFail is
            // never called here.
            activity.adapter.showError()
        }
    }
}
