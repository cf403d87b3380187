package com.norrira.lite.room.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 房间标签id/name
 */
@JsonClass(generateAdapter = true)
class RoomTag(@Json(name = "id")var tagId: Int ?= 0, @Json(name = "labelname") var tagName : String?= "") {
}
