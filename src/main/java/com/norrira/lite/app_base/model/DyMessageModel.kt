/*
 * Nearly every field is kept as text, even coin, level and sex. Only headframeId (Long) and
 * viplevel (Int) are numbers, and headframeUrl alone may be null.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

/**
 * Written from DyMessageModelJsonAdapter and SystemMessageAdapter: the data of a system message.
 * Keys absent from the JSON keep these defaults.
 */
@JsonClass(generateAdapter = true)
class DyMessageModel {
    var ExpirationTime = ""
    var coin = ""
    var dyid = ""
    var dyurl = ""
    var headframeId = 0L
    var headframeUrl: String? = null
    var headurl = ""
    var ispraise = ""
    var language = ""
    var level = ""
    var medalid = ""
    var nickname = ""
    var sex = ""
    var type = ""
    var upcrystal = ""
    var viplevel = 0
}
