/*
 * Adds a number and a coin amount, keyed "fromcoin" in JSON, to RoomMessage.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RoomLuckyNumberMessage(val number: Int = 0, @Json(name = "fromcoin") val fromCoin: Long = 0) : RoomMessage()
