/*
 * Mutable record of log time, room, user and voice entries, read and written by
 * RoomVoiceModuleJsonAdapter.
 */
package com.norrira.lite.room.log

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RoomVoiceModule {
    var logTime: Long = 0L
    var roomId: Long = 0L
    var timeVoice: MutableList<String>? = null
    var userId: String = ""
}
