/*
 * Holds a red packet history response: the list of records, the sender's totals, nickname and
 * headUrl. It is read through a generated Moshi adapter and extends BaseApiBean.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
data class RedPacketHistoryListModel(
    var data: MutableList<RedPacketHistoryData>? = null,
    // 总发送红包个数
    @Json(name = "redsum")
    var redSum: String?= null,
    //总红包金额
    @Json(name = "amountsum")
    var amountSum: String?= null,
    //总获得手气最佳个数
    @Json(name = "bestlucksum")
    var bestLuckSum: String?= null,
    //用户名
    var nickname: String?= null,
    @Json(name = "headhrl")
    var headUrl: String? = null,

    ) : BaseApiBean<RedPacketHistoryListModel>()
