/*
 * Room entity for the user_info table, with one row per userId holding profile fields such as
 * avatar URL, nickname, levels, VIP values, sex, prettyId and role. Every constructor parameter
 * has a default, so Kotlin also generates the no-argument constructor. Because it is a data class,
 * equals and hashCode compare all eleven properties.
 */
package com.norrira.lite.app_base.storage.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row whose userId was never set keeps the key 0, so all such rows share that key.
 */
@Entity(tableName = "user_info")
data class UserInfo(
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    var userId: Long = 0L,
    @ColumnInfo(name = "head_url")
    var headUrl: String? = null,
    @ColumnInfo(name = "nickname")
    var nickname: String? = null,
    @ColumnInfo(name = "time")
    var time: Long = 0,
    @ColumnInfo(name = "localtime")
    var localTime: Long = 0,
    @ColumnInfo(name = "level")
    var level: Int = 0,
    @ColumnInfo(name = "vip")
    var vip: Int = 0,
    @ColumnInfo(name = "vip_level")
    var vipLevel: Int = 0,
    @ColumnInfo(name = "sex")
    var sex: String? = null,
    @ColumnInfo(name ="pretty_Id")
    var prettyId : Long =0L,
    @ColumnInfo(name ="role")
    var role : Int = 0
) {
    /**
     * Replaces the data-class toString and prints all eleven properties in declaration order.
     */
    override fun toString(): String {
        return "UserInfo(userId=$userId, " +
                "headUrl=$headUrl, " +
                "nickname=$nickname, " +
                "time=$time, " +
                "localTime=$localTime, " +
                "level=$level, vip=$vip, vipLevel=$vipLevel, " +
                "sex=$sex, prettyId=$prettyId, role=$role)"
    }
}
