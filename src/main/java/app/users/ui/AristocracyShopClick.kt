/*
 * Click handler for the aristocracy purchase button. It looks up the shop id for the selected VIP
 * level, starts the purchase request through the activity's view model, and sends the result to an
 * EventObserver.
 */
package app.users.ui

import com.norrira.lite.users.view.act.launchAsync
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base2.ApiResult
import com.norrira.lite.users.model.PurchaseModel
import com.norrira.lite.users.view.act.AristocracyActivity
import app.user.viewmodel.PurchaseFailure
import app.user.viewmodel.PurchaseSuccess
import app.user.viewmodel.userDetailRequest

class AristocracyShopClick(val activity: AristocracyActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // selectedLevel starts at 1, so level 1 reads vipPrices[0].
        val shopId: String = activity.vipPrices[activity.selectedLevel - 1].shopId
        val observable: MutableLiveData<ApiResult<PurchaseModel>> = MutableLiveData()
        activity.vm
            .launchAsync(PurchaseSuccess(observable, null), PurchaseFailure(observable, null), { userDetailRequest(shopId) })
        observable.observe(activity, app.friends.EventObserver(activity, 4))
    }
}
