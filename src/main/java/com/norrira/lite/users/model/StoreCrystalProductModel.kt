/*
 * Mutable product record read through Moshi, with every field defaulting to zero or an empty
 * string.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StoreCrystalProductModel {
    var id: Long = 0

    var price = 0
    var shopId = ""
    var sort = 0
    var state = 0
    var timeLong: Long = 0
    var waresId = 0
    var picUrl = ""
    var waresName: String? = ""


}
