/*
 * One room member as read from JSON by a generated Moshi adapter. Every property has a default, so
 * missing keys are allowed: sex defaults to 2, the others to zero or empty. Only positionid can
 * change after parsing.
 */
package com.norrira.lite.room.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RoomMemberModel(val headurl: String = "",

                      val lasttime: Int = 0,

                      val nickname: String = "",

                      var positionid: Int = 0,

                      val role: Int = 0,

                      val sex: Int = 2,

                      val userid: Long = 0,

                      val userlevel: Int = 0,

                      val vip: Int = 0,

                      val viplevel: Int = 0)
