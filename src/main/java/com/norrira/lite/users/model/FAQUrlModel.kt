/*
 * Holds one string read from the JSON key "feedbackurl", left empty when the key is missing.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FAQUrlModel {
    @Json(name = "feedbackurl")
    var faqUrl: String = ""
}
