/*
 * Moshi sets these mutable properties by key. time is a Long, version is an Int, and the rest are
 * text or switches.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

/**
 * Written from AppConfigModelJsonAdapter and AppConfigApplier: the app config reply's data. Keys
 * absent from the JSON keep these defaults.
 */
@JsonClass(generateAdapter = true)
class AppConfigModel {
    var bf = ""
    var isOpenShumei = false
    var shuMeiUrl = ""
    var str = ""
    var time = 0L
    var upt = false
    var version = 0
}
