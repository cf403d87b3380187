/*
 * Holds one worn badge record for Moshi, and only name may be null.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WornBadgeModel {
    var level: Int = 0
    var medalid: Int = 0
    var type: Int = 0
    var name: String? = ""
}
