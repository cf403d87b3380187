/*
 * Mutable recharge response holder: code, message and two nullable lists that Moshi fills field by
 * field.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RechargeModel{
    var code=0
    var data:List<RechargeCoinItemModel>? = null
    var data1:List<RechargeCoinWeedOutModel>? = null
    var message=""
}
