/*
 * Reconciles purchases reported by the billing client with the orders stored for the current user.
 * Each stored order is matched to a purchase through the purchase's order id. Matched pairs are
 * processed by the order's status and type, purchases with no stored order go straight to
 * purchase, and stored orders with no matching purchase are deleted.
 */
package app.billing

import app.account.AppServices
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.BillingOrder

internal suspend fun restorePurchases(
    purchasesByType: Map<String, List<Purchase>>,
    repository: PurchaseFlowManager
) {
    val allPurchases = mutableListOf<Purchase>()
    val subsPurchases = mutableListOf<Purchase>()
    val inAppPurchases = mutableListOf<Purchase>()
    purchasesByType[BillingClient.ProductType.INAPP]?.let {
        allPurchases.addAll(it)
        inAppPurchases.addAll(it)
    }
    purchasesByType[BillingClient.ProductType.SUBS]?.let {
        allPurchases.addAll(it)
        subsPurchases.addAll(it)
    }

    // A null result counts as no orders, so every purchase is then treated as unmatched.
    val orders = LiteDB.db.userInfoDao().getOrdersByUser(AppServices.accountService.getUserId()).orEmpty()

    val matchedPurchases = mutableMapOf<BillingOrder, Purchase>()
    val unmatchedOrders = mutableListOf<BillingOrder>()
    // Matched purchases are removed from the per-type lists, so only purchases without an order
    // remain for the later loops.
    orders.forEach { order ->
        allPurchases.firstOrNull {
            it.orderId == order.purchaseId
        }?.let {
            subsPurchases.remove(it)
            inAppPurchases.remove(it)
            matchedPurchases[order] = it
        } ?: run {
            unmatchedOrders += order
        }
    }

    matchedPurchases.forEach { (order, purchase) ->
        val wrapper = PurchaseWrapper(purchase, order.orderType, true)
        // Status 0 goes through order processing, with retry for non-subscriptions. Any other
        // status skips that processing and calls purchase directly.
        if (order.orderStatus == 0) {
            if (order.orderType == BillingClient.ProductType.SUBS) {
                repository.processPurchase(order.orderId, wrapper, false)
            } else {
                repository.processPurchaseWithRetry(order.orderId, wrapper, false)
            }
        } else {
            repository.repository.purchase(wrapper, false)
        }
    }

    subsPurchases.forEach {
        repository.repository.purchase(PurchaseWrapper(it, BillingClient.ProductType.SUBS, true), false)
    }
    inAppPurchases.forEach {
        repository.repository.purchase(PurchaseWrapper(it, BillingClient.ProductType.INAPP, true), false)
    }
    // Orders stored locally with no matching purchase are removed
    val orderIds = unmatchedOrders.map { it.orderId }
    LiteDB.db.userInfoDao().deleteOrders(orderIds)
}
