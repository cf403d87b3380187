package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonClass
import com.norrira.lite.room.model.data_model.RoomUserModel

/**
 * 类描述： 房间被邀请上麦的模型
 */
@JsonClass(generateAdapter = true)
data class InvitedTakeMicModel(
    var from:RoomUserModel? = null,
    var micorder:Int = 0
)
