/*
 * Routes LiveData updates to one of several screen handlers. The `kind` value picks the branch,
 * and each branch casts `target` and the incoming value to the types that branch expects. If
 * `kind`, `target` and the value's type don't match, the cast throws ClassCastException. Some
 * branches also read or change shared state, namely `GiftConfigCache` and
 * `MeFragment.currentUser`.
 */
package app.observer

import app.base2.ApiResult
import com.norrira.lite.account.model.CheckBoundModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.norrira.lite.account.view.act.AccountManagementActivity
import com.norrira.lite.room.model.data_model.GiftRoomInfo
import com.norrira.lite.room.model.data_model.GiftRoomModel
import com.norrira.lite.room.model.data_model.MIC
import com.norrira.lite.room.model.data_model.RedPacketRecordListModel
import com.norrira.lite.room.model.ui_model.AdminDemotionModel
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.ui.RedPacketRecordActivity
import com.norrira.lite.room.ui.room.RoomFrameUiController

import app.account.request.requestUserMetaNoArg
import account.viewmodel.launchAsync
import app.account.request.CheckBoundErrorEmitter
import app.account.request.CheckBoundSuccessEmitter
import app.chat.conversation.ConversationListFragment
import app.chat.conversation.FriendsRedPointUpdater
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import app.gift.GiftConfigCache
import app.gift.animation.GiftAnimationQueue
import app.holder2.ImageLoader
import res.DrawableIds
import app.res4.StringResources
import app.room.dialog.RoomUserInfoDialog
import app.room.ui3.RoomMicView
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.ui3.ViewUtils
import app.users.fragment.MeFragment
import kotlin.Pair

/**
 * Shared observer that routes LiveData updates to one of several screens,
 * chosen by [kind]; [target] is the screen or controller that handles it.
 */
class DispatchObserver(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Observer<Any?> {

    /**
     * Kinds 0 to 5 have their own branches, and every other value goes to the last branch, which
     * expects a `MeFragment` target.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as AccountManagementActivity
                AccountManagementActivity.DEFAULT_MODE
                val data = MutableLiveData<ApiResult<CheckBoundModel>>()
                // The success and error emitters both write into the same local LiveData, so the
                // observer attached below gets whichever result comes back. Each update starts a
                // new request and adds a new observer.
                activity.viewModel.launchAsync(
                    CheckBoundSuccessEmitter(data, null),
                    CheckBoundErrorEmitter(data, null),
                    blockCall = { requestUserMetaNoArg() },
                )
                // The activity is passed as the lifecycle owner, so the result is delivered only
                // while the activity is active, and the observer is removed when the activity is
                // destroyed.
                data.observe(activity, Observer(AccountBoundObserver(activity)))
            }
            1 -> {
                val fragment = target as ConversationListFragment
                // This boxed comparison only matches when the value is an Int equal to 18, and any
                // other value is ignored.
                if (value == 18) {
                    // `MainScope` runs the updater on the main dispatcher, and a new scope is
                    // created for each matching update.
                    MainScope().launch(block = FriendsRedPointUpdater(fragment, null))
                }
            }
            2 -> {
                val activity = target as RedPacketRecordActivity
                RedPacketRecordActivity.initialSelection
                val model = value as RedPacketRecordListModel
                ImageLoader.load(model.headUrl, activity.binding.rpRecordHead, DrawableIds.room_ic_room_mic_default_header)
                val binding = activity.binding
                binding.rpRecordContent.text = SpanTextUtils.concat(ResourceUtils.getString(StringResources.room_golds_from), " ", model.nickName.toString())
                // The amount row is shown only when the amount is neither null nor empty, and
                // otherwise its visibility is left as it was.
                if (!model.mYamount.isNullOrEmpty()) {
                    ViewUtils.setVisible(activity.binding.rpRecordLayout)
                    activity.binding.rpRecordNum.text = model.mYamount
                }
                val binding2 = activity.binding
                binding2.rpRecordOpened.text = SpanTextUtils.concat(ResourceUtils.getString(StringResources.room_opened), " ", model.getNum.toString())
                // This is an unchecked cast, and the list is handed to the adapter as is.
                activity.adapter.setNewData(model.data as MutableList<Any>?)
            }
            3 -> {
                val dialog = target as RoomUserInfoDialog
                val userId = (value as AdminDemotionModel).userid.toString()
                val user = dialog.mUserInfo
                // The ids are compared as strings, so the demotion only applies to the user this
                // dialog is showing. The view and the cached user's position are both updated so
                // they stay in agreement.
                if (user.uid == userId) {
                    dialog.updateIdentity(RoomIdentity.ROOM_MEMBER, userId)
                    user.position = RoomIdentity.ROOM_MEMBER
                }
            }
            4 -> {
                val controller = target as RoomFrameUiController
                val gift = value as GiftRoomModel
                // While the controller is not resumed, the gift is dropped completely, with no
                // animation and no playback.
                if (controller.resumed) {
                    // Gifts with a `giftType` of 1 skip the price check.
                    if (gift.giftType != 1) {
                        val loaded = GiftConfigCache.configRequested
                        // If the gift has no config or no price, the price stays 0, so the total
                        // is 0 and no big animation is queued. For example, 10 gifts at a price of
                        // 180 give 1800, which queues it, while 9 gifts give 1620, which does not.
                        var giftPrice = 0
                        GiftConfigCache.getGiftConfig(gift.giftid)?.let { config ->
                            config.price?.let { price -> giftPrice = price.toInt() }
                        }
                        // Sends worth 1799 or more in total also play the animation of gift 999
                        if (gift.number * giftPrice >= 1799) {
                            val bigGift = GiftRoomModel()
                            bigGift.giftid = 999
                            bigGift.number = 1
                            GiftAnimationQueue.addGiftAnimation(
                                controller.activity.getGiftCache(),
                                controller.animationSpeed,
                                bigGift.giftid,
                                bigGift.number,
                            )
                        }
                    }
                    // The room id falls back to 0L when the intent data or its id is null. The
                    // incoming model itself gets this room info before it is played.
                    val info = GiftRoomInfo()
                    info.id = controller.activity.roomIntentData?.id ?: 0L
                    gift.roominfo = info
                    controller.playGift(gift)
                }
            }
            5 -> {
                val micView = target as RoomMicView
                RoomMicView.DEFAULT_STATE
                // `micorder` counts from 1 and `micIndex` counts from 0, so a `micorder` of 3
                // matches a `micIndex` of 2.
                if (((value as MIC).micorder - 1) == micView.micIndex) {
                    micView.waveView.stopAnimation()
                }
            }
            else -> {
                val fragment = target as MeFragment
                // This is an unchecked cast. The first value becomes `vip` and the second becomes
                // `vipLevel`.
                val pair = value as Pair<Int, Int>
                val user = MeFragment.currentUser
                // When there is no current user, the update is ignored and the icon stays
                // unchanged.
                if (user != null) {
                    user.vip = pair.first
                    user.vipLevel = pair.second
                    fragment.updateAristocracyIcon(user)
                }
            }
        }
    }
}
