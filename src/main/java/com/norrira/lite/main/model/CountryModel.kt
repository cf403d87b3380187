/*
 * JSON model of a country with three string fields, each defaulting to empty.
 */
package com.norrira.lite.main.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryModel(
    val cid: String="",
    val hotico: String="",
    val name: String="",
)
