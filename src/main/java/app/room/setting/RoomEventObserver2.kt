/*
 * One Observer serves six room screens, chosen by kind. Kind 0 updates the tag row of room
 * settings, 1 fills the level dialog, 2 finishes a red packet request, 3 shows a fixed error
 * dialog, 4 demotes a kicked mic user, and any other kind fills the change-region list. The target
 * and value must match the types their branch casts to, or a ClassCastException is thrown.
 */
package app.room.setting

import android.content.Intent
import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.base2.ApiResult as ApiResult2
import app.common.dialog.TextDialog
import app.account.AppServices
import app.res4.RoomRes
import app.res4.StringResources
import app.room.dialog.LevelDialog
import app.room.ui3.RoomMicView
import app.ui3.NumberFormatter
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import app.ui3.replaceFirst
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.room.model.RoomTag
import com.norrira.lite.room.model.data_model.RoomExperienceModel
import com.norrira.lite.room.model.ui_model.KickOutRoomMember
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.ui.RedPacketRecordActivity
import com.norrira.lite.room.ui.RoomSettingActivity
import com.norrira.lite.room.ui.room.RoomCenterUiController
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.users.view.act.ChangeRegionActivity

class RoomEventObserver2(
    private val target: Any,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // RoomSettingActivity: 更新房间标签设置
                val activity = target as RoomSettingActivity
                // A null tag gives the row null content, since tagName is read through a safe
                // call.
                val it = value as RoomTag?
                val data = (activity.baseAdapter.getItem(3) as RoomSettingModel).copy(
                    content = it?.tagName,
                )
                // Item 3 is treated as the tag row. The copy keeps its other fields and changes
                // only content, then setData puts it back at position 3.
                activity.baseAdapter.setData(3, data)
            }
            1 -> {
                // LevelDialog: 处理房间等级数据
                val dialog = target as LevelDialog
                val it = value as ApiResult<RoomExperienceModel>
                // A failed result or null payload leaves the dialog as it was.
                if (it.isSuccess) {
                    it.data?.let {
                        dialog.levelContent.text = 
                            ResourceUtils.getString(RoomRes.string.room_exp_limit)
                                .replaceFirst(NumberFormatter.format2(it.barMax))
                        
                        dialog.levelNotes.text = 
                            ResourceUtils.getString(RoomRes.string.room_note_level)
                                .replaceFirst(it.userMax)
                        
                        // Here it.data is the list of level entries inside RoomExperienceModel,
                        // not the ApiResult payload. Entries whose type is not 1, 3 or 4 are
                        // skipped, and an empty list changes only the two header texts.
                        if (it.data.isNotEmpty()) {
                            for (levelModel in it.data) {
                                when (levelModel.type) {
                                    1 -> {
                                        // ProgressBar max and progress take Int, so both
                                        // experience values are converted. For example, sum 1500
                                        // and max 3000 give a half-full bar and a label of
                                        // format2(1500)/format2(3000).
                                        dialog.takeMicProgressBar.max = levelModel.maxExperience.toInt()
                                        dialog.takeMicProgressBar.progress = levelModel.sumExperience.toInt()
                                        
                                        // The two replaceFirst calls run in order, so single fills
                                        // the template before experience.
                                        dialog.takeMicCalculate.text = 
                                            ResourceUtils.getString(RoomRes.string.room_level_progress_take_mic)
                                                .replaceFirst(levelModel.single.toString())
                                                .replaceFirst(levelModel.experience.toString())
                                        
                                        dialog.takeMicProgress.text = 
                                            "${NumberFormatter.format2(levelModel.sumExperience)}/" +
                                            NumberFormatter.format2(levelModel.maxExperience)
                                    }
                                    3 -> {
                                        // Same steps as type 1, written to the gold gift bar and
                                        // texts.
                                        dialog.goldGiftProgressBar.max = levelModel.maxExperience.toInt()
                                        dialog.goldGiftProgressBar.progress = levelModel.sumExperience.toInt()
                                        
                                        dialog.goldGiftCalculate.text = 
                                            ResourceUtils.getString(RoomRes.string.room_level_progress_gold_gift)
                                                .replaceFirst(levelModel.single.toString())
                                                .replaceFirst(levelModel.experience.toString())
                                        
                                        dialog.goldGiftProgress.text = 
                                            "${NumberFormatter.format2(levelModel.sumExperience)}/" +
                                            NumberFormatter.format2(levelModel.maxExperience)
                                    }
                                    4 -> {
                                        // Same steps again, written to the crystal gift bar and
                                        // texts.
                                        dialog.crystalGiftProgressBar.max = levelModel.maxExperience.toInt()
                                        dialog.crystalGiftProgressBar.progress = levelModel.sumExperience.toInt()
                                        
                                        dialog.crystalGiftCalculate.text = 
                                            ResourceUtils.getString(RoomRes.string.room_level_progress_crystal_gift)
                                                .replaceFirst(levelModel.single.toString())
                                                .replaceFirst(levelModel.experience.toString())
                                        
                                        dialog.crystalGiftProgress.text = 
                                            "${NumberFormatter.format2(levelModel.sumExperience)}/" +
                                            NumberFormatter.format2(levelModel.maxExperience)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                // RoomCenterUiController: 处理红包结果
                val controller = target as RoomCenterUiController
                val it = value as ApiResult<*>
                // The popup is dismissed whatever the outcome. Only a success opens the red packet
                // record screen and posts the result data on the bus.
                controller.popupHelper.dismiss()
                if (it.isSuccess) {
                    controller.activity.startActivity(Intent(controller.activity, RedPacketRecordActivity::class.java))
                    LiveEventBus.get<Any>("room" + "41").post(it.data)
                }
            }
            3 -> {
                // RoomFrameUiController: 处理错误码1009
                val controller = target as RoomFrameUiController
                // Every change builds and shows a new TextDialog with the room_error_code_1009
                // text and a visible close button, whatever value holds.
                val dialog = TextDialog(controller.activity).apply {
                    setContentText(ResourceUtils.getString(RoomRes.string.room_error_code_1009))
                    ViewUtils.setVisible(closeButton)
                }
                dialog.show()
            }
            4 -> {
                // RoomMicView: 处理踢出房间成员事件
                val micView = target as RoomMicView
                val it = value as KickOutRoomMember
                // userid is turned into a string because the seat user's uid is compared as a
                // string.
                val userId = it.userid.toString()
                // hasUser is checked first so micUser!! does not throw. Only a matching uid gets
                // ROOM_GUEST, and the model is changed in place with no redraw in this branch.
                if (micView.hasUser()) {
                    val roomUserModel = micView.micUser!!
                    if (roomUserModel.uid == userId) {
                        roomUserModel.position = RoomIdentity.ROOM_GUEST
                    }
                }
            }
            else -> {
                // ChangeRegionActivity: 处理地区列表结果
                val activity = target as ChangeRegionActivity
                val it = value as ApiResult2<Array<String>>
                if (it.isSuccess()) {
                    it.data?.let {
                        // The list is a copy of the array. When the account region is not 0, "0"
                        // goes first, then the current region is removed. Example: ["1","2","3"]
                        // with region 2 becomes ["0","1","2","3"], then ["0","1","3"]. With region
                        // 0, nothing is added and "0" is removed if present.
                        arrayListOf(*it).apply {
                            AppServices.accountService.let {
                                if (it.getRegion() != 0) {
                                    add(0, "0")
                                }
                                remove(it.getRegion().toString())
                            }
                            // The cast fits the adapter's element type.
                            activity.baseAdapter.setNewData(this as MutableList<Any>)
                            activity.baseAdapter.data.let {
                                // An empty list hides the section title and shows the no-region
                                // tip. Otherwise the title shows, and the locate prompt depends on
                                // hasLocationPermission.
                                if (it == null || it.isEmpty()) {
                                    ViewUtils.setGone(activity.tvItemTitle)
                                    activity.tvTip?.setText(StringResources.No_Region_Change)
                                } else {
                                    ViewUtils.setVisible(activity.tvItemTitle)
                                    if (activity.hasLocationPermission) {
                                        activity.tvLocate?.setText(StringResources.Locate_Again)
                                    } else {
                                        activity.tvLocate?.setText(StringResources.Tap_to_Locate_You)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
