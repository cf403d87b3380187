/*
 * A response bean with a string data field that is empty when absent, built on top of BaseApiBean.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class UpgradeResultModel(
    val data: String = ""
) : BaseApiBean<UpgradeResultModel>()
