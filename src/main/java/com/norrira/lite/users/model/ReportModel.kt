/*
 * Report response whose optional data holds a string id, with code and message inherited from
 * BaseApiBean.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
data class ReportModel(
        var data: DataBean? = null
):BaseApiBean<ReportModel>() {
    @JsonClass(generateAdapter = true)
    data class DataBean( val id:String)
}
