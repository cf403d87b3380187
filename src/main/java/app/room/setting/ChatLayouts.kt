/*
 * Acts as a one-argument callback over an ApiResult, so it can be passed wherever a function is
 * expected; the stored name reaches the shared room state only when the result reports success.
 */
package app.room.setting

import app.base2.ApiResult as ApiResult2
import app.moderation.ServerErrorHandler
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomReNameActivity

// === 改房名回包处理：成功更新房间标题并退出页面；失败走统一错误提示 ===
class ChatLayouts(
    private val activity: RoomReNameActivity,
    private val roomName: String
) : Function1<ApiResult2<*>, Unit> {

    override fun invoke(it: ApiResult2<*>) {
        if (it.isSuccess) {
            // 更新房间标题
            RoomStateService.instance.subtitleText.value = roomName
            // The page closes only on success; on failure it stays open after the error is shown.
            activity.finish()
        } else {
            // 用统一的错误处理
            ServerErrorHandler.handleError(activity, it.apiError)
        }
    }
}
