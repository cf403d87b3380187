/*
 * Mutable configuration entry that pairs a region and a type code with an optional string value.
 * The companion names the type codes.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WebConfigUrlModel {
    var region: Int = 0
    var type: Int = 0
    var value: String? = null

    companion object {
        const val NULL = 0
        const val PRIVILEGE = 1
        const val LEVEL = 2
        const val FEEDBACK = 3
        const val STORE_CRYSTAL = 6
        const val CRYSTAL_HISTORY = 7
        const val BONUS = 8
        const val PRETTY_USER_ID = 9
        const val PRETTY_ROOM_ID = 10
        const val ARISTOCRACY_PRIVILEGE = 11
    }

}
