/*
 * Holds a gift's recipient, id and count; count defaults to one.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LastSendGiftMessageModel(
        var to: RoomUserModel? = null,
        var giftid: Int,
        var number: Int = 1
){
}
