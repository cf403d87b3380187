/*
 * Holds an update-check result; each property starts at an empty string, zero or false, which
 * absent JSON keys leave unchanged.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CheckForUpdateModel {
    var apkName = "" // 新版路径名字

    var appUrl = "" // 新版本url地址

    var build = 0 // 新版本versionCode

    var content = "" // 新版本内容

    var isForce = false // 是否强制升级

    var isUpdate = false // 是否有新版本

    var version = "" // 新版本versionName
}
