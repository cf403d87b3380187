/*
 * Room entity for the search_history table. Each row holds a search tag for a user id, with a
 * timestamp and a spare reserve text column.
 */
package com.norrira.lite.app_base.storage.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")
class HistorySearch {
    /**
     * Leaving id at 0 lets Room assign the next value on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0;
    @ColumnInfo(name = "tag")
    var tag: String? = null

    @ColumnInfo(name = "user_id")
    var userid: String = ""

    @ColumnInfo(name = "time")
    var time: Long = 0;

    @ColumnInfo(name = "reserve")
    var reserve: String? = null
}
