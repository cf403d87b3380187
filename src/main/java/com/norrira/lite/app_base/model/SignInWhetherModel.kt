/*
 * Sign-in status response whose optional data holds two integers, state and timelong, each
 * defaulting to 0 when missing.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
data class SignInWhetherModel(
    val data: ResultModel? = null
) : BaseApiBean<SignInWhetherModel>() {

    @JsonClass(generateAdapter = true)
    data class ResultModel (
        var state: Int = 0,
        var timelong: Int = 0
    )
}
