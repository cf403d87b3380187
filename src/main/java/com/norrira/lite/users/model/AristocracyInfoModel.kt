package com.norrira.lite.users.model

import com.squareup.moshi.Json

/**
 * 贵族的特权
 */
class AristocracyInfoModel {

    /** 标识    */
    var identId: Int = 0

    /** 贵族的特权id    */
    @Json(name = "privilegeid")
    var privilegeId: Long = 0

    /** 特权的商品id    */
    var shopId: Long = 0

    /** 购买状态    */
    var state: Int = 0

    /** 特权名称    */
    var privilegeName: String = ""

    /** 特权描述    */
    var privilegeRemark: String = ""

    /** 特权icon    */
    var imgUrl: String = ""

}
