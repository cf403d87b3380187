/*
 * Models one rank response: string fields about the current user and room, plus a list of
 * RankModel entries. Code and message are inherited from BaseApiBean. RankModel is a mutable entry
 * that can nest further RankModel entries through its own data list.
 */
package com.norrira.lite.main.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
data class TopRankModel(
    var pernumber: String? = null, //	sum10001	string	当前用户升级离下一等级差值
    var str: String? = null, // level等级榜    sum10001	string	当前用户等级
    var type: String? = null, // 排行榜类型    Charm	string		魅力榜
    var imageurl: String? = null, //   女魅力上升箭头302  	string	赠礼：null
//    比榜：胜利(win.png)
    var perheadframeurl: String? = null, //sum10001	string	当前用户头像框
    var roomid: String? = null,
    var barname: String? = null,
    var roomserverip: String? = null,
    var data: List<RankModel>? = null,
) : BaseApiBean<TopRankModel>() {
    @JsonClass(generateAdapter = true)
    class RankModel {
        var barlevel: String? = null
        /**
         * The list holds its own type, so entries can nest to any depth; it is null when the key
         * is absent.
         */
        var data: List<RankModel>? = null
        var headframeurl: String? = null
        var id: String? = null
        var imageurl: String? = null
        var level: String? = null
        var name: String? = null
        /**
         * The only non-null property; it stays 0 when the JSON omits it.
         */
        var num: Int = 0
        var number: String? = null
        var roomserverip: String? = null
        var sex: String? = null
        var type: String? = null
        var vip: String? = null
        var viplevel: String? = null
    }
}
