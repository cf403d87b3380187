/*
 * Owns the lazy experience repository that the room fetch request forces before querying.
 */
package app.room.request

import account.viewmodel.CoroutineViewModel
import app.room.stub.RoomExperienceRepository

class RoomStateHolder : CoroutineViewModel() {
    val lazyState = lazy { RoomExperienceRepository() }
}
