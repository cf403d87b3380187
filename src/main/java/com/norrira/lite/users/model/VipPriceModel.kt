/*
 * Holds a VIP price response: an optional list of priced items and a pay type, on top of what
 * BaseApiBean carries. The @Json names map lowercase JSON keys onto camel-case properties.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class VipPriceModel : BaseApiBean<VipPriceModel>() {

    var data: List<Data>? = null
    var paytype: String = ""

    @JsonClass(generateAdapter = true)
    class Data {
        var price = 0

        @Json(name = "promotionprice")
        var promotionPrice = 0


        var renew = 0

        @Json(name = "shopid")
        var shopId: String = ""

        @Json(name = "waresname")
        var waresName: String = ""

        @Json(name = "picurl")
        var picUrl: String = ""

    }
}
