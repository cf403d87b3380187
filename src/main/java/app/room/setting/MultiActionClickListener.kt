/*
 * Handles two kinds of click, chosen by kind. With kind 0 it shows a lucky-number dialog on a
 * RoomSettingActivity. The dialog is preset to the activity's micCount and luckyRangeType, and on
 * confirm a ChangeLuckNumSetRequest protobuf is sent over the room socket only if either choice
 * changed. Any other kind treats target as a callback and calls it with 0, 1 or 2, picked from the
 * clicked view's id.
 */
package app.room.setting

import android.view.View
import app.common.dialog.TextDialog
import app.protocol.YlPacketCodec
import app.res4.RoomRes
import app.resources.ResourceIds
import app.ui3.ResourceUtils
import com.norrira.lite.protobuf.room.Room
import com.norrira.lite.room.service.RoomServiceHolder
import com.norrira.lite.room.ui.RoomSettingActivity
import com.norrira.lite.room.ui.view.SetLuckyNumberLayout

/**
 * 包含以下
 * 幸运号码设置   0
 */
class MultiActionClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {

            0 -> {
                // kind 0 needs target to be a RoomSettingActivity; otherwise the cast throws.
                val activity = target as RoomSettingActivity
                val originCost = activity.micCount
                val originRangeType = activity.luckyRangeType

                // 构建弹窗
                val dialog = TextDialog(activity)
                dialog.setTitle(ResourceUtils.getString2(RoomRes.StringResources.room_lucky_number_dialog_title))
                val dialogView = View.inflate(dialog.context, RoomRes.RoomLayoutRes.room_dialog_change_lucky_number, null)
                val setLuckyNumberLayout = dialogView as SetLuckyNumberLayout

                // 选择原来的 cost
                val selectedCost = setLuckyNumberLayout.selectedCost
                // The layout's default check mark is moved to the original cost, and selectedCost
                // is updated so it agrees with the view that is checked.
                if (originCost != selectedCost) {
                    setLuckyNumberLayout.getCostView(selectedCost).setChecked(false)
                    setLuckyNumberLayout.getCostView(originCost).setChecked(true)
                    setLuckyNumberLayout.selectedCost = originCost
                }

                // 选择原来的 range
                val selectedRange = setLuckyNumberLayout.selectedRange
                // The same swap is done for the range type.
                if (originRangeType != selectedRange) {
                    // 选中原来的
                    setLuckyNumberLayout.getRangeView(selectedRange).setChecked(false)
                    setLuckyNumberLayout.getRangeView(originRangeType).setChecked(true)
                    // 记录
                    setLuckyNumberLayout.selectedRange = originRangeType
                }

                dialog.setCustomView(setLuckyNumberLayout)
                dialog.applyLayoutStyle()

                dialog.setConfirmButton(ResourceUtils.getString2(RoomRes.StringResources.Ok)) {
                    val newSelectedCost = setLuckyNumberLayout.selectedCost
                    val newSelectedRange = setLuckyNumberLayout.selectedRange
                    // When neither value changed, no request is built.
                    if (newSelectedCost != originCost || newSelectedRange != originRangeType) {

                        val builder = Room.ChangeLuckNumSetRequest.newBuilder()
                        builder.setLucknumcost(newSelectedCost)
                        builder.setLucknummode(newSelectedRange)


                        val service = RoomServiceHolder.service
                        // With no service held, nothing is sent.
                        service?.run{
                            val data = builder.build().toByteArray()
                            val packet = YlPacketCodec.buildPacketWithBody(0x2757, data)

                            // 发送 socket
                            service.roomSocketHelper.send(packet)
                        }


                    }
                }
                dialog.show()
            }

            else -> {
                // Every kind other than 0 needs target to be a Function1<Int, Unit>; the unchecked
                // cast fails only when invoke is called.
                val startActivityFunc = target as Function1<Int, Unit>
                // Any other view id maps to 0, the same as tvEveryone.
                val which = when (view.id) {
                    ResourceIds.tvEveryone -> 0
                    ResourceIds.tvFriendOnly -> 1
                    ResourceIds.tvFriendFollowOnly -> 2
                    else -> 0
                }
                startActivityFunc.invoke(which)
            }
        }
    }
}
