/*
 * JSON model of a category: a non-null id and a nullable labelname, both defaulting to empty.
 */
package com.norrira.lite.main.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryModel(
    val id: String="",
    val labelname: String?=""
)
