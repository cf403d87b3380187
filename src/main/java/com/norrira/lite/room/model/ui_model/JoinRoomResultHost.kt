/*
 * Carries dues, leftcoin, nickname and user id, each with a default, for Moshi's generated
 * adapter.
 */
package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoinRoomResultHost(
    var dues: Int = 0,
    var leftcoin: Long= 0,
    var nickname: String? = null,
    var userid: Long= 0
)
