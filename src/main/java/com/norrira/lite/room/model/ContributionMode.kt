/*
 * Moshi-mapped API bean: uptTime comes from the JSON name upttime, every field has a default when
 * missing, and data is a nullable list that may hold null entries.
 */
package com.norrira.lite.room.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
data class ContributionMode(
    @Json(name = "upttime")
    val uptTime: String = "",
    @Json(name = "own")
    val own: Long = 0,
    @Json(name = "sumamount")
    val sumamount: Long = 0,
    val data: MutableList<ContributionUserModel?>? = null,
) : BaseApiBean<ContributionMode>()
