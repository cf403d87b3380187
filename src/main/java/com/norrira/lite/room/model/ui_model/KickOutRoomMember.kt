/*
 * Pairs a user id with an int follow type, both defaulting to zero.
 */
package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KickOutRoomMember(var userid: Long = 0, var followtype: Int = 0)
