/*
 * Holds one response page of follower records for Moshi to decode, with @Json mapping lower-case
 * wire keys such as "userid" onto camel-case properties. The code and message fields that the
 * adapter also fills are not declared here, so they must come from BaseApiBean.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class FollowerModel : BaseApiBean<FollowerModel>() {
    /**
     * Stays null when the response has no "data" key, and the adapter also stores null when the
     * key holds JSON null.
     */
    var data: List<Follower>? = null
    var count: String = ""
    var datesort: String = ""
    var index: Int = 0

    @JsonClass(generateAdapter = true)
    class Follower {
        @Json(name = "isfollow")
        var isFollow: Int = 0
        /**
         * This is the only nullable Follower field, so JSON null is accepted here while the other
         * fields reject it.
         */
        var nickname: String? = ""
        var role: Int = 0
        var sex: String = ""
        @Json(name = "userid")
        var userId: String = ""
        @Json(name = "userlevel")
        var userLevel: String = ""
        var vip: Int = 0
        @Json(name = "viplevel")
        var vipLevel: Int = 0
        @Json(name = "headurl")
        var headUrl: String = ""
    }
}
