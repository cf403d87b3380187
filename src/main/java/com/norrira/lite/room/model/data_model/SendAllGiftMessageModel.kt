/*
 * Holds three required integer counts for a gift message, all read from JSON.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendAllGiftMessageModel(
    val totalnumber: Int,
    val giftid: Int,
    val number: Int
)
