/*
 * Shapes one visitor-list response for Moshi: count and datesort are strings, data is an optional
 * list of Visitor records, and the code and message that VisitorsModelJsonAdapter sets come from
 * BaseApiBean. Visitor maps several lowercase JSON keys to camelCase properties through @Json.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class VisitorsModel: BaseApiBean<VisitorsModel>() {
    var count: String = ""
    var data: List<Visitor>? = null
    var datesort: String = ""

    @JsonClass(generateAdapter = true)
    class Visitor {
        var role: Int = 0
        @Json(name = "vtime")
        var vTime: Long = 0
        var vip: Int = 0

        @Json(name = "viplevel")
        var vipLevel: Int = 0
        var vid: String = ""

        @Json(name = "userid")
        var userId: String = ""

        @Json(name = "headurl")
        var headUrl: String = ""
        var sex: String = ""
        var nickname: String? = ""

        /**
         * The JSON key is spelled vistorHistory, and the adapter's options must use the same
         * spelling or the value is skipped.
         */
        @Json(name = "vistorHistory")
        var visitorHistory: String = ""

        @Json(name = "visittime")
        var visitTime: String? = ""
        var birthday: String = ""

        @Json(name = "isnew")
        var isNew: String = ""
    }
}
