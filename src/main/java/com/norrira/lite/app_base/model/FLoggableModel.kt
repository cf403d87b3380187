/*
 * Mutable response shape whose data property nests another FLoggableModel, set up for Moshi
 * serialization.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FLoggableModel {
    var IsUpt = false

    var code: String? = null

    var data: FLoggableModel? = null

    var message: String? = null
}
