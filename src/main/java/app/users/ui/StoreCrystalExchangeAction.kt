/*
 * On click, starts the request for one crystal product. The product id, as a string, goes to
 * fetchUserInfoWithType inside an async launch on the store view model. That launch's updater and
 * loader both feed a LiveData of Long, which a RoomEventObserver watches.
 */
package app.users.ui

import com.norrira.lite.users.view.act.launchAsync
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base2.ApiResult
import app.observer.RoomEventObserver
import app.user.viewmodel.CrystalBalanceLoader
import app.user.viewmodel.CrystalBalanceUpdater
import app.user.viewmodel.fetchUserInfoWithType
import com.norrira.lite.users.model.StoreCrystalProductModel
import com.norrira.lite.users.view.act.StoreActivity

class StoreCrystalExchangeAction(
    private val activity: StoreActivity,
    private val crystalProduct: StoreCrystalProductModel
) : (View) -> Unit {
    override fun invoke(view: View) {
        val waresId = crystalProduct.id.toString()
        val data = MutableLiveData<ApiResult<Long>>()
        val updater = CrystalBalanceUpdater(data, null)
        val loader = CrystalBalanceLoader(data, null)
        // Building this lambda makes no request; the call happens only when launchAsync runs the
        // block.
        val provider: suspend () -> Any? = { fetchUserInfoWithType(1, waresId) }
        with(activity) {
            storeViewModel.launchAsync(updater, loader, provider)
            data.observe(this, RoomEventObserver(this, 6))
        }
    }
}
