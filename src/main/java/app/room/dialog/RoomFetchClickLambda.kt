/*
 * Click handler that reads elapsedMillis from RoomStateService once, at click time. When the value
 * is set, it launches followRoom with that value and then dismisses the dialog. When the value is
 * null, the click does nothing and the dialog stays open.
 */
package app.room.dialog

import android.view.View
import app.base.error.ApiError
import app.base.error.launchWhenStarted
import app.common.dialog.TextDialog
import com.norrira.lite.room.RoomModule
import com.norrira.lite.room.service.RoomStateService

/**
 * 点击后以房间状态中的当前值发起房间请求，并关闭弹窗
 * @param dialog 所属的 TextDialog 实例
 * @param viewModel 所属的 RoomViewModel
 */
class RoomFetchClickLambda(
    private val dialog: TextDialog,
    private val receiver: RoomJoinDialog
) : (View) -> Unit {
    override fun invoke(v: View) {
        val rid = RoomStateService.getInstance().elapsedMillis.value
        if (rid != null) {
            // 值存在时才发起请求并关闭弹窗
            launchWhenStarted(RoomFlagSuspendLambda(null) as suspend (Any?) -> Unit, ResultSuspendLambda(null) as suspend (ApiError) -> Unit, block = {
                RoomModule.DatabaseHolder.getInstance().followRoom(rid, 0)
            })
            // Dismissal runs as soon as launchWhenStarted returns, independent of the request's
            // outcome.
            dialog.dismiss()
        }
    }
}
