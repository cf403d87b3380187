/*
 * Describes an API response with an integer bartype, a coin string and an optional list of upgrade
 * entries, each holding id, maxline, maxnum and a mutable isCheck flag.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class UpgradeRoomModel(
  var bartype: Int = 0,
  var mycoin: String = "",
  val data: List<UpgradeData>? = null,
) : BaseApiBean<UpgradeRoomModel>() {
  @JsonClass(generateAdapter = true)
  data class UpgradeData(
    val id: String = "",
    val maxline: String = "",

    val maxnum: Int = 0,
    var isCheck:Boolean=false,
  )
}
