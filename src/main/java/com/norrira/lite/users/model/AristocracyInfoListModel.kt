/*
 * Moshi model holding counts read from the keys sumcount and vipcount, both zero by default, and a
 * nullable list of entries.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AristocracyInfoListModel {

    /** 特权总数   */
    @Json(name = "sumcount")
    var sumCount: Int = 0

    @Json(name = "vipcount")
    var vipCount: Int = 0

    /** 贵族信息列表   */
    var data: MutableList<AristocracyInfoModel>? = null

    override fun toString(): String {
        return "VipPrivilegeModel(sumCount=$sumCount, vipCount=$vipCount, data=$data)"
    }
}
