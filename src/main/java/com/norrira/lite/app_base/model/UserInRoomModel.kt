/*
 * Holds the in-room status reply: an isinbar flag plus optional bar details, namely the id, name
 * and room server address.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
data class UserInRoomModel(
    var isinbar: Boolean = false,
    val data: RoomBean? = null
) : BaseApiBean<UserInRoomModel>() {
    @JsonClass(generateAdapter = true)
    class RoomBean {
        var barid = 0L
        var roomserverip = ""
        var barname = ""
    }
}
