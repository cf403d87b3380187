/*
 * Passes the order id to the DAO's order-status update.
 */
package app.billing

import com.norrira.lite.app_base.storage.db.LiteDB

suspend fun deleteBillingOrder(orderId: String) {
    LiteDB.db.userInfoDao().updateOrderStatus(orderId)
}
