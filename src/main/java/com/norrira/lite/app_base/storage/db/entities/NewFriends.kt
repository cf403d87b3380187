/*
 * Room entity storing one friend-request or stranger entry for each logged-in account, with the
 * time of the latest request, a read flag, an optional message and basic profile fields. The state
 * column is meant to hold one of the string constants in the companion object.
 */
package com.norrira.lite.app_base.storage.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore

/**
 * The key is the pair of login_id and id, so the same contact can have one row under each account,
 * and a second insert of the same pair conflicts.
 */
@Entity(primaryKeys = ["login_id","id"])
class NewFriends {
    @ColumnInfo(name = "login_id")
    var lid:String = ""
    @ColumnInfo(name = "id")
    var id : String = ""
    @ColumnInfo(name = "name")
    var name :String? = null
    @ColumnInfo(name = "head")
    var head:String? = null
    @ColumnInfo(name = "time")
    var time :Long = 0//最新的一条添加时间。
    @ColumnInfo(name = "isRead")
    var isRead:Boolean = false
    @ColumnInfo(name = "message")
    var message:String? = null
    @ColumnInfo(name = "sex")
    var sex:Int = 0
    @ColumnInfo(name = "userLevel")
    var userLevel = 0
    @ColumnInfo(name = "vipLevel")
    var vipLevel = 0
    @ColumnInfo(name = "vip")
    var vip = 0
    @ColumnInfo(name = "state")
    var state:String? = null
    companion object {//默认（没有留言），申请加好友，同意，拒绝
        @Ignore
        private const val State_Default = "default";//没有添加讯息的陌生人
        @Ignore
        const val State_New = "new";//申请加好友
        @Ignore
        const val State_Agree = "agree";//同意了我的申请
        @Ignore
        const val State_Refuse = "refuse";//拒绝了我的申请
    }
}
