/*
 * Handles a click in one of two modes chosen by type. With 0, target is called as a (View?) ->
 * Unit with the clicked view. Any other value treats target as a RoomReNameActivity and submits
 * its trimmed room name together with the room's elapsed time. The request's success and failure
 * handlers post into a new StateLiveData, which a ChatLayouts handler built from the activity and
 * the name then observes.
 */
package app.ui.gift

import android.view.View
import androidx.lifecycle.Observer
import app.base2.StateLiveData
import com.norrira.lite.app_base.api.EmptyBean
import app.room.request.EmptyBeanFailure
import app.room.request.EmptyResultLambda
import app.room.request.RoomStringCoroutine
import app.room.setting.ChatLayouts as RenameResultHandler
import request.launchRequest
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomReNameActivity

class RenameClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                target as (View?) -> Unit
                target.invoke(v)
            }
            else -> {
                val view = target as RoomReNameActivity
                val elapsedTime = RoomStateService.getInstance().elapsedMillis.value
                // Nothing is sent until RoomStateService has an elapsedMillis value, and blank
                // names are ignored.
                if (elapsedTime != null) {
                    val name = view.binding.etRoomReName.text.toString().trim()
                    if (!name.isBlank()) {
                        val viewModel = view.viewModel
                        val liveData = StateLiveData<EmptyBean>()
                        launchRequest(
                            EmptyResultLambda(liveData, null),
                            EmptyBeanFailure(liveData, null),
                            { RoomStringCoroutine(
                                viewModel,
                                elapsedTime.toLong(),
                                name
                            )() }
                        )
                        val callback = RenameResultHandler(view, name)
                        // Observation starts after the request is launched; LiveData gives a new
                        // observer its latest value, so a result posted early still reaches the
                        // handler.
                        liveData.observeForever(Observer(callback))
                    }
                }
            }
        }
    }
}
