/*
 * Holds a voice duration and URL, mapped to the JSON keys timelong and voiceurl.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChatVoiceUrlModel {
    @Json(name = "timelong")
    var duration = 0L // 语音时长

    @Json(name = "voiceurl")
    var url = "" // 当前语音url
}
