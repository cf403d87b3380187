package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

/**
 * Written from AppKeyModelJsonAdapter: the decrypted SDK keys of the app config; every key is
 * required.
 */
@JsonClass(generateAdapter = true)
class AppKeyModel(
    val facebook: KeyInfo,
    val zego: KeyInfo,
    val agora: KeyInfo,
    val umeng: KeyInfo,
    val appsFlyer: KeyInfo,
    val smsKey: KeyInfo,
    val androidSmKey: KeyInfo
)
