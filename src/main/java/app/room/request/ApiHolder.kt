/*
 * Keeps one lazily built UnusedStubTwo per holder; resolve creates it on first call and reuses it
 * afterwards.
 */
package app.room.request

import app.common.livedata.ViewModel2
import app.room.stub.UnusedStubTwo

class ApiHolder : ViewModel2() {
    val api: Lazy<UnusedStubTwo> = lazy { UnusedStubTwo() }

    companion object {
        fun resolve(holder: ApiHolder): UnusedStubTwo {
            return holder.api.value
        }
    }
}
