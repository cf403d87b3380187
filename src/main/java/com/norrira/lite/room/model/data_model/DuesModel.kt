/*
 * Holds an API response's background, dues and sumamount values, each null until set.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class DuesModel : BaseApiBean<DuesModel>() {
    var background: String? = null
    var dues: Int? = null
    var sumamount: String? = null
}
