/*
 * Holds one recharge item's price, coin and display values; the two @Transient fields are
 * JVM-transient, so reflective serializers skip them.
 */
package com.norrira.lite.users.model

class RechargeCoinItemModel {
    var amount = 0.0
    var coin = 0
    var diamonds = 0

    @Transient
    var googlePayGoods: GooglePayFlowModel? = null
    var iconRid = 0
    var isCheck = 0
    var totalValue = 0L

    var sku = ""
    var unit = ""

    @Transient
    var priceStr = ""

}
