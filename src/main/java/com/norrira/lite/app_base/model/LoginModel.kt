/*
 * Holds a login response: a first-login flag, an optional token set, optional extra data and a
 * list of users, each with a default used when its key is absent from the JSON.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
data class LoginModel(
    val isFirst: Boolean = false,
    val token: LoginToken? = null,
    val additionalData: AdditionalData? = null,
    val data: List<UserInfoModel> = emptyList()
) : BaseApiBean<LoginModel>() {

    /**
     * Both 1000 and 1059 count as success, and every other code counts as failure.
     */
    override fun isSuccess(): Boolean = code == 1000 || code == 1059

    @JsonClass(generateAdapter = true)
    data class AdditionalData(
        @Json(name = "userid") var userId: Long = 0,
        var activeToken: String = ""
    )

    @JsonClass(generateAdapter = true)
    data class LoginToken(
        var token: String = "",
        @Json(name = "token_room") var tokenRoom: String = "",
        @Json(name = "token_activity") var tokenActivity: String = "",
        @Json(name = "token_chat") var tokenChat: String = ""
    )
}
