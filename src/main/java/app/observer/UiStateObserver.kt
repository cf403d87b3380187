/*
 * Passes LiveData emissions to one screen, chosen by caseId; the View.OnClickListener given at
 * construction is that screen. Each branch casts listener to a concrete activity, fragment, dialog
 * or controller, then casts the value to the type it handles. Cases cover a chosen country code,
 * chat messages, socket connection state, banner results, room level progress, two kinds of mic
 * updates and user info. Any caseId other than 0 to 6 is treated as the user info screen. Some
 * branches skip input quietly (empty chat list, null level, a value that is not a MIC); the others
 * throw on a type mismatch.
 */
package app.observer

import app.collections.ListJoiner
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.friends.MainSocketManager
import app.moderation.ServerErrorHandler
import app.rank.ui.RoomListFragment
import app.res2.StringResources
import app.res3.DrawableRes
import app.room.dialog.RoomUserInfoDialog
import app.ui3.ResourceUtils
import app.ui3.gone
import app.ui3.visible
import app.chat.conversation.ConversationListFragment
import com.norrira.lite.account.view.act.DeleteAccountReasonActivity
import com.norrira.lite.app_base.model.BannerInfoModel
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.app_base.storage.db.entities.CountryInfo
import com.norrira.lite.chat.ui.act.ChatActivity
import com.norrira.lite.main.export.MainServiceImpl
import com.norrira.lite.room.model.data_model.MIC
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.room.ui.room.RoomMicUiController
import com.norrira.lite.users.view.act.UserInfoActivity

/**
 * Here listener is only used through casts as the target screen; it is never called as a click
 * listener.
 */
class UiStateObserver(val caseId: Int, val listener: View.OnClickListener) : Observer<Any?> {
    override fun onChanged(t: Any?) {


        when (caseId) {
            0 -> {
                listener as DeleteAccountReasonActivity
                val model = t as CountryInfo
                // Stores the picked CountryInfo's country code in the reason field.
                listener.reason = model.countryCode;

            }

            1 -> {
                listener as ChatActivity
                t as List<*>
                // An empty list leaves the current messages and scroll position unchanged.
                if (!t.isEmpty()) {
                    val refreshList = ListJoiner.toList(t as List<com.norrira.lite.app_base.storage.db.entities.ChatMessage>)
                    listener.chatAdapter.setNewData(refreshList)
                    // Scrolls after replacing the data so the newest message is in view.
                    listener.scrollToBottom()
                }
            }

            2 -> {
                listener as ConversationListFragment
                listener.run {
                    // A null state falls to else and hides the bar, the same as CONNECTED.
                    when (t as MainSocketManager.ConnectState?) {
                        MainSocketManager.ConnectState.CONNECTED -> {
                            mBinding.llConnectState.gone()
                        }

                        MainSocketManager.ConnectState.CONNECTING -> {
                            mBinding.mainConnecting.visible()
                            mBinding.connectStateText.text =
                                ResourceUtils.getString2(StringResources.private_chat_connecting)
                            mBinding.llConnectState.visible()
                        }

                        // Unlike CONNECTING, the progress indicator is hidden but the bar stays
                        // visible with the unconnected text.
                        MainSocketManager.ConnectState.CONNECT_FAILED -> {
                            mBinding.mainConnecting.gone()
                            mBinding.connectStateText.text =
                                ResourceUtils.getString2(StringResources.Unconnected)
                            mBinding.llConnectState.visible()
                        }

                        else -> {
                            mBinding.llConnectState.gone()
                        }
                    }

                }
            }

            3 -> {
                listener as RoomListFragment
                val result = t as ApiResult<YlApiBean<List<BannerInfoModel>>?>
                listener.run {

                    // The no-data background is set first so it stays whenever loading fails or no
                    // banners arrive.
                    bannerView.banner.setBackgroundResource(DrawableRes.main_all_banner_nodata)
                    var isLoadSuccess = false
                    // isLoadSuccess stays false for a failed result, null data, or a null or empty
                    // banner list; each of those reaches the error handling below.
                    if (result.isSuccess() && result.data != null) {
                        val banner =
                            result.data as YlApiBean<MutableList<BannerInfoModel>?>

                        if (banner.data?.isNotEmpty() == true) {
                            isLoadSuccess = true
                            banners = banner.data!!
                            val bannerInfo =
                                banners.find { it.type == 1 }

                            if (bannerInfo != null) {
                                MainServiceImpl.bannerInfo = bannerInfo
                            }

                            bannerView.banner.onPagerClickListener = RoomListFragment.RoomBannerClickListener(
                                bannerView.banner,
                                listener
                            )

                            val data: List<BannerInfoModel>? =
                                banners
                            val banner1 = bannerView.banner
                            banner1.run {
                                // Autoplay is stopped and old dots removed before the list is
                                // rebuilt, so no stale indicators remain.
                                setPlaying(false)
                                banners.clear()
                                indicatorLayout?.removeAllViews()

                                data?.let {
                                    banners.addAll(it)
                                }
                                if (banners.size > 1) {
                                    // With several banners, the start position is set far into the
                                    // list at count times 10000, leaving room to scroll both ways;
                                    // 3 banners give 30000.
                                    currentPosition = banners.size * 10000
                                    adapter?.notifyDataSetChanged()
                                    recyclerView.scrollToPosition(currentPosition)

                                    val count = banners.size
                                    // One dot is added per banner, and the first starts as the
                                    // selected one.
                                    for (index in 0 until count) {   //放入指示点
                                        val iv = ImageView(context)
                                        val layoutParams =
                                            LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            )
                                        // Half of size goes on each side, so neighbouring dots are
                                        // size apart; size 10 gives 5 left and 5 right.
                                        layoutParams.leftMargin = size / 2
                                        layoutParams.rightMargin = layoutParams.leftMargin
                                        iv.setImageDrawable(if (index == 0) selectedDot else normalDot)
                                        indicatorLayout?.addView(iv, layoutParams)
                                    }
                                    setPlaying(true)
                                } else {
                                    // A single banner starts at 0 with no dots, and autoplay stays
                                    // off.
                                    currentPosition = 0
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    if (!isLoadSuccess) {
                        // The error is only reported while the fragment still has a context.
                        if (context != null) {
                            ServerErrorHandler.handleError(
                                context!!, result.apiError
                            )
                        }
                    }
                }

            }

            4 -> {
                val roomInfo = listener as RoomInfoActivity
                // A null level returns early and leaves the progress bar unchanged.
                val target = t as Int? ?: return
                roomInfo.pbRoomLevel.progress = target
            }

            5 -> {
                listener as RoomUserInfoDialog
                val mic = t as MIC
                // userid is turned into a String so it can be compared with the dialog user's uid.
                val accountUserid = mic.userid.toString()
                val clickUserId = listener.mUserInfo.uid
                // Only when the mic update is for the user shown in the dialog is that user marked
                // off-mic and the mic and mute icons reset.
                if (accountUserid == clickUserId) {
                    listener.mUserInfo.hasMic = 0
                    listener.updateUpDownWheatIcon(false)
                    listener.updateMuteState(false, false)
                }
            }

            6 -> {
                listener as RoomMicUiController
                // Values that are not a MIC, null included, are ignored.
                if (t is MIC) {
                    // micorder counts from 1 while adapter positions count from 0, so mic 1
                    // refreshes item 0.
                    listener.micAdapter.notifyItemChanged(t.micorder - 1)
                }
            }

            else -> {
                listener as UserInfoActivity
                t as UserInfoModel
                // The incoming model's rJoinNum is overwritten with the value from the user info
                // already held, or 0 when none is held.
                t.rJoinNum = listener.userInfo?.rJoinNum ?: 0

                var userInfoViewModel = listener.userInfoViewModel
                // The view model is updated first, then the activity's own field, and then the
                // views are bound from the new model.
                userInfoViewModel.userInfo.value=  t
                listener.userInfo = t
                listener.bindUserInfo(t)
            }
        }
    }
}
