/*
 * Wraps an untyped data payload, null by default, with the base response fields.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
data class FollowRoomBean(
  val data: Any? = null,
) : BaseApiBean<FollowRoomBean>()
