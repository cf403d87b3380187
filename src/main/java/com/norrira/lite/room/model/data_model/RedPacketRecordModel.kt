/*
 * Holds one red packet record as nullable strings plus a numeric timestamp, with JSON keys mapped
 * through Moshi annotations and a generated adapter.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RedPacketRecordModel {
    var amount: String? = null
    @Json(name = "bestluck")
    var bestLuck: String? = null
    @Json(name = "headurl")
    var headUrl: String? = null
    @Json(name = "nickname")
    var nickName: String? = null
    @Json(name = "stime")
    var sTime: String? = null
    @Json(name = "stimetamp")
    var sTimeTamp: Long = 0
}
