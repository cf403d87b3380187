/*
 * Mutable configuration for one gift, with defaults for every property and Moshi adapter
 * generation requested; id is recomputed on each read by passing propid through
 * SpanTextUtils.toIntOrDefault.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass
import app.ui3.SpanTextUtils

@JsonClass(generateAdapter = true)
class GiftConfigModel {
    var propid = ""

    var name = ""

    var price = "0"

    var imageurl = ""

    var type = 0

    var region = 0
    var propType = 0

    var sort = 0

    var luck = 0

    var hot = 0

    var state = 0

    var week = 0

    val id: Int
        get() = SpanTextUtils.toIntOrDefault(propid)

    companion object {
        val PROP_TYPE_COIN: Int = 0
        val PROP_TYPE_CRYSTAL: Int = 1
    }
}
