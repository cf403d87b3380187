/*
 * Wraps a single Long in data, 0 by default, on top of BaseApiBean.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class CrystalModel : BaseApiBean<CrystalModel>() {

    var data: Long = 0
}
