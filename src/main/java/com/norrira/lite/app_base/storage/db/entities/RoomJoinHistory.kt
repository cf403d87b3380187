/*
 * Room entity linking a uid to a barid; only the repeat column is the key, so two rows with the
 * same repeat value collide whatever their uid or barid.
 */
package com.norrira.lite.app_base.storage.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class RoomJoinHistory {
    @JvmField
    @ColumnInfo(name = "uid")
    var uid: String? = null

    @ColumnInfo(name = "barid")
    var barid: String? = null

    @PrimaryKey
    @ColumnInfo(name = "repeat")
    var repeat = ""
}
