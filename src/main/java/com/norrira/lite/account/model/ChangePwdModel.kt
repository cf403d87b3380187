/*
 * API bean that holds a nullable login token and a non-null data string alongside the fields of
 * BaseApiBean.
 */
package com.norrira.lite.account.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean
import com.norrira.lite.app_base.model.LoginModel

@JsonClass(generateAdapter = true)
class ChangePwdModel : BaseApiBean<ChangePwdModel>() {
    var token: LoginModel.LoginToken? = null
    var data: String = ""
}
