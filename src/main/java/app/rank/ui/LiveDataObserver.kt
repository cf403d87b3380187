/*
 * Serves as one `Observer` for five unrelated LiveData streams. `kind` picks both the host type
 * `target` is cast to and the payload type the value is cast to. Kind 0 fills a
 * `SearchUserFragment`'s recommended users, 1 fills red-packet history and its totals, 2 rewrites
 * a room setting row, and 3 handles a red-packet record result. Any other kind reacts to a
 * join-room result on a `RoomMicView`. The generic casts are unchecked, so a mismatched pairing
 * may fail later, when the data is used.
 */
package app.rank.ui

import android.content.Intent
import androidx.lifecycle.Observer
import app.account.AppServices
import app.base2.ApiResult
import app.base2.ApiResult as ApiResult2
import app.res4.StringResources
import app.room.setting.RedPacketDetailsFragment
import app.room.setting.RoomSettingModel
import app.room.ui3.RoomMicView
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils.replaceFirstMatch
import app.ui3.toLongOrDefault
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.model.RecommendUserModel
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.room.model.data_model.RedPacketHistoryListModel
import com.norrira.lite.room.model.data_model.RedPacketRecordListModel
import com.norrira.lite.room.model.ui_model.JoinRoomResultALL
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.ui.RedPacketRecordActivity
import com.norrira.lite.room.ui.RoomSettingActivity
import com.norrira.lite.room.ui.room.RoomCenterUiController

class LiveDataObserver(
    val target: Any,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                target as SearchUserFragment
                it as ApiResult<YlApiBean<*>>
                if (it.isSuccess) {
                    val data = it.data
                    if (data != null) {
                        // The inner `data.data` is cast to `MutableList<Any>`, so its element type
                        // is not checked here.
                        target.recommedUsersAdapter.setNewData(data.data as MutableList<Any>)
                    }
                    // On every success `showEmpty` runs after the data step, including when the
                    // result data was null.
                    target.recommedUsersAdapter.showEmpty()
                } else {
                    target.recommedUsersAdapter.showError()
                }
            }

            1 -> {
                target as RedPacketDetailsFragment
                it as ApiResult2<RedPacketHistoryListModel?>
                if (it.isSuccess) {
                    target.adapter.setNewData(it.data?.data as MutableList<Any>?)
                }
                // The totals are written whether or not the request succeeded, and a null result
                // shows "0" for both the amount and the packet count.
                target.rpCoinNum.text = "${it.data?.amountSum ?: "0"}"
                // Type 0 picks the "received" text and any other type the "sent" text.
                // `replaceFirstMatch` puts `redSum` into that text.
                target.rpTodayContent.text = if (target.type == 0) {
                    replaceFirstMatch(
                        ResourceUtils.getString(StringResources.room_totally_received_xxx_packets),
                        it.data?.redSum ?: "0"
                    )
                } else {
                    replaceFirstMatch(
                        ResourceUtils.getString(StringResources.room_totally_send_xxx_packets),
                        it.data?.redSum ?: "0"
                    )
                }

            }

            2 -> {
                target as RoomSettingActivity
                it as Boolean?

                val reward =
                    target.baseAdapter.data[4] as RoomSettingModel
                // Row index 4 is assumed to hold the reward setting. It is replaced with a copy
                // whose `content` reads Everyone for `true`, and Members Only for `false` or
                // `null`.
                target.baseAdapter.setData(
                    4,
                    reward.copy(
                        content = ResourceUtils.getString(if (it == true) StringResources.room_Everyone else StringResources.room_Members_Only)
                    )
                )

            }

            3 -> {
                target as RoomCenterUiController
                it as ApiResult2<RedPacketRecordListModel?>
                // The popup is dismissed before the success check, so it also closes on failure.
                target.popupHelper.dismiss()
                if (it.isSuccess) {
                    // The balance is converted with `toLongOrDefault` and posted as the coin
                    // value; a null balance posts null.
                    AppServices.accountService.getCoin().postValue(
                        it.data?.balance?.toLongOrDefault()
                    )
                    target.activity.startActivity(Intent(target.activity, RedPacketRecordActivity::class.java))
                    // The record list data is posted under the key built from "room" and "41"
                    // after the start call.
                    LiveEventBus.get<Any>("room" + "41")
                        .post(
                            it.data
                        )
                }
            }
            else->{
                target as RoomMicView
                it as JoinRoomResultALL
                val userId = it.userid.toString()
                // The mic user is set to `ROOM_MEMBER` only if one is present and its uid equals
                // the joined user id as text; for example, userid 123 matches uid "123".
                if (target.hasUser() && target.micUser!!.uid == userId){
                    target.micUser!!.position = RoomIdentity.ROOM_MEMBER
                }
            }

        }


    }
}
