package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonClass

/**
 * 类描述；
 * 是否允许用户自由上麦;
 * 0:不允许， 默认
 * 1：允许
 */
@JsonClass(generateAdapter = true)
data class FreeTakeMic(val allow:Int = 0)
