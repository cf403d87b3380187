/*
 * Holds one red packet history entry. Moshi generates its adapter, which maps the stime, sendtime
 * and getnum keys onto camel-case properties.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedPacketHistoryData(
    var nickname: String? = null,
    @Json(name = "stime")
    var sTime: String? = null,
    @Json(name = "sendtime")
    var sendTime: Long = 0L,
    var type: String? = null,
    var amount: String? = null,
    @Json(name = "getnum")
    var getNum: String? = null,
)
