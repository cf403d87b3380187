/*
 * Holds an optional list of UserInfoModel under "data". A generated Moshi adapter maps it to and
 * from JSON.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
data class UsersModel(
    val data: MutableList<UserInfoModel>? = null
) : BaseApiBean<UsersModel>()
