/*
 * A ViewModel2 whose UnusedStubThree is built on the first apiHolder read.
 */
package app.room.request

import app.common.livedata.ViewModel2
import app.room.stub.UnusedStubThree

class RoomHolder : ViewModel2() {
    val apiHolder: Lazy<UnusedStubThree> = lazy { UnusedStubThree() }
}
