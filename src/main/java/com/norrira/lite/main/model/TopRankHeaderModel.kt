/*
 * Holds four optional lists of RankModel entries read from one API response. Each list defaults to
 * null, and code and message are inherited from BaseApiBean.
 */
package com.norrira.lite.main.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
data class TopRankHeaderModel(
    val perSendData: List<TopRankModel.RankModel>? = null, //sum每日富豪榜
    val perGetData: List<TopRankModel.RankModel>? = null, //sum每日魅力榜
    val barSendData: List<TopRankModel.RankModel>? = null, //家族富豪
    val totalRankData: List<TopRankModel.RankModel>? = null, //周周魅力榜
) : BaseApiBean<TopRankHeaderModel>()
