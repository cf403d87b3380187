/*
 * Checks that a UserListReply's bytes can be read first as Room.Base for the shared code and then
 * as the full reply. It also checks that two converters turn the protobuf user into the same
 * RoomUserModel, with numeric ids held as strings. One fixed builder in a field gives both
 * converters identical input.
 */
package com.norrira.lite.room.model

import com.norrira.lite.protobuf.room.Room
import com.norrira.lite.room.model.data_model.RoomUserModel
import org.junit.Assert.assertEquals
import org.junit.Test

class ModelConverterTest {

    private val pbUser = Room.UserModel.newBuilder()
        .setUserId(10086L).setName("Mia").setHeadphoto("head/10086.jpg").setPrettyid(8888L)
        .setIsprettyid(1).setHasMic(1).setPosition(2).setVipLevel(3).setPriority(42L)
        .setHeadframeurl("frame/1.png")
        .build()

    @Test
    fun aUserListBodyReadsAsBaseFirstThenBecomesRoomUsersWithStringIds() {
        val body = Room.UserListReply.newBuilder().setCode(100).addUsers(pbUser).setOnline(7)
            .build().toByteArray()

        // The room dispatcher reads every protobuf reply as Base to get the shared code.
        assertEquals(100, Room.Base.parseFrom(body).code)

        val reply = Room.UserListReply.parseFrom(body)
        assertEquals(7, reply.online)
        val user = ModelConverter.fromPBUserModel(reply.usersList[0])
        assertEquals("10086", user.uid)
        assertEquals("8888", user.prettyId)
        assertEquals("Mia", user.name)
        assertEquals("head/10086.jpg", user.headPhoto)
        // setHasMic(1) comes out as RoomUserModel.ON_MIC.
        assertEquals(RoomUserModel.ON_MIC, user.hasMic)
        assertEquals(1, user.isPrettyId)
        assertEquals(3, user.vipLevel)
        assertEquals(42L, user.priority)
        assertEquals("frame/1.png", user.headFrameUrl)
        // The user info dialog's converter gives the same room user.
        assertEquals(user.toString(), RoomUserModel.conversionPbUserToRoomUser(pbUser).toString())
    }
}
