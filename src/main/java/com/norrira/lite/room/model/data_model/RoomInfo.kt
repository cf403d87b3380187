/*
 * Mutable room record; every property has a default, which lets JSON decoding fill in any key the
 * input lacks.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomInfo(
    var background: String = "",
    var dues: Int = 0,
    var id: Long = 0,
    var idx: Long = 0,
    var image: String = "",
    var ip: String = "",
    var level: Int = 0,
    var name: String = "",
    var region: Int = 0,
    var type: Int = 0
)
