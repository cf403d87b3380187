package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

/**
 * Holds nine mutable fields: strings default to null and Ints to 0, so any JSON key may be missing
 * when Moshi reads one.
 */
@JsonClass(generateAdapter = true)
data class SearchUserModel(

    var idx: String? = null,

    var id: String? = null,

    var nickname: String? = null,

    var sex: String? = null,

    var vip: Int = 0,

    var viplevel: Int = 0,

    var headurl: String? = null,

    var role: Int = 0,

    var isprettyid: Int = 0,

    )
