/*
 * Holds a recharge amount and balance as nullable strings, with a Moshi-generated adapter.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RechargeCoinModel {
    var amount: String? = null
    var balance: String? = null
}
