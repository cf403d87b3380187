/*
 * Handles the result of a room retag request. On success it posts the chosen tag to
 * RoomStateService's selectedTag and closes the screen; on failure ServerErrorHandler shows the
 * error and the screen stays open.
 */
package app.room.setting

import app.base2.ApiResult
import app.moderation.ServerErrorHandler
import com.norrira.lite.room.model.RoomTag
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomReTagActivity

class RetagResultHandler(private val tag: RoomTag, private val activity: RoomReTagActivity) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val result = p1 as ApiResult<Any?>
        if (result.isSuccess) {
            RoomStateService.instance.selectedTag.postValue(tag)
            activity.finish()
        } else {
            ServerErrorHandler.handleError(activity, result.apiError)
        }
    }

}
