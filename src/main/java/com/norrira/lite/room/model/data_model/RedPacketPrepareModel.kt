/*
 * Plain holder for a Long balance and four optional strings, mapped to JSON by Moshi, with headUrl
 * read from the "headurl" key.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedPacketPrepareModel(
    var balance :Long = 0L,
    var redid:String? = null,
    var nickname : String? = null,
    var remark : String? = null,

    @Json(name = "headurl")
    var headUrl:String? = null,
)
