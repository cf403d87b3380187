package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass

/** 房间等级经验：data 每项按 type 对应一行 (1 上麦, 3 金币礼物, 4 钻石礼物) */
@JsonClass(generateAdapter = true)
class RoomExperienceModel {
    var barMax: Long = 0L
    var code: String = ""
    var data: MutableList<RoomLevelInfo> = mutableListOf()
    var message: String = ""
    var userMax: String = ""

    @JsonClass(generateAdapter = true)
    class RoomLevelInfo {
        var experience: Long = 0L
        var maxExperience: Long = 0L
        var single: Long = 0L
        var sumExperience: Long = 0L
        var type: Int = 0
    }
}
