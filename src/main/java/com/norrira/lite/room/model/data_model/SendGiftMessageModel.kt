/*
 * Holds the three required JSON fields to, giftid and number, none of which has a default.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendGiftMessageModel (
    val to: Long,

    val giftid: Int,

    val number: Int
)
