/*
 * On click, starts an async load on the activity's view model that calls fetchUserInfoByToken with
 * shopId. PurchaseResultUpdater and PurchaseLoadCoroutine route its outcome into a fresh LiveData,
 * which a ScreenObserver then watches.
 */
package app.users.ui

import android.view.View
import account.viewmodel.launchAsync as launchAsyncKt
import app.observer.ScreenObserver
import app.user.viewmodel.fetchUserInfoByToken
import app.user.viewmodel.PurchaseLoadCoroutine
import app.user.viewmodel.PurchaseResultUpdater
import androidx.lifecycle.MutableLiveData
import app.base2.ApiResult
import com.norrira.lite.users.model.PurchaseModel
import com.norrira.lite.users.view.act.RoomLockActivity

class RoomLockJoinAction(
    private val activity: RoomLockActivity,
    private val shopId: String
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A new LiveData per click keeps results from earlier clicks away from this observer.
        val liveData = MutableLiveData<ApiResult<PurchaseModel>>()
        activity.vm.launchAsyncKt(PurchaseResultUpdater(liveData, null), PurchaseLoadCoroutine(liveData, null), { fetchUserInfoByToken(shopId) })
        liveData.observe(activity, ScreenObserver(activity, 10))
    }
}
