/*
 * Names four room roles as integer codes from 0 to 3.
 */
package com.norrira.lite.room.model.ui_model

object RoomIdentity {
    val ROOM_GUEST=0
    val ROOM_HOST=1
    val ROOM_ADMIN=2
    val ROOM_MEMBER=3
}
