/*
 * Holds the data for one gift in a room: ids, coin and crystal amounts, count, sender, receiver,
 * room info and lucky-prize fields. The companion constants give the codes compared with type. The
 * annotation asks Moshi to generate a JSON adapter for the class.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GiftRoomModel : RoomCommonModel() {

    companion object {
        const val COIN_GIFT = 0
        const val CRYSTAL_GIFT = 1

        const val ONE_GIFT_RECEIVER = 6
        const val ALL_GIFT_RECEIVER = 7

        const val ONE_GIFT_ANSWER = 61
        const val ALL_GIFT_ANSWER = 71

        const val ONE_GIFT_OTHER = 62
        const val ALL_GIFT_OTHER = 72

        /**
         * Only the codes 7, 71 and 72 count, so a type of 61 returns false.
         */
        fun isOneClickSending(giftRoomModel: GiftRoomModel): Boolean {
            return giftRoomModel.type == ALL_GIFT_RECEIVER || giftRoomModel.type == ALL_GIFT_ANSWER
                    || giftRoomModel.type == ALL_GIFT_OTHER
        }
    }

    var roominfo : GiftRoomInfo?= null
    var giftid = 0
    var giftType = 0
    var type = 0
    var coin = 0L
    var crystal = 0L
    var number = 0
    var from: RoomUserModel? = null
    var to: RoomUserModel? = null

    var luckyflag = 0L
    var luckymoney = 0L
    var luckymultiple = 0L
    var luckynum = 0L
    var luckyinstances: List<LuckyGiftPrizeModel>? = null

    /**
     * Only the exact value 1 counts as set, and any other nonzero value returns false.
     */
    fun isLuckyflag(): Boolean {
        return luckyflag == 1L
    }

    fun hasFirstLuckyLevel() : Boolean {
        // A null list returns false here, and an empty list also returns false because any finds
        // no element.
        luckyinstances?: return false
        return luckyinstances!!.any { it.level==1 }
    }
}
