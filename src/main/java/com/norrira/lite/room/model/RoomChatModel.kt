/*
 * One entry in a room's chat list: `type` holds one of the companion codes, which the multi-item
 * adapter reads through itemType to pick a row layout, while the nullable payload fields carry the
 * body. Nothing here ties a type to a payload or fills one in, so callers must set both.
 */
package com.norrira.lite.room.model

import com.norrira.lite.room.model.data_model.RoomUserModel
import com.chad.library.adapter.base.entity.MultiItemEntity as ItemTyped

class RoomChatModel: ItemTyped {
    companion object {
        /**
         * Codes are offsets from TYPE_TEXT and are not contiguous: TYPE_GIFT is 1, TYPE_SYSTEM 3,
         * TYPE_PHOTO 7, TYPE_ROOM_ANNOUNCEMENT 13.
         */
        val TYPE_TEXT = 0
        val TYPE_GIFT = TYPE_TEXT + 1
        val TYPE_SYSTEM = TYPE_TEXT + 3
        val TYPE_LUCKY_NUMBER = TYPE_TEXT + 4
        val TYPE_PHOTO = TYPE_TEXT + 7
        val TYPE_RED = TYPE_TEXT + 8
        val TYPE_TEXT_NONSENSE = TYPE_TEXT + 11
        val TYPE_TEXT_LOVE_LINES = TYPE_TEXT + 12
        val TYPE_ROOM_ANNOUNCEMENT = TYPE_TEXT + 13
    }

    var from: RoomUserModel? = null
    var to: RoomUserModel? = null
    var type = TYPE_TEXT
    var textMessage: TextMessage? = null
    var photoMessage: PhotoMessage? = null
    var giftMessage: GiftMessage? = null
    var systemMessage: SystemMessage? = null
    var luckyNumberMessage: LuckyNumberMessage? = null
    var redPacketMessage: RedPacketMessage? = null

    class TextMessage(var message: String = "")

    class PhotoMessage(var photoUrl: String = "", var photoWith: Int = 0, var photoHeight: Int = 0)

    class GiftMessage(var giftId: Long = 0, var giftNum: Int = 0)

    class SystemMessage(var message: String = "")

    class LuckyNumberMessage(var number: Int = 0)

    class RedPacketMessage(var id: Long = 0, var content: String = "")

    /**
     * Computed from type on every read instead of stored, so it always matches the current type.
     */
    override val itemType: Int get() {
        return type
    }
}
