/*
 * A Room row for one purchase, stored under snake_case columns; orderType and orderStatus map to
 * the columns type and status.
 */
package com.norrira.lite.app_base.storage.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Written from the BillingOrder table in LiteDB_Impl and the callers in app.billing.
 */
@Entity
class BillingOrder {
    /**
     * Left at 0, the id is assigned by Room as the next row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int = 0

    @ColumnInfo(name = "user_id")
    var userId: String = ""

    @ColumnInfo(name = "order_id")
    var orderId: String = ""

    @ColumnInfo(name = "purchase_id")
    var purchaseId: String = ""

    @ColumnInfo(name = "type")
    var orderType: String = ""

    @ColumnInfo(name = "status")
    var orderStatus: Int = 0

    @ColumnInfo(name = "sku")
    var sku: String = ""

    @ColumnInfo(name = "purchase_token")
    var purchaseToken: String = ""
}
