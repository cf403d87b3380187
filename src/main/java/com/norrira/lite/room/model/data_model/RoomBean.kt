/*
 * Describes a room as a Java-serializable record that Moshi reads and writes through its own
 * adapter, with four properties mapped to JSON keys whose names differ from the Kotlin names.
 * Every property has a default, so a room can be built from a JSON object that lacks any of its
 * keys.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RoomBean(
    var background: String? = null,
    var dues: Int = 0,
    var id: Long = 0L,
    var idx: Long = 0L,
    var image: String? = null,
    var ip: String? = null,
    var level: Int = 0,
    var name: String? = null,
    var type: Int = 0,
    var region: Int = 0,
    var notice: String? = null,
    var mictype: Int = 0,
    @Json(name = "vediotype") var audioType: Int = 0,
    @Json(name = "lucknummode") var luckyNumberRange: Int = 0,
    @Json(name = "lucknumcost") var luckyNumberCost: Int = 0,
    @Json(name = "lucknumset") var luckyNumberSettable: Int = 0
) : Serializable {
    companion object {
        /**
         * Pins the stream version that Java serialization checks when reading a stored RoomBean
         * back.
         */
        const val serialVersionUID = 1L
    }
}
