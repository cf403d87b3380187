/*
 * Mutable holder for a room broadcast payload, filled from JSON by the Moshi adapter generated for
 * this class. Every property has a zero or null default, and that default stays in place when the
 * incoming JSON lacks the key. The companion gathers named integer codes as constants.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BroadcastData {
    companion object {
        const val BROADCAST_SIMPLE_GIFT_10 = 10
        const val BROADCAST_FULL_SITE_SPEAKER = 2
        const val BROADCAST_FULL_SITE_GIFT_12 = 12
        const val BROADCAST_FULL_SITE_GIFT_14 = 14
        const val BROADCAST_FULL_BIG_GIFT_15 = 15
        const val BROADCAST_LUCKY_GIFT = 16
        const val BROADCAST_SYSTEM_MESSAGE = 11
        const val BROADCAST_VIP_MESSAGE9 = 9
        const val BROADCAST_VIP_MESSAGE91 = 91
    }

    public var from: RoomUserModel? = null
    public var to : RoomUserModel? = null
    var gift: GiftInfo? = null
    var roominfo: RoomInfo? = null
    var type : Int = 0
    var barid : Long =0
    var baridx : Long =0
    var balance : Int = 0
    var message : String? = null
    var num : Int = 0
    var roomtype : Int = 0
    var lang : String? = null
    var luckymoney: Long = 0
    var luckymultiple : Long = 0
    var moraflag : Int = 0
    var morajuid : Long = 0
    /**
     * Debug text only: the prefix is a fixed label rather than the class name, moraflag and
     * morajuid are left out, and message, lang, luckymoney and luckymultiple are printed inside
     * single quotes.
     */
    override fun toString(): String {
        return "RoomBroadcastOpenNobleModel{" +
                "from=" + from +
                ", to=" + to +
                ", gift=" + gift +
                ", roominfo=" + roominfo +
                ", type=" + type +
                ", barid=" + barid +
                ", baridx=" + baridx +
                ", balance=" + balance +
                ", message='" + message + '\'' +
                ", num=" + num +
                ", roomtype=" + roomtype +
                ", lang='" + lang + '\'' +
                ", luckymoney='" + luckymoney + '\'' +
                ", luckymultiple='" + luckymultiple + '\'' +
                '}'
    }
}
