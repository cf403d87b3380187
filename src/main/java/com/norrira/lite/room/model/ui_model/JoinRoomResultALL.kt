/*
 * Carries a nickname and user id for Moshi's generated JSON adapter.
 */
package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoinRoomResultALL(
    var nickname: String? = null,
    var userid: Long = 0
)
