/*
 * Moshi-serialized payload with a user id and name, both defaulting to empty strings.
 */
package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdminUpgradeModel(
    var userid:String = "",
    var username:String = ""
)
