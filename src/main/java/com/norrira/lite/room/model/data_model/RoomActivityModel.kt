package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass

/** 房间活动：dataTop 与 dataRight 各取第一项显示 */
@JsonClass(generateAdapter = true)
class RoomActivityModel {
    var code: String = ""
    var dataRight: List<RoomActivityInfo>? = null
    var dataTop: List<RoomActivityInfo>? = null
    var message: String = ""

    @JsonClass(generateAdapter = true)
    class RoomActivityInfo {
        var activityurl: String = ""
        var description: String = ""
        var id: String = ""
        var imageurl: String = ""
        var isshare: Int = 0
        var releasetime: String = ""
        var title: String = ""
    }
}
