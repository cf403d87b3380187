/*
 * Copies a protobuf Room.UserModel into a new RoomUserModel field by field, converting the two
 * numeric ids to strings and taking every other value unchanged.
 */
package com.norrira.lite.room.model

import com.norrira.lite.protobuf.room.Room
import com.norrira.lite.room.model.data_model.RoomUserModel

object ModelConverter {


    fun fromPBUserModel(pbUserModel: Room.UserModel): RoomUserModel {
        return RoomUserModel().apply {
            // userId and prettyid are converted with toString, so uid and prettyId hold the
            // decimal text of the numbers.
            uid = pbUserModel.userId.toString()
            hasMic = pbUserModel.hasMic
            headPhoto = pbUserModel.headphoto
            level = pbUserModel.level
            name = pbUserModel.name
            position = pbUserModel.position
            prettyId = pbUserModel.prettyid.toString()
            isPrettyId = pbUserModel.isprettyid
            role = pbUserModel.role
            sex = pbUserModel.sex
            silenced = pbUserModel.silenced
            vehicle = pbUserModel.vehicle
            vip = pbUserModel.vip
            rankWeek = pbUserModel.rankweek
            rankDay = pbUserModel.rankday
            priority = pbUserModel.priority
            medal = pbUserModel.medal
            vipLevel = pbUserModel.vipLevel
            headWeared = pbUserModel.headweared
            headFrameUrl = pbUserModel.headframeurl
        }
    }
}
