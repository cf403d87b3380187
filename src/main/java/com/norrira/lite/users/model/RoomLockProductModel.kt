/*
 * Mutable room-lock product entry whose Kotlin names are mapped by @Json to lowercase JSON keys,
 * while the unannotated price and unit use their own names.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RoomLockProductModel {
    @Json(name = "timelong")
    var timeLong = 0
    @Json(name = "shopid")
    var shopId = ""
    @Json(name = "waresname")
    var waresName = ""
    var price = ""
    @Json(name = "promotionprice")
    var promotionPrice = ""
    @Json(name = "discountprice")
    var discountPrice = ""
    @Json(name = "picurl")
    var picUrl = ""
    var unit = ""
}
