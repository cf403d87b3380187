/*
 * Holds one image URL string, with a Moshi adapter generated from the annotation.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadQNImageUrlModel(
  val picurl: String)
