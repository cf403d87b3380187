/*
 * Response model holding a list of RedPacketRecordModel entries, an Int type and optional string
 * fields, read from JSON by Moshi. Every parameter has a default, so any subset of keys can be
 * parsed.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class RedPacketRecordListModel(
    var data :List<RedPacketRecordModel>? = null,
    var type : Int =  0,
    @Json(name = "nickname")
    var nickName :String? = null,

    @Json(name = "headurl")
    var headUrl  :String? = null,

    @Json(name = "myamount")
    var mYamount :String? = null,
    var num :String? = null,

    @Json(name = "getnum")
    var getNum  :String? = null,
    var amount :String? = null,
    var balance :String? = null,
    var state :String? = null,

):BaseApiBean<RedPacketRecordListModel>()
