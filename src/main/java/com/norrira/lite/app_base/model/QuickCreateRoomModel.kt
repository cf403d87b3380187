/*
 * Holds a parsed response whose optional data object carries five string fields, each of which
 * becomes an empty string when the JSON omits it.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
data class QuickCreateRoomModel(val data: CreateRoomModel? = null) : BaseApiBean<QuickCreateRoomModel>() {
    @JsonClass(generateAdapter = true)
    data class CreateRoomModel(
        val roomid: String = "",
        val roomserverip: String = "",
        val balance: String = "",
        val name: String = "",
        val level: String = "",
    )
}
