/*
 * Holds a result code and a balance, both zero unless the JSON supplies them.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BroadcastNumModel {
    var code: Int = 0
    var balance: Int = 0
}
