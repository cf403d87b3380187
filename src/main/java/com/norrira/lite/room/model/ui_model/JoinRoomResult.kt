/*
 * Moshi-readable holder of three numeric fields, each defaulting to zero.
 */
package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoinRoomResult(
    var dues:Int = 0,
    var leftcoin:Long = 0,
    var invitefalg:Int = 0
)
