/*
 * Describes a response holding a nullable list of subscription entries on top of BaseApiBean, each
 * entry keeping its values as nullable strings.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class SubscriptionInfoModel : BaseApiBean<SubscriptionInfoModel>() {
    var data: List<SubscriptionInfo>? = null

    @JsonClass(generateAdapter = true)
    class SubscriptionInfo {
        /**
         * The JSON key is lower-case shopid, which the property name alone would not match.
         */
        @Json(name = "shopid")
        var shopId: String?=""
        var sku: String? = ""
        var amount: String? = ""
        var returnMoney: String? = ""//退还的钱

        /**
         * 自己加的
         */
        @Transient
        var googlePayGoods: GooglePayFlowModel? = null
    }
}
