package com.norrira.lite.main.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

/**
 * The answer of getTopRankingAll (the Explore tab's rank carousel): one header per period, and
 * the room, gift-sent, gift-received and total lists. A missing key keeps its default.
 */
@JsonClass(generateAdapter = true)
data class TopExploreModel(
    val hourData: TopRankHeaderModel? = null,
    val dayData: TopRankHeaderModel? = null,
    val weekData: TopRankHeaderModel? = null,
    val monthData: TopRankHeaderModel? = null,
    val room: MutableList<MutableList<TopRankModel.RankModel>> = mutableListOf(),
    val giftSend: MutableList<MutableList<TopRankModel.RankModel>> = mutableListOf(),
    val giftReceived: MutableList<MutableList<TopRankModel.RankModel>> = mutableListOf(),
    val total: MutableList<MutableList<TopRankModel.RankModel>> = mutableListOf(),
) : BaseApiBean<TopExploreModel>()
