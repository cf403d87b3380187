/*
 * Holds one activity notice as Moshi reads it from JSON; every field stays null or zero until the
 * adapter sets it.
 */
package com.norrira.lite.chat.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActivitiesNoticesModel {
    var activityurl // 活动地址
            : String? = null

    var description: String? = null
    var id: String? = null
    var imageurl // 活动图
            : String? = null
    var isshare = 0
    var releasetime: String? = null
    var releasetimep = 0L
    var title: String? = null
}
