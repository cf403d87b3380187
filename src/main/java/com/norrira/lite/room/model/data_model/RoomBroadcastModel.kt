/*
 * Holds a response code and an optional BroadcastData, read and written by Moshi.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RoomBroadcastModel {
    var code: Int = 0
    var data: BroadcastData? = null
}
