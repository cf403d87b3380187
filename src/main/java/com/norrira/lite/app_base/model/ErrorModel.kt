/*
 * Holds an error code and the same message in eight languages, each read from its own JSON key.
 * getMessage returns the message for the current app language. scope is @Transient, so it never
 * comes from JSON and stays 0.
 */
package com.norrira.lite.app_base.model

import util.LocaleUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 错误实体类
 */
@JsonClass(generateAdapter = true)
data class ErrorModel(
    @Json(name = "Code")
    val code: String = "code",

    @Json(name = "MessgeEn")
    val msgEn: String = "",
    @Json(name = "MessgeME")
    val msgAr: String = "",
    @Json(name = "MessgeTr")
    val msgTr: String = "",
    @Json(name = "MessgeIn")
    val msgIn: String = "",
    @Json(name = "MessgePT")
    val msgPt: String = "",
    @Json(name = "MessgeES")
    val msgEs: String = "",
    @Json(name = "MessgeHi")
    val msgHi: String = "",
    @Json(name = "MessgeUr")
    val msgUr: String = "",

    @Transient
    val scope: Int = 0
){
  fun getMessage(): String {
    // Index 4, like any index not listed, falls back to msgEn. For example, index 5 returns msgPt.
    // An empty localized message is returned as is, with no fallback to English.
    return when (LocaleUtils.currentLanguageIndex()) {
      0 -> msgEn
      1 -> msgAr
      2 -> msgTr
      3 -> msgIn
      5 -> msgPt
      6 -> msgEs
      7 -> msgHi
      8 -> msgUr
      else -> msgEn
    }
  }
}
