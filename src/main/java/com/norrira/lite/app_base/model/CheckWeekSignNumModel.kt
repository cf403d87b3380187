/*
 * Declares a response model extending BaseApiBean, with optional data holding a nested ResultModel
 * whose num defaults to zero.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
data class CheckWeekSignNumModel(
    val data: ResultModel? = null,
) : BaseApiBean<CheckWeekSignNumModel>() {
    @JsonClass(generateAdapter = true)
    data class ResultModel(
        var num: Int = 0
    )
}
