/*
 * Room entity for one friend row, also (de)serialized by Moshi through FriendsListJsonAdapter.
 * Room column names differ from the property names, and JSON uses the property names except
 * remark, which travels as "memoName". isInRoom exists only in memory and JSON, never in the
 * table.
 */
package com.norrira.lite.app_base.storage.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The composite key (login_id, id) lets the same friend id appear once per logged-in account
 * instead of once overall.
 */
@Entity( primaryKeys = arrayOf("login_id","id"))
@JsonClass(generateAdapter = true)
class FriendsList {
    @ColumnInfo(name = "login_id")
    var loginId : String = ""
    @ColumnInfo(name = "time")
    var createtime: Long = 0

    @ColumnInfo(name = "add_from")
    var from = 0

    @ColumnInfo(name = "head")
    var imageurl: String? = null

    @Ignore
    var isInRoom = false

    @ColumnInfo(name = "name")
    var nickname: String? = null

    @ColumnInfo(name = "idx")
    var prettyid: Long = 0

    /**
     * JSON key is "memoName", so a JSON field literally named "remark" is not mapped here.
     */
    @ColumnInfo(name = "remark")
    @Json(name = "memoName")
    var remark: String? = null

    @ColumnInfo(name = "role")
    var role = 0

    @ColumnInfo(name = "sex")
    var sex: String? = null

    @Deprecated("lite中没有签名")
    @ColumnInfo(name = "sign")
    var sign: String? = null

    @ColumnInfo(name = "id")
    var userid: Long = 0

    @ColumnInfo(name = "vip")
    var vip = 0

    @ColumnInfo(name = "vip_level")
    var viplevel = 0
}
