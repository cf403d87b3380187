/*
 * Moshi-serialized payload carrying one optional user id, null by default.
 */
package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdminDemotionModel(
    var userid:String? = null
)
