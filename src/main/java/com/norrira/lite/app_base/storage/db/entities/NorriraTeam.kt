/*
 * Room entity for one table row, keyed by the string column midx and indexed on lid so that
 * lookups by lid can use the index; each property maps to the column named in its annotation.
 */
package com.norrira.lite.app_base.storage.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(indices = arrayOf(Index("lid")))
class NorriraTeam {
    @ColumnInfo(name = "type_code")
    var typeCode:Int = 0
    // Primary key; it defaults to an empty string, so two rows left at the default would share one
    // key.
    @PrimaryKey
    @ColumnInfo(name = "midx")
    var mid:String = ""
    @ColumnInfo(name = "content")
    var content:String? = null
    @ColumnInfo(name = "local_time")
    var localTime:Long = 0
    @ColumnInfo(name = "date_time")
    var dTime:Long = 0
    @ColumnInfo(name ="lid")
    var lid:String? = null
    @ColumnInfo(name = "is_read")
    var isRead:Boolean = false

    // Renders every column with its property value, for logging.
    override fun toString(): String {
        return "NorriraTeam{" +
                ", type_code=${typeCode}" +
                ", mid='${mid}'" +
                ", content='${content}'" +
                ", localtime=${localTime}" +
                ", datetime='${dTime}'" +
                ", lid='${lid}'" +
                ", isRead=${isRead}" +
                '}'
    }


}
