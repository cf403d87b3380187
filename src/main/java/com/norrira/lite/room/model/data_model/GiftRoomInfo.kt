/*
 * Plain mutable model whose fields default to zero or an empty string; the annotation asks Moshi
 * for a generated adapter.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GiftRoomInfo {

    var dues: Long = 0L
    var level: Int = 0
    var id: Long = 0L
    var idx: Long = 0L
    var background: String = ""
    var type: Int = 0
    var image: String = ""
    var ip: String = ""
    var region: Int = 0
    var name: String = ""
}
