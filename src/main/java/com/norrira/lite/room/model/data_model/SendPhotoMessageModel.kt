/*
 * Holds message text plus picwidth and picheight, each optional in JSON with a default.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendPhotoMessageModel(

    val message: String = "",

    val picwidth: Int = 0,

    val picheight: Int = 0

)
