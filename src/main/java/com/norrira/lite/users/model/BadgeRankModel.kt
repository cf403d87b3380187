/*
 * A Moshi model whose @Json annotations map the lowercase keys imageurl, sumstars and userid onto
 * camel-case properties; the defaults cover absent keys.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BadgeRankModel {
    var num: Int = 0
    @Json(name = "imageurl")
    var imageUrl: String = ""
    var nickname: String = ""
    var sex: String = ""
    @Json(name = "sumstars")
    var sumStars: String = ""
    @Json(name = "userid")
    var userId: String = ""
}
