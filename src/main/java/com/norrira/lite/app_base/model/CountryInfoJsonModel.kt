/*
 * Holds the full list of countries and the list of hot countries; both are empty until assigned.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CountryInfoJsonModel {
    var all: List<CountryInfoModel> = emptyList()
    var hot: List<CountryInfoModel> = emptyList()
}
