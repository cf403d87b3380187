/*
 * Room entity for the error_code table, keyed by the code string, with the embedded Translation's
 * columns stored inline beside an integer scope.
 */
package com.norrira.lite.app_base.storage.db.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "error_code")
data class ErrorCode(
    @PrimaryKey @ColumnInfo
    var code: String = "code",
    @Embedded
    var translation: Translation,
    var scope: Int = 0,

)
