/*
 * Carries one room enter/leave signal. Equality and hashing depend only on the user's uid, so
 * models for the same user collapse into one in sets.
 */
package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonClass
import com.norrira.lite.room.model.data_model.RoomUserModel

/**
 * 类描述：房间用户进出模型
 */
@JsonClass(generateAdapter = true)
class InOutRoomModel( // 信令的类型， 1：表示进入， 2.表示离开 ， 3：观众转成麦上用户 ，
    var kind: Int = 0,
    // 进出助手和房间用户。 0：进出助手， 1：房间用户  、
    var online:Int = 0,
    // 进出房间的用户对象
    var user: RoomUserModel? = null)
{
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other is InOutRoomModel) {
            // Two models with null users, or with users whose uid is null, compare equal.
            return other.user?.uid == user?.uid
        }

        return false
    }

    override fun hashCode(): Int {
        return user?.uid?.hashCode() ?: 0
    }

}
