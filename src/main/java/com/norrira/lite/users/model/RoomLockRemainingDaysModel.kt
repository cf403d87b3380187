/*
 * Holds dayNum, read from the JSON key daynum, plus state and time.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RoomLockRemainingDaysModel {
  @Json(name="daynum")
  var dayNum = 0
  var state = 0
  var time = ""
}
