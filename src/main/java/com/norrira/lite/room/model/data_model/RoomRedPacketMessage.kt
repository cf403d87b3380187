/*
 * Room message subtype carrying a Long id that defaults to 0.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RoomRedPacketMessage(
    val id: Long = 0,

    ) : RoomMessage() {

}
