/*
 * Immutable order id and token, mapped to the JSON keys orderid and aToken, both defaulting to
 * empty strings.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubscriptionOrderModel(
    @Json(name = "orderid")
    val orderId: String = "",
    @Json(name = "aToken")
    val token: String = ""
)
