/*
 * Submits the region chosen in the change-region activity: reads pendingRegion, launches the
 * update on the user-info view model with handlers that post into a new LiveData, and observes
 * that LiveData with RegionChangeObserver, which receives the same numeric id.
 */
package app.users.ui

import com.norrira.lite.users.view.act.launchAsync
import android.view.View
import app.user.viewmodel.EmptyFetchEmitter
import app.user.viewmodel.EmptyResultPoster
import app.user.viewmodel.userInfoByRegionCoroutine
import androidx.lifecycle.MutableLiveData
import app.base2.ApiResult
import com.norrira.lite.app_base.api.EmptyBean
import com.norrira.lite.users.view.act.ChangeRegionActivity

/**
 * Handles the submit button click in ChangeRegionActivity: sends the
 * selected region and observes the result.
 */
class RegionUpdateAction(
    private val activity: ChangeRegionActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        // pendingRegion is read once at click time, so later selection changes do not alter this
        // request.
        val regionId = activity.pendingRegion
        val viewModel = activity.userInfoViewModel
        val region = regionId.toString()
        val flow = MutableLiveData<ApiResult<EmptyBean>>()
        viewModel.launchAsync(
            EmptyResultPoster(flow, null),
            EmptyFetchEmitter(flow, null),
            { userInfoByRegionCoroutine(region) }
        )
        flow.observe(activity, RegionChangeObserver(activity, regionId))
    }
}
