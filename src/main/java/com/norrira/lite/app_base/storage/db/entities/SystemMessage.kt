/*
 * Room entity for one system message tied to a lid. It keeps the raw data and content text, two
 * timestamps, a read flag and a type code.
 */
package com.norrira.lite.app_base.storage.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indexing lid speeds up queries that filter or sort on that column.
 */
@Entity(
    indices = [Index("lid")]
)
class SystemMessage {
    @PrimaryKey
    @ColumnInfo(name = "midx")
    var mid = ""
    @ColumnInfo(name = "lid")
    var lid: String? = null

    @ColumnInfo(name = "data")
    var data: String? = null

    @ColumnInfo(name = "content")
    var content: String? = null

    @ColumnInfo(name = "local_time")
    var localTime: Long = 0
    @ColumnInfo(name = "date_time")
    var dTime: Long = 0

    @ColumnInfo(name = "is_read")
    var isRead = false

    @ColumnInfo(name = "type_code")
    var typeCode = 0

    /**
     * Lists all eight columns in declaration order, which is useful for logging.
     */
    override fun toString(): String {
        return "SystemMessage(mid='$mid'," +
                " lid=$lid," +
                " data=$data," +
                " content=$content," +
                " localTime=$localTime," +
                " dTime=$dTime, " +
                "isRead=$isRead, " +
                "typeCode=$typeCode)"
    }
}
