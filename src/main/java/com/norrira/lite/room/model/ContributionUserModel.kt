/*
 * Holds one contributor's profile with defaults, so JSON lacking a key keeps an empty string or
 * zero; three properties use lowercase JSON names.
 */
package com.norrira.lite.room.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContributionUserModel {
    @Json(name = "imageurl")
    var imageUrl: String = ""

    var level: Int = 0

    var name: String = ""

    var number: Long = 0L

    var sex: Int = 0

    @Json(name = "userid")
    var userId = 0L

    var vip: Int = 0

    @Json(name = "viplevel")
    var vipLevel: Int = 0
}
