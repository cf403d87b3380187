/*
 * Holds one user's state inside a room. It is bound to JSON through a Moshi-generated adapter and
 * is built from the protobuf Room.UserModel by a companion factory. @Json annotations map
 * lower-case wire keys onto camel-case properties, and all other properties use their own names as
 * keys. Numeric fields default to 0 and strings to null until they are set.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.norrira.lite.protobuf.room.Room

/**
 * Description:房间内用户信息
 */
@JsonClass(generateAdapter = true)
open class RoomUserModel : RoomCommonModel() {
    var uid:String? = null
    var name: String? = null
    @Json(name = "headphoto")
    var headPhoto:String? = null
    var position:Int = 0
    var level:Int = 0
    var silenced:Int= 0
    @Json(name = "hasmic")
    var hasMic:Int = 0
    var role:Int = 0
    var sex:Int = 0
    // 是否是vip
    var vip:Int = 0
    var morder:Int = 0
    var panda:Int = 0

    //座驾
    var vehicle:Int = 0
    @Json(name = "prettyid")
    var prettyId :String? = null
    var priority :Long = 0L
    //vip等级
    @Json(name = "viplevel")
    var vipLevel :Int = 0

    //勋章号
    var medal :String? = null
    //今日榜
    @Json(name = "rankday")
    var rankDay :Int = 0

    //周热度榜
    @Json(name = "rankweek")
    var rankWeek :Int = 0

    //声音卡
    @Json(name = "voicecard")
    var voiceCard:Int = 0
    //是否是靓号
    @Json(name = "isprettyid")
    var isPrettyId :Int = 0
    @Json(name = "headweared")
    var headWeared:Int = 0

    var headFrameUrl:String?= null
    //是否是官方号
    var isOfficial:Int = 0
    companion object{

        /**
         * Mic-state values: 1 means on mic, 0 means not on mic.
         */
        const val ON_MIC = 1 //在麦
        const val NOT_MIC = 0 //不在麦

        /**
         * Copies the matching fields from the protobuf message into a new model; morder, panda,
         * voiceCard and isOfficial are not copied, so they stay 0.
         */
        fun conversionPbUserToRoomUser(user: Room.UserModel): RoomUserModel {
            val roomUserModel = RoomUserModel()
            roomUserModel.uid = user.userId.toString()
            roomUserModel.name = user.name
            roomUserModel.sex = user.sex
            roomUserModel.level = user.level
            roomUserModel.headPhoto = user.headphoto
            roomUserModel.role = user.role
            roomUserModel.position = user.position
            roomUserModel.silenced = user.silenced
            roomUserModel.prettyId = user.prettyid.toString()
            roomUserModel.vehicle = user.vehicle
            roomUserModel.vip = user.vip
            roomUserModel.vipLevel = user.vipLevel
            roomUserModel.priority = user.priority
            roomUserModel.hasMic = user.hasMic
            roomUserModel.medal = user.medal
            roomUserModel.rankDay = user.rankday
            roomUserModel.rankWeek = user.rankweek
            roomUserModel.isPrettyId = user.isprettyid
            roomUserModel.headWeared = user.headweared
            roomUserModel.headFrameUrl = user.headframeurl
            return roomUserModel
        }
    }

    /**
     * Prints only uid through panda; vehicle, vipLevel, the ranks and the other later fields are
     * left out. position, level, silenced and hasMic are printed in quotes even though they are
     * numbers.
     */
    override fun toString(): String {
        return "RoomUserModel{" +
                "uid='" + uid + '\'' +
                ", name='" + name + '\'' +
                ", headPhoto='" + headPhoto + '\'' +
                ", position='" + position + '\'' +
                ", level='" + level + '\'' +
                ", silenced='" + silenced + '\'' +
                ", hasMic='" + hasMic + '\'' +
                ", role=" + role +
                ", sex=" + sex +
                ", vip=" + vip +
                ", morder=" + morder +
                ", panda=" + panda +
                '}'
    }
}
