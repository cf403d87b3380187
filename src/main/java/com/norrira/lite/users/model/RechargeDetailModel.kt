/*
 * Holds one recharge record; @Json maps the lowercase keys "tradedate" and "tradetimesp" onto
 * camel-case properties.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RechargeDetailModel {
    var amount = 0

    @Json(name = "tradedate")
    var tradeDate = ""

    @Json(name = "tradetimesp")
    var tradeTimeSp = 0L
    var type = 0
}
