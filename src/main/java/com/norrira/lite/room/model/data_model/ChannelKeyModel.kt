/*
 * Adds to RoomCommonModel an Int code that defaults to -1 and a channel key read from the JSON
 * name channelkey.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChannelKeyModel : RoomCommonModel() {
    var code : Int = -1
    @Json(name = "channelkey")
    var channelKey : String = ""
}
