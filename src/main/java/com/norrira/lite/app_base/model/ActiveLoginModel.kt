/*
 * Holds a login response with a first-login flag, a token and user info, all defaulted.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
data class ActiveLoginModel(
    val isFirst: Boolean = false, val token: LoginModel.LoginToken? = null, val data: UserInfoModel? = null
) : BaseApiBean<ActiveLoginModel>() {
    /**
     * Both 1000 and 1059 count as success; any other code fails.
     */
    override fun isSuccess(): Boolean {
        return code.let { it == 1000 || it == 1059 }
    }
}
