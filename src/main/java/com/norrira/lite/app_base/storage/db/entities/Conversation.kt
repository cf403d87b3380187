/*
 * Defines a Room table row for one conversation, keyed by the string mid. Each annotated var is
 * stored in its named column, while remark is marked @Ignore and so is never saved or loaded.
 */
package com.norrira.lite.app_base.storage.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
class Conversation {
    @PrimaryKey
    @ColumnInfo(name = "mid")
    var mid: String = ""

    @ColumnInfo(name = "from_id")
    var fromId: Long = 0

    /**
     * The Kotlin name to is stored in the column login_id, so queries must use login_id.
     */
    @ColumnInfo(name = "login_id")
    var to: Long = 0

    @Ignore
    var remark: String = ""

    @ColumnInfo(name = "head")
    var head: String? = null

    @ColumnInfo(name = "title")
    var title: String? = null

    @ColumnInfo(name = "type")
    var type = 0

    @ColumnInfo(name = "role")
    var role: Int = 0

    @ColumnInfo(name = "status")
    var status: Int = 0


    @ColumnInfo(name = "message")
    var message: String? = null

    @ColumnInfo(name = "l_time")
    var localTime: Long = 0

    @ColumnInfo(name = "d_time")
    var dTime: Long = 0

    @ColumnInfo(name = "unread_num")
    var unreadNum = 0

    @ColumnInfo(name = "msg_status")
    var msgStatus: Int = 0

    @ColumnInfo(name = "is_top")
    var isTop: Int = 0

    @ColumnInfo(name = "is_read")
    var isRead: Int = 0

    /**
     * Gives callers a setIsRead name, because Kotlin names this property's own setter setRead
     * since the property starts with is.
     */
    fun setIsRead(isRead: Int) {
        this.isRead = isRead
    }

    fun setIsTop(isTop: Int) {
        this.isTop = isTop
    }
}
