/*
 * Login-method settings with an optional faceBook entry holding a login flag and an optional phone
 * entry holding login and sign flags; Moshi generates adapters for all three classes.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)

data class LoginMethodConfigModel(
    var faceBook: LoginMethod2? = null,
    var phone: LoginMethod? = null
) : BaseApiBean<LoginMethodConfigModel>() {
    @JsonClass(generateAdapter = true)
    data class LoginMethod(
        val isShowLogin: Boolean,
        val isShowSign: Boolean
    )
    @JsonClass(generateAdapter = true)
    data class LoginMethod2(
        val isShowLogin: Boolean,
    )
}
