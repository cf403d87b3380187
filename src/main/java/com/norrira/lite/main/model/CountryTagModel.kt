/*
 * Country list with a display count, extending BaseApiBean, whose code and message are read from
 * the same JSON object.
 */
package com.norrira.lite.main.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
data class CountryTagModel(
    val showCount: Int=0,
    val data:List<CountryModel>?=null
):BaseApiBean<CountryTagModel>()
