/*
 * Keeps a lazily built member repository and a current page number starting at one.
 */
package app.room.request

import app.common.livedata.ViewModel2
import app.room.stub.RoomMemberRepository

class PageCursor : ViewModel2() {
    val lazyState = lazy { RoomMemberRepository() }
    var page = 1

    fun getRepository(): RoomMemberRepository = lazyState.value
}
