/*
 * When the badge request succeeds with non-null data, opens a WearBadgeDialog with the activity,
 * the row position, the returned worn badges and the activity's badges list. A failure or null
 * data shows nothing.
 */
package app.users.ui

import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.users.badge.WearBadgeDialog
import com.norrira.lite.users.model.WornBadgeModel as WearBadgeModel
import com.norrira.lite.users.view.act.WearBadgeActivity

class WearBadgeObserver(
    private val activity: WearBadgeActivity,
    private val position: Int
) : Observer<ApiResult<List<WearBadgeModel>>> {

    override fun onChanged(result: ApiResult<List<WearBadgeModel>>) {
        if (result.isSuccess()) {
            result.data?.let { data ->
                WearBadgeDialog(
                    activity,
                    position,
                    data,
                    activity.badges
                ).show()
            }
        }
    }
}
