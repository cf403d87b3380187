/*
 * API response bean for pin-on-top cards, built on BaseApiBean and read and written by
 * PinOnTopModelJsonAdapter.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class PinOnTopModel : BaseApiBean<PinOnTopModel>() {
    var data: List<TopCard>? = null
    var isRoom = false
    var isTop: Long = 0

    @JsonClass(generateAdapter = true)
    class TopCard {
        var price: Long = 0
        /**
         * The JSON key uses a lowercase "id", which differs from the property name.
         */
        @Json(name = "bidderUserid")
        var bidderUserId: Long = 0
        var setTopId = ""
        /**
         * The JSON key "headurl" differs in case from the property name.
         */
        @Json(name = "headurl")
        var headUrl = ""
        var nickname = ""
        var idx = 0
        var expiryTime: Long = 0
        var biddingState = false
        var purchaseState = false
    }
}
