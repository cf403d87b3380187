/*
 * Handles seven kinds of change through one Observer. Each branch of `kind` casts `target` to a
 * specific screen, controller or view and casts `value` to the payload it expects, so a mismatch
 * throws ClassCastException. The branches close a verification screen, fill a room recommendation
 * list, change a room's picture and re-enter the room, show a join cost with a coin icon, show an
 * invite dialog once at a time, promote a seated user to admin, and, in the last branch, mark the
 * logged-in user as VIP after a successful store result. None of the branches shares state with
 * another branch.
 */
package app.observer

import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.account.view.act.VerificationCodeActivity
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.room.model.ui_model.AdminUpgradeModel
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.ui.RoomSettingActivity
import com.norrira.lite.room.ui.room.RoomCenterUiController
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.users.view.act.StoreActivity
import app.base2.ApiResult
import app.res4.StringResources
import app.common.dialog.TextDialog
import app.base.util.LayoutDirectionUtils
import app.moderation.ServerErrorHandler
import kotlin.Unit as EmptyEvent
import app.room.ui2.InviteTakeMicAction
import app.room.ui2.ResetFlagAction
import app.room.ui2.ResetRoomFlagOnDismiss
import app.room.ui3.RoomMicView
import app.rank.ui.RoomRecommendActivity
import roomres.RoomRes
import app.account.AppServices
import app.room.setting.RoomSettingModel
import app.common.toast.ToastUtils
import app.ui3.ResourceUtils

class RoomEventObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val i = kind
        val owner = target
        when (i) {
            0 -> {
                val activity = owner as VerificationCodeActivity
                val i1 = VerificationCodeActivity.DEFAULT_TYPE
                // Any change closes the activity, whatever the value.
                activity.finish()
            }

            1 -> {
                val recommendActivity = owner as RoomRecommendActivity
                val result = value as ApiResult<*>
                val i1 = RoomRecommendActivity.initialPageIndex
                // Success with a non-null bean replaces searchRoomList, but the adapter is only
                // given the list when it is non-empty. showEmpty still runs for every success, and
                // a failure calls showError.
                if (result.isSuccess) {
                    val bean = result.data as YlApiBean<*>?
                    if (bean != null) {
                        // If bean.data is null, the cast to a non-null list throws
                        // NullPointerException.
                        recommendActivity.searchRoomList = bean.data as MutableList<RoomInfoModel>
                        if (recommendActivity.searchRoomList.size > 0) {
                            recommendActivity.recommendAdapter.setNewData(recommendActivity.searchRoomList)
                        }
                    }
                    recommendActivity.recommendAdapter.showEmpty()
                } else {
                    recommendActivity.recommendAdapter.showError()
                }
            }

            2 -> {
                val activity = owner as RoomSettingActivity
                // A null string returns early, and nothing changes.
                val s = value as String? ?: return
                val i1 = RoomSettingActivity.DEFAULT_CODE
                val adapter = activity.baseAdapter
                // Item 0 must be a RoomSettingModel. Only its picture (imgUrl, which the row
                // draws) is replaced, and the copy keeps its other fields.
                adapter.setData(0, (adapter.data[0] as RoomSettingModel).copy(imgUrl = s))
                // Without a current room only the settings row changes. Otherwise the room's
                // barimage is set and the room is passed to enterRoom again.
                AppServices.mainService.getCurrentRoom()?.let { roomInfoModel ->
                    roomInfoModel.barimage = s
                    AppServices.mainService.enterRoom(roomInfoModel)
                }
            }

            3 -> {
                val controller = owner as RoomCenterUiController
                val intValue = value as Int?
                val tvNumberCost = controller.tvNumberCost
                // The view is made visible first, so values other than 0, 2 and 5, and null too,
                // leave it visible with its earlier text, color and icon.
                tvNumberCost.visibility = View.VISIBLE
                val context = controller.activity
                when (intValue) {
                    0 -> {
                        tvNumberCost.text = context.getString(RoomRes.StringResources.room_free)
                        tvNumberCost.setTextColor(
                            ContextCompat.getColor(
                                context,
                                RoomRes.ColorRes.color_black_5f
                            )
                        )
                        tvNumberCost.setCompoundDrawables(null, null, null, null)
                    }

                    2, 5 -> {
                        // The cost is shown as the number itself, so 5 becomes "5", in gold with a
                        // coin icon.
                        tvNumberCost.text = intValue.toString()
                        tvNumberCost.setTextColor(
                            ContextCompat.getColor(
                                context,
                                RoomRes.ColorRes.color_gold_fb2
                            )
                        )

                        val drawableCoin =
                            ContextCompat.getDrawable(context, RoomRes.DrawableIds.room_ic_coin_16)
                        drawableCoin?.let {
                            // setCompoundDrawables draws with the drawable's own bounds, so a 12
                            // dp square is set first.
                            val size = app.gallery.util.DensityUtils.dpToPx(12f)
                            drawableCoin.bounds = Rect(0, 0, size, size)

                            // The icon goes on the right in RTL and on the left otherwise.
                            if (LayoutDirectionUtils.isRtl()) {
                                tvNumberCost.setCompoundDrawables(null, null, drawableCoin, null)
                            } else {
                                tvNumberCost.setCompoundDrawables(drawableCoin, null, null, null)
                            }
                        }

                    }
                }
            }

            4 -> {
                val controller = owner as RoomFrameUiController
                // While the flag is true, a further change shows no second dialog.
                if (controller.inviteDialogShown) return

                val inviteDialog = TextDialog(controller.activity)
                // The dialog is stored on the controller before it is shown.
                controller.resetDialog = inviteDialog
                inviteDialog.setContentText(ResourceUtils.getString2(RoomRes.StringResources.room_invite_you_join_free))
                inviteDialog.setConfirmButton(
                    ResourceUtils.getString2(RoomRes.StringResources.room_accept),
                    false,
                    callback = InviteTakeMicAction(controller)
                )
                // Decline has no callback of its own.
                inviteDialog.setRefuseButton(
                    ResourceUtils.getString2(RoomRes.StringResources.room_decline),
                    false,
                    null,
                )

                // The flag is set before show(). The dismiss and cancel listeners attached next
                // are each given the controller.
                controller.inviteDialogShown = true
                inviteDialog.setOnDismissListener(ResetRoomFlagOnDismiss(controller)::invoke)
                inviteDialog.dialog.setOnCancelListener(ResetFlagAction(controller)::invoke)
                inviteDialog.show()

            }

            5 -> {
                val micView = owner as RoomMicView
                val i1 = RoomMicView.DEFAULT_STATE
                val id = (value as AdminUpgradeModel).userid
                // The `&&` short-circuits, so micUser is only read after hasUser() returns true,
                // and only a matching uid is changed.
                if (micView.hasUser() && micView.micUser!!.uid == id) {
                    micView.micUser!!.position = RoomIdentity.ROOM_ADMIN
                }
            }

            else -> {
                val activity = owner as StoreActivity
                val result = value as ApiResult<*>
                if (result.isSuccess) {
                    val accountService = AppServices.accountService
                    // With no logged-in value, nothing is updated and no event is posted, but the
                    // success status is still shown.
                    accountService.getLoginLiveData().value?.let {
                        it.vip = 1
                        it.vipLevel = 1
                        LiveEventBus.get<Any>("6").post(EmptyEvent)
                    }
                    ToastUtils.showStatus(StringResources.success)
                } else {
                    // apiError is passed on without a null check.
                    ServerErrorHandler.handleError(activity, result.apiError)
                }
            }
        }
    }
}
