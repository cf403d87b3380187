/*
 * Response bean whose optional data names a bar by id, index and name plus its room server IP, all
 * defaulting to empty strings.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class TaskToRoomModel: BaseApiBean<TaskToRoomModel>() {
	
    var data: Data? = null

    class Data {
        var barId: String = ""
        var barIdx: String = ""
        var roomServerIP: String = ""
        var barName: String = ""
    }
}
