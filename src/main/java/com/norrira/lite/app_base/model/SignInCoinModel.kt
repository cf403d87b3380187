/*
 * Mutable holder for a code, a long data value and a message.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SignInCoinModel {

    var code = ""

    var data: Long = 0

    var message = ""
}
