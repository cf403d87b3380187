/*
 * Room entity for a music track, keyed by an integer id that also carries a unique index. Stored
 * column names such as mArtist and mPath differ from the property names. Selection state and
 * initial letter live only in memory.
 */
package com.norrira.lite.app_base.storage.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(indices = arrayOf(Index(value = ["id"],unique = true)))
class MusicInfo {

    @ColumnInfo(name = "user")
    var userId : String? = null

    @ColumnInfo(name = "mArtist")
     var artist : String? = null
    @ColumnInfo(name = "mDisplayName")
     var displayName: String? = null

    @ColumnInfo(name = "duration")
     var mDuration: Int = 0

    @PrimaryKey
    @ColumnInfo(name = "id")
     var id: Int = 0

    @ColumnInfo(name = "mPath")
     var path: String? = null

    @ColumnInfo(name = "mTitle")
     var title: String? = null

    // @Ignore keeps these two fields out of the table, so they reset to false and "" whenever a
    // row is loaded.
    @Ignore
    var isSelect = false
    @Ignore
    var initialLetter = ""
}
