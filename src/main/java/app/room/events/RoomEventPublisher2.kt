/*
 * Publishes room events on LiveEventBus under string keys, which subscribers must match along with
 * the payload type. onJoinRoomResult updates shared RoomStateService state and the coin balance,
 * then broadcasts the result and stops the idle timer; the companion functions only broadcast
 * their model.
 */
package app.room.events

import app.account.AppServices
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.room.model.ui_model.AdminDemotionModel
import com.norrira.lite.room.model.ui_model.AdminUpgradeModel
import com.norrira.lite.room.model.ui_model.JoinRoomResult
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.service.RoomStateService

class RoomEventPublisher2 {
    val roomService = RoomStateService.getInstance()

    /*******************************    POST  EVENT   ***************************************/
    fun onJoinRoomResult(result: JoinRoomResult?) {
        roomService.retryCount.postValue(RoomIdentity.ROOM_MEMBER)
        roomService.editing.postValue(true)
        // leftcoin is posted only when dues is above zero; a null result throws at this !! before
        // the broadcast.
        if (result!!.dues>0)   AppServices.accountService.getCoin().postValue(result!!.leftcoin)
        LiveEventBus.get<JoinRoomResult>("room7").post(result)
        // Stops the idle timer that roomJoinCheckCoroutine starts for a guest with no stored
        // record.
        RoomIdleTimer.Companion.IdleTimerControl.setRunning(false)
    }

    companion object {
        /**
         * 设置成管理员
         * @param model AdminUpgradeModel
         */
        fun postAdminUpgrade(model: AdminUpgradeModel) {
            LiveEventBus.get<AdminUpgradeModel>("room15").post(model)
        }

        /*****************************    成员变更     *****************************************/
        /**
         * 取消管理员，更新到成员
         * @param model AdminDemotionModel
         */
        fun postAdminDemotion(model: AdminDemotionModel) {
            LiveEventBus.get<AdminDemotionModel>("room16").post(model)
        }

        /**
         * 取消上麦，更新到成员
         * @param model AdminDemotionModel
         */
        fun postMemberDemotion(model: AdminDemotionModel) {
            // Same payload type as postAdminDemotion but key room9, so receivers tell the two
            // apart only by key.
            LiveEventBus.get<AdminDemotionModel>("room9").post(model)
        }
    }
}
