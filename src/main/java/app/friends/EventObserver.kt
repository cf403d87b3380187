/*
 * A single LiveData observer whose integer args decides both the type that owner is cast to and
 * how the emitted value is handled. The branches cover MainService connection states, clock-in
 * task results, room list refresh, room country lookup, aristocracy purchase results, the room
 * lock user list and, by default, a user info update. Each branch casts owner without a check, so
 * owner and args must be created as a matching pair or the cast throws ClassCastException.
 */
package app.friends

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.account.AppServices
import kotlinx.coroutines.launch
import app.base.util.AristocracyIconBinder
import app.base2.ApiResult
import app.common.dialog.ClockInDialog
import app.common.dialog.DialogDismissAltAction
import app.common.dialog.RechargeNavigator
import app.common.dialog.TextDialog
import app.common.toast.ToastUtils
import app.res.StringIds
import app.res4.StringResources as RoomStrings
import app.res4.StringResources
import app.ui3.ResourceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.model.TaskModel
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.service.main.MainService
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.users.model.PurchaseModel
import com.norrira.lite.users.view.act.AristocracyActivity
import com.norrira.lite.users.view.act.RoomLockActivity
import com.norrira.lite.users.view.act.UserInfoActivity
import app.rank.ui.RoomListFragment2
import app.room.request.CountryInfoLoadJob
import com.norrira.lite.app_base.storage.db.entities.CountryInfo
import app.observer.EventObserver as LoginStateObserver
import app.observer.ScreenObserver

class EventObserver(
    private val owner: Any,
    private val args: Int
): Observer<Any?> {

    override fun onChanged(value: Any?) {
        // args selects which owner type and handler this observer serves
        when (args) {
            0 -> {
                val mainService = owner as MainService
                val state = value
                val messageCache = mainService.messageCache
                // State 5 is ignored; 3 and 4 both close the message cache and post the login_err
                // text on event key "18"; 2 pulls messages; 1 fetches the ban status and observes
                // it with mainService as lifecycle owner; any other value does nothing.
                when {
                    state == 5 -> return
                    state == 3 -> {
                        messageCache.close()
                        LiveEventBus.get("18", String::class.java)
                            .post(ResourceUtils.getString(StringIds.login_err))
                    }
                    state == 2 -> mainService.pullMessages()
                    state == 4 -> {
                        messageCache.close()
                        LiveEventBus.get("18", String::class.java)
                            .post(ResourceUtils.getString(StringIds.login_err))
                    }
                    state == 1 -> BanStatusRepository.fetchBanStatus().observe(mainService, LoginStateObserver(mainService, 1))
                }
            }
            1 -> {
                val clockInDialog = owner as ClockInDialog
                val apiResult = value as ApiResult<TaskModel>
                // Handling ends when the result has no data or the task list is empty.
                val taskModel = apiResult.data ?: return
                if (taskModel.data!!.isEmpty()) return
                var noClickCount = 0
                var canClickCount = 0
                // Tasks with id 26 or 1 are skipped; of the rest, state 0 adds to noClickCount,
                // state 1 adds to canClickCount, and other states are not counted.
                taskModel.data!!.forEach { taskInfo ->
                    if (taskInfo.taskId != 26 && taskInfo.taskId != 1) {
                        if (taskInfo.state == 0) {
                            noClickCount++
                        } else if (taskInfo.state == 1) {
                            canClickCount++
                        }
                    }
                }
                // With both counts at zero, Unit is posted on key "20" and the dialog is
                // dismissed; any clickable task posts 23; otherwise only state-0 tasks remain and
                // 24 is posted. Example: tasks 5, 6, 7 with states 0, 1, 2 give counts 1 and 1, so
                // 23 is posted.
                if (noClickCount == 0 && canClickCount == 0) {
                    LiveEventBus.get<Any>("20").post(Unit)
                    clockInDialog.dismissDialog()
                } else if (canClickCount > 0) {
                    LiveEventBus.get<Any>("20").post(23)
                } else {
                    LiveEventBus.get<Any>("20").post(24)
                }
            }
            2 -> {
                val roomListFragment2 = owner as RoomListFragment2
                // Every emission triggers a reload, and the emitted value itself is ignored.
                roomListFragment2.requestRoomList()
            }
            3 -> {
                val roomInfoActivity = owner as RoomInfoActivity
                // A non-null country id is loaded into a new MutableLiveData in the view model's
                // scope and observed by a ScreenObserver in mode 4 that is bound to the activity;
                // a null id sets the country text to the Space string.
                val countryId = value as Int?
                if (countryId != null) {
                    val viewModel = roomInfoActivity.viewModel
                    val id = countryId.toString()
                    val liveData = MutableLiveData<CountryInfo>()
                    viewModel.launch { CountryInfoLoadJob(liveData, id).fetch() }
                    liveData.observe(roomInfoActivity, ScreenObserver(roomInfoActivity, 4))
                } else {
                    roomInfoActivity.tvRoomCountry.text = ResourceUtils.getString(RoomStrings.Space)
                }
            }
            4 -> {
                val aristocracyActivity = owner as AristocracyActivity
                val result = value as ApiResult<PurchaseModel>
                // On success, the balance updates the account coin LiveData, and the user is
                // marked vip at the selected level before the success view, icon, vip pair and vip
                // data are refreshed, since all of these read the updated fields. Missing data
                // ends handling silently.
                if (result.isSuccess) {
                    val purchaseModel = result.data ?: return
                    val data = purchaseModel.data ?: return
                    val accountService = AppServices.accountService
                    accountService.getCoin().value = data.balance
                    aristocracyActivity.user.vip = 1
                    aristocracyActivity.user.vipLevel = aristocracyActivity.selectedLevel
                    aristocracyActivity.showPurchaseSuccess(aristocracyActivity.user.vipLevel)
                    AristocracyIconBinder.setAristocracyIcon(
                        aristocracyActivity.mBinding.ivAri,
                        aristocracyActivity.user.vip,
                        aristocracyActivity.user.vipLevel
                    )
                    // The vip pair is published only after the user fields change, so observers
                    // receive the new level.
                    accountService.getVip().value =
                        Pair(aristocracyActivity.user.vip, aristocracyActivity.user.vipLevel)
                    aristocracyActivity.loadVipData()
                } else {
                    // Every failed purchase is reported as insufficient gold. Confirm goes to
                    // RechargeNavigator, and the refuse action dismisses the dialog.
                    val message = ResourceUtils.getString(StringIds.room_Insufficient_golds)
                    val dialog = TextDialog(aristocracyActivity)
                    dialog.setContentText(message)
                    dialog.setConfirmButton(callback = RechargeNavigator(aristocracyActivity, true))
                    dialog.setRefuseButton(callback = DialogDismissAltAction(dialog))
                    dialog.show()
                }
            }
            5 -> {
                val roomLockActivity = owner as RoomLockActivity
                val result = value as ApiResult<List<UserInfoModel>>
                // Only a successful result that carries data replaces the adapter list; a failure
                // leaves the current list on screen.
                if (result.isSuccess) {
                    val list = result.data ?: return
                    roomLockActivity.adapter.setNewData(list as MutableList<Any>?)
                }
            }
            else -> {
                // Every args value other than 0 to 5 lands here, so owner must then be a
                // UserInfoActivity; success re-observes the user info and shows the success toast,
                // and failure does nothing.
                val userInfoActivity = owner as UserInfoActivity
                val result = value as ApiResult<*>
                if (result.isSuccess) {
                    userInfoActivity.observeUserInfo()
                    ToastUtils.show(StringResources.success)
                }
            }
        }
    }
}
