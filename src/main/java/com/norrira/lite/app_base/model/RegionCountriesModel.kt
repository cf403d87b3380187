/*
 * Immutable record of three integers and two strings, all with defaults, using a Moshi-generated
 * adapter.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegionCountriesModel(
    val countriesId: Int = 0,
    val countriesCode: String = "",
    val areaCode: Int = 0,
    val region: String = "",
    val regionCode: Int = 0
)
