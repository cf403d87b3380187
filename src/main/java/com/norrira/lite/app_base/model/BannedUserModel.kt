package com.norrira.lite.app_base.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Written from BannedUserModelJsonAdapter and ServerErrorHandler: the data of a "user banned"
 * error reply, in the YlApiBean envelope.
 */
@JsonClass(generateAdapter = true)
class BannedUserModel(
    val dyid: Int = 0,
    @Json(name = "DeblockingTime")
    val deblockingTime: String = "",
    val blockingMsg: String = ""
) : YlApiBean<BannedUserModel>()
