/*
 * Stores a billing order for the current user. It combines the flow model's order id, type and sku
 * with the purchase's order id and token.
 */
package app.billing

import app.account.AppServices
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.BillingOrder
import com.norrira.lite.users.model.GooglePayFlowModel

suspend fun saveBillingOrder(model: GooglePayFlowModel, purchaseWrapper: PurchaseWrapper) {
    LiteDB.db.userInfoDao().insertOrder(BillingOrder().also {
        it.orderId = model.orderId
        it.orderType = model.type()
        // restorePurchases compares this purchaseId with each purchase's orderId.
        it.purchaseId = purchaseWrapper.purchase.orderId
        it.sku = model.sku
        it.purchaseToken = purchaseWrapper.purchase.purchaseToken
        it.userId = AppServices.accountService.getUserId()
    })
}
