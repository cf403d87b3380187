/*
 * Singleton function object that returns a fresh RoomRepository on every call.
 */
package app.room.events

import app.room.stub.RoomRepository

object RoomStubFactory : () -> RoomRepository {
    override fun invoke(): RoomRepository {
        return RoomRepository()
    }

}
