/*
 * Holds one lucky-gift prize entry (level, times, multiple, reward), read from short JSON keys by
 * Moshi, with every field defaulting to 0.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LuckyGiftPrizeModel(
    @Json(name = "llevel")
    var level: Int = 0,
    @Json(name = "lnumtime")
    var times: Int = 0,
    @Json(name = "lmultiple")
    var multiple: Int = 0,
    @Json(name = "lreward")
    var reward: Int = 0,
) : RoomCommonModel()
