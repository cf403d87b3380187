/*
 * Mutable gift record whose properties start at zero or empty; @Json renames several keys to
 * lowercase, while propType, region, state, name and price keep their own names.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SimpleGift {
  @Json(name = "giftid")
  var giftId = 0
  var propType = 0
  var region = 0
  var state = 0
  var name: String = ""
  @Json(name = "propnum")
  var propNum: String = ""
  @Json(name = "propimage")
  var propImage: String = ""
  @Json(name = "imageurl")
  var imageUrl: String = ""
  var price: String = ""
}
