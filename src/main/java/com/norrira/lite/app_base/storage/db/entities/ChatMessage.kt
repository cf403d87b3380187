/*
 * Maps one chat message to a row of chat_msg keyed by mid, with optional GIF and shared-room
 * fields flattened into the same row under the column names given.
 */
package com.norrira.lite.app_base.storage.db.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite index serves filters on lid, on lid with from_id, or on all three; SQLite reads it
 * from the leftmost column, so from_id or to_id alone cannot use it.
 */
@Entity(tableName = "chat_msg", indices = [Index(value = ["lid", "from_id", "to_id"])])
data class ChatMessage(
    @ColumnInfo(name = "mid")
    @PrimaryKey
    var mid: String = "",
    @ColumnInfo(name = "lid")
    var lid: String? = null,
    @ColumnInfo(name = "from_id")
    var from: Long = 0,
    @ColumnInfo(name = "to_id")
    var to: Long = 0,
    @ColumnInfo(name = "type")
    var type: Int = 0,
    @ColumnInfo(name = "msg")
    var msg: String? = null,
    @ColumnInfo(name = "d_time")
    var dTime: Long = 0,
    @ColumnInfo(name = "local_time")
    var localTime: Long = 0,
    @ColumnInfo(name = "gift_id")
    var giftId: Long = 0,
    @ColumnInfo(name = "number")
    var number: Int = 0,
    @ColumnInfo(name = "url")
    var url: String? = null,
    @ColumnInfo(name = "description")
    var description: String? = null,
    @ColumnInfo(name = "duration")
    var duration: Int = 0,
    @ColumnInfo(name = "msg_status")
    var msgStatus: Int = 0,
    @ColumnInfo(name = "filename")
    var filename: String? = null,
    @ColumnInfo(name = "is_read")
    var isRead: Int = 0,
    @Embedded
    var gif: Gif? = null,
    @Embedded
    var shareRoom: ShareRoom? = null
) {
    /**
     * These columns sit in chat_msg beside the message's own, so their names must not clash with
     * any other column.
     */
    data class Gif(
        @ColumnInfo(name = "gif_id")
        val gifId:  Int = 0,
        @ColumnInfo(name = "gif_url")
        val gifUrl:  String? = null
    )

    /**
     * Flattened the same way as Gif; renaming a column here changes the table schema and so the
     * database version.
     */
    data class ShareRoom(
        @ColumnInfo(name = "room_head")
        val roomHeader: String? = null,
        @ColumnInfo(name = "room_name")
        val roomName: String? = null,
        @ColumnInfo(name = "room_id")
        val roomId: Long = 0,
        @ColumnInfo(name = "room_idx")
        val roomIdx: String? = null,
        @ColumnInfo(name="room_ip")
        val roomIp: String? = null
    )

}
