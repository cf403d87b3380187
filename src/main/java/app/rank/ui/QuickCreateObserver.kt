/*
 * Handles the result of a quick room creation. On success with a non-null room, it builds a room
 * model and opens it in the fragment's host. It then logs the entry and publishes the room to the
 * shared live data. On failure the API error goes to the server error handler. Only while the
 * fragment is attached is that error shown.
 */
package app.rank.ui

import android.content.Context
import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.moderation.ServerErrorHandler
import com.norrira.lite.app_base.arouter.MainService
import com.norrira.lite.app_base.model.QuickCreateRoomModel
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.main.export.MainServiceImpl
import coroutine.empty.enterRoomLog

class QuickCreateObserver(
    private val fragment: RoomListFragment2,
    private val user: UserInfoModel?
) : Observer<Any?> {

    override fun onChanged(response: Any?) {
        // Unchecked cast: the observed value is expected to be this result type, and a different
        // type throws here.
        val res = response as ApiResult<QuickCreateRoomModel?>
        if (res.isSuccess) {
            val model = res.data
            if (model != null) {
                val roomData = model.data
                if (roomData != null) {
                    val room = RoomInfoModel(roomData.roomid, roomData.name, roomData.level, roomData.roomserverip).apply {
                        // The bar image falls back to an empty string when the user or its head
                        // URL is null.
                        barimage = user?.headUrl.orEmpty()
                    }
                    fragment.openRoom(fragment.requireHostContext(), room)
                    // The entry is logged with an empty user id when user is null.
                    enterRoomLog(user?.id.orEmpty(), roomData.roomid, MainService.RoomCategory.RELATED_MINE, null, null)
                    // Set after the room opens, so observers of the shared room info see the new
                    // room.
                    MainServiceImpl.RoomInfoHolder.getRoomInfoLiveData().value = room
                }
            }
        } else {
            // A detached fragment has no context, and the error is then dropped silently.
            val ctx: Context? = fragment.context
            if (ctx != null) {
                ServerErrorHandler.handleError(ctx, res.apiError)
            }
        }
    }
}
