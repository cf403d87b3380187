/*
 * One page of room members with paging counters, read and written by RoomMemberListJsonAdapter.
 */
package com.norrira.lite.room.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

/**
 * Each property has a default, so missing keys are allowed; pageindex, pagecount and maxcount map
 * to renamed properties.
 */
@JsonClass(generateAdapter = true)
data class RoomMemberList(@Json(name = "pageindex") val pageIndex: Int = 0,
                          @Json(name = "pagecount") val count: Int = 0,
                          @Json(name = "maxcount") val maxCount: Int = 0,
                          val data: List<RoomMemberModel>? = null) : BaseApiBean<RoomMemberList>()
