/*
 * The data class compares and copies by data alone. The nested result is mutable and holds the
 * coin and crystal balances and changes as Long values, with ispopup as text.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

/**
 * Written from SignInModelJsonAdapter and SignInModel_SignResultModelJsonAdapter: the daily sign-in
 * reply. Keys absent from the JSON keep these defaults.
 */
@JsonClass(generateAdapter = true)
data class SignInModel(
    val data: SignResultModel? = null
) : BaseApiBean<SignInModel>() {

    @JsonClass(generateAdapter = true)
    class SignResultModel {
        var balance: Long = 0
        var changeCrystal: Long = 0
        var changecoin: Long = 0
        var crystalBalance: Long = 0
        var ispopup: String = ""
    }
}
