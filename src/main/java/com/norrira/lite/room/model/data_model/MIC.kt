package com.norrira.lite.room.model.data_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 麦位：micorder 与 order 从 1 开始计数 */
@JsonClass(generateAdapter = true)
class MIC {
    var isMuteSound: Boolean = false
    @Json(name = "state") var micState: Int = 0
    var micorder: Int = 0
    var order: Int = 0
    var reason: Int = 0
    var user: RoomUserModel? = null
    var userid: Long = 0L
    var voicecard: Int = 0

    override fun toString(): String {
        return "MIC(isMuteSound=$isMuteSound, micState=$micState, micorder=$micorder, order=$order, reason=$reason, user=$user, userid=$userid, voicecard=$voicecard)"
    }
}
