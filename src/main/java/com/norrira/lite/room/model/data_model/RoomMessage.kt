/*
 * Base message holding a code, sender, text, time and type; all five have defaults, so it can be
 * built without arguments.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class RoomMessage(var code: Int = 0,
                       var from: RoomUserModel = RoomUserModel(),
                       var message: String = "",
                       var time: Int = 0,
                       var type: Int = 0)
