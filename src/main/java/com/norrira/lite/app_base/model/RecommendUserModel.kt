/*
 * Mutable record of five nullable strings and three integers starting at zero, with a
 * Moshi-generated JSON adapter.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecommendUserModel {
    var imageurl: String? = null
    var nickname: String? = null
    var role: Int = 0
    var sex: String? = null
    var userid: String? = null
    var userlevel: String? = null
    var vip: Int = 0
    var viplevel: Int = 0
}
