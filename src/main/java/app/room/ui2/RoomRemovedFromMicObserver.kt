/*
 * On each emission, launches CacheRemoveLambda with the localized room_removed_from_mic message
 * and a null second argument in a new MainScope; the emitted value itself is unused.
 */
package app.room.ui2

import androidx.lifecycle.Observer
import app.base.util.CacheRemoveLambda
import app.res4.RoomRes
import app.ui3.ResourceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RoomRemovedFromMicObserver : Observer<Any> {
    override fun onChanged(value: Any) {
        val message = ResourceUtils.getString2(RoomRes.StringResources.room_removed_from_mic)
        MainScope().launch(block = CacheRemoveLambda(message, null) as suspend CoroutineScope.() -> Unit)
    }
}
