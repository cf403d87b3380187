/*
 * Holds three string fields, each starting as empty, and extends BaseApiBean with itself as the
 * type argument.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class RoomServerIpModel : BaseApiBean<RoomServerIpModel>() {

    var roomid = ""

    var idx = ""

    var roomserverip = ""

}
