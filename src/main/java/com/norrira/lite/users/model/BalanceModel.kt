/*
 * Holds a single Long balance that Moshi reads from and writes to JSON.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BalanceModel {
    var balance:Long=0
}
