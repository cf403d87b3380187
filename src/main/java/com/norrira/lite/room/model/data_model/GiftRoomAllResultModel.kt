package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass

/** 全员礼物结果 (10048, 10057) */
@JsonClass(generateAdapter = true)
class GiftRoomAllResultModel {
    var code = 0
    var coin = 0L
    var crystal = 0L
    var from: RoomUserModel? = null
    var giftid = 0
    var luckyflag = 0L
    var luckyinstances: MutableList<LuckyGiftPrizeModel>? = null
    var luckymoney = 0L
    var luckymultiple = 0L
    var luckynum = 0L
    var successnum = 0
}
