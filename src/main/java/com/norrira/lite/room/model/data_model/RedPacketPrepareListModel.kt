/*
 * Wraps a nullable list of RedPacketPrepareModel entries in a BaseApiBean response.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
data class RedPacketPrepareListModel(
    var data: MutableList<RedPacketPrepareModel>? = null
) : BaseApiBean<RedPacketPrepareListModel>()
