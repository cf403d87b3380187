package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

/**
 * Written from RandomRoomModelJsonAdapter and its callers: the room the task "go to a room" opens.
 * Absent keys keep "".
 */
@JsonClass(generateAdapter = true)
class RandomRoomModel(
    val barId: String = "",
    val barIdx: String = "",
    val roomServerIP: String = "",
    val barName: String = "",
    val barLevel: String = ""
)
