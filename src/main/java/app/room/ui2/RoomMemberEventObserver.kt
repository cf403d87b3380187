/*
 * The kind set at construction decides how the value is read. Kind 0 expects a KickOutRoomMember;
 * every other kind expects an ApiResult.
 */
package app.room.ui2

import androidx.lifecycle.Observer
import app.account.AppServices
import app.base2.ApiResult
import app.common.toast.ToastUtils
import app.res4.RoomRes
import app.res4.StringResources
import app.ui3.SpanTextUtils as NumberUtils
import app.ui3.ResourceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.room.model.ui_model.KickOutRoomMember

/**
 * 房间成员事件的观察者：踢出提示，或操作成功提示并发送用户事件
 */
class RoomMemberEventObserver(val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                // The current user id is parsed to Long so it can be compared with the member's
                // userid.
                val uid = NumberUtils.toLongOrDefault(AppServices.accountService.getUserId())
                val kickOutRoomMember = value as KickOutRoomMember
                // Only the kicked user sees the error toast; kicks of other members are ignored.
                if (kickOutRoomMember.userid == uid) {
                    ToastUtils.showErrorToast(ResourceUtils.getString2(RoomRes.room_you_are_not_member_of_room))
                }

            }

            else -> {
                value as ApiResult<*>
                // A failed result shows nothing and posts nothing.
                if (value.isSuccess()) {
                    ToastUtils.showToast(ResourceUtils.getString2(StringResources.success))
                    LiveEventBus.get<Any>("user3").post(Unit)
                }
            }
        }
    }

}
