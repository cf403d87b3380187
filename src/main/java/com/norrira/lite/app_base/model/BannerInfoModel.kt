/*
 * Holds one banner entry's fields for JSON mapping by Moshi; each field's default is used when its
 * key is missing.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerInfoModel(
  val jumptype: Int = 0,
  val type: Int = 0,
  val imageurl: String = "",
  val url: String? = "",
  val title: String = "",
  val id: String = "",
  val barid: String = "",
  val roomserverip: String = "",
  val extype: Int = 0,
  val isshare: Int = 0
)
