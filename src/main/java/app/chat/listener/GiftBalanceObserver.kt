/*
 * Handles two kinds of LiveData results, chosen by type. Mode 0 finishes a chat gift send: it
 * updates the message's send status, hides the gift panel and stores the returned balance. Any
 * other mode attaches store purchase items to recharge items by sku, then lays out the recharge
 * prices minus the items that match pending purchases. targetObj and extraObj are cast differently
 * in each mode, so the constructor arguments must fit the chosen type.
 */
package app.chat.listener

import android.view.View
import androidx.lifecycle.Observer
import app.account.AppServices
import app.base2.ApiResult
import app.users.fragment.RechargeFragment
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.chat.ui.act.ChatActivity
import com.norrira.lite.protobuf.main.MessageIM
import com.norrira.lite.users.model.GooglePayFlowModel
import com.norrira.lite.users.model.RechargeCoinItemModel

class GiftBalanceObserver(
    private val type: Int,
    private val targetObj: Any?,
    private val extraObj: Any?
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val activity = targetObj as ChatActivity
                val payMessage = extraObj as ChatMessage
                val apiResult = value as ApiResult<MessageIM.SendGiftReply>

                activity.updateSendStatus(payMessage, apiResult)
                activity.giftPanel.visibility = View.GONE

                val data = apiResult.data

                if (data != null) {
                    // Reply type 0 writes the coin balance and type 1 writes the crystal balance.
                    // Null data or any other type leaves both balances unchanged.
                    if (data.type == 0) {
                        AppServices.accountService.getCoin().value = data.balance
                    } else if (data.type == 1) {
                        AppServices.accountService.getCrystal().value = data.balance
                    }
                }
            }

            else -> {
                val nobleList = targetObj as List<RechargeCoinItemModel>
                val nobleActivity = extraObj as RechargeFragment
                val payList = value as List<GooglePayFlowModel>?

                payList?.forEach { payItem ->
                    val matchNoble = nobleList.find { payItem.sku == it.sku }
                    matchNoble?.googlePayGoods = payItem
                }

                // Items whose sku and currency match a weeded-out entry are left out
                val priceList = ArrayList<RechargeCoinItemModel>()
                // priceList starts with every recharge item. For example, an item with sku "a"
                // whose attached goods have unit "USD" is dropped if a pending item has sku "a"
                // and currency "USD". An item with no attached goods has a null unit, so it can
                // match only a pending item whose currency is null.
                for (noble in nobleList) {
                    val nobl = noble as RechargeCoinItemModel
                    priceList.add(nobl)
                    for (pendingItem in nobleActivity.pendingItems) {

                        if (nobl.googlePayGoods?.unit == pendingItem.currency) {
                            if (nobl.sku == pendingItem.sku) {
                                priceList.remove(noble)
                            }
                        }
                    }
                }

                // The remaining items are passed to the fragment in their original order.
                nobleActivity.layoutPrices(priceList)
            }
        }
    }
}
