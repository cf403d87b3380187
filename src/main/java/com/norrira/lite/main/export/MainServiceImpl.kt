/*
 * Exposes main-screen state and navigation to other modules through the MainService route. The
 * banner flag, the current room and bannerInfo live in the companion, so every instance reads and
 * writes the same values. setBannerVisible, loadingLiveData and isBannerVisible all share one
 * LiveData, while enterRoom, getCurrentRoom and isPurchaseAllowed share the room LiveData.
 */
package com.norrira.lite.main.export

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.norrira.lite.app_base.arouter.MainService
import com.norrira.lite.app_base.model.BannerInfoModel
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.users.view.act.ChangeRegionActivity
import app.account.AppServices
import app.res3.AnimRes
import coroutine.empty.enterRoomLog

@Route(
    path = "/main/main_service",
    name = "MainService"
)
class MainServiceImpl : MainService {
    companion object {
        var bannerInfo: BannerInfoModel? = null

        /**
         * Starts as false and is created on first use.
         */
        private val flagLiveDataLazy = lazy {
            MutableLiveData<Boolean>(false)
        }
        private val roomInfoLiveDataLazy = lazy {
            MutableLiveData<RoomInfoModel?>()
        }
    }

    object RoomInfoHolder {
        fun getRoomInfoLiveData() = roomInfoLiveDataLazy.value
    }

    override fun init(context: Context?) {
    }

    override fun loadRoomsByCategory(
        roomId: String,
        callback: MainService.RoomCategory
    ) {
        // Passes the current user id and roomId along with the callback, and leaves the last two
        // arguments null.
        enterRoomLog(
            AppServices.accountService.getUserId(),
            roomId, callback, null, null
        )
    }

    override fun openChangeRegion(activity: ChangeRegionActivity) {
        val intent = Intent(activity, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK clears the existing task, so MainActivity starts as
        // its only activity and then fades in.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        activity.overridePendingTransition(AnimRes.alpha_in, AnimRes.alpha_out)
    }

    override fun setBannerVisible(visible: Boolean) {
        // LiveData.setValue must run on the main thread, and observers of loadingLiveData see this
        // change.
        flagLiveDataLazy.value.value = visible
    }

    override val loadingLiveData: MutableLiveData<Boolean> get() = flagLiveDataLazy.value

    override fun enterRoom(model: RoomInfoModel) {
        // Also must be called on the main thread; replacing the value changes getCurrentRoom and
        // isPurchaseAllowed at once.
        RoomInfoHolder.getRoomInfoLiveData().value = model
    }

    override fun getBanner(): BannerInfoModel? {
        return bannerInfo
    }

    override fun getCurrentRoom(): RoomInfoModel? {
        return RoomInfoHolder.getRoomInfoLiveData().value
    }

    /** A lock needs a room to go on: allowed only while the user is in a room (see RoomLockActivity). */
    override val isPurchaseAllowed: Boolean get() = getCurrentRoom() != null

    override fun isBannerVisible(): Boolean {
        // A null value and false both read as hidden.
        return flagLiveDataLazy.value.value == true
    }
}
