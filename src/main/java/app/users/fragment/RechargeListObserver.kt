/*
 * Fills the recharge screen's coin list from a loaded product list and passes it on to be priced
 * or laid out.
 */
package app.users.fragment

import androidx.lifecycle.Observer
import com.norrira.lite.users.model.RechargeModel

/**
 * The coin product list (RechargeConfigList) of the recharge screen; the first commit observes it
 * with an observer it does not hold. A failed load leaves the list as it was. With Google Play the
 * products are matched to Play's before they are laid out (GiftBalanceObserver), else at once.
 */
class RechargeListObserver(private val fragment: RechargeFragment) : Observer<RechargeModel?> {
    override fun onChanged(value: RechargeModel?) {
        val data = value?.data
        // Only code 1000 with a non-null data list is accepted, and every other result returns
        // early.
        if (value == null || value.code != 1000 || data == null) return
        // The list is cleared and refilled in place rather than replaced, so anything holding the
        // same list instance sees the new items.
        fragment.coinList.clear()
        fragment.coinList.addAll(data)
        // A null data1 becomes an empty list.
        fragment.pendingItems = value.data1.orEmpty()
        if (fragment.isGooglePayAvailable) {
            fragment.loadProducts(fragment.coinList)
        } else {
            fragment.layoutPrices(fragment.coinList)
        }
    }
}
