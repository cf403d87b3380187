/*
 * Routes one observed value to one of several screens, chosen by actionId: the target listener is
 * cast to the screen type that branch expects, and the value is cast to that branch's payload. Id
 * 2 refreshes the explore ranking banner. Id 3 loads a room header image. Id 4 shows or queues a
 * room broadcast. Id 1 applies a check-in result to its dialog. Id 0 closes the login screen. Any
 * other id handles a friend-add reply. Beyond its two constructor values it keeps no state, and
 * each call reads and writes fields of the target directly. If actionId is paired with the wrong
 * target or value type, the cast throws ClassCastException.
 */
package app.observer

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import app.account.AppServices
import app.banner.TopRankBannerAdapter
import app.base2.ApiResult
import app.common.dialog.ClockInDialog
import app.common.dialog.SignAnimationListener
import app.common.toast.ToastUtils
import app.renroza.FrameAnimator
import app.holder2.ImageLoader
import app.keys.AppPrefs
import app.moderation.ErrorCodeHandler
import app.moderation.ServerErrorHandler
import app.rank.ui.ExploreFragment
import app.remote.ImageUrlBuilder
import app.res.ColorRes
import app.res.ResourceIds
import app.res.StringIds
import app.res.StringResIds
import app.res4.RoomRes
import app.resources.StringRes
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.ui3.ViewUtils
import app.users.fragment.UserInfoFragment
import com.norrira.lite.account.view.act.LoginActivity
import com.norrira.lite.app_base.model.SignInModel
import com.norrira.lite.main.model.TopExploreModel
import com.norrira.lite.main.model.TopRankModel
import com.norrira.lite.protobuf.main.MessageIM
import com.norrira.lite.room.model.data_model.RoomBroadcastModel
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.room.ui.room.RoomRunwayUiController
import java.util.Date

/**
 * target is typed only as View.OnClickListener so that one constructor serves every screen; the
 * branch for actionId casts it back to the real type.
 */
class ActionObserver(val actionId: Int, val target: View.OnClickListener) : Observer<Any?> {
    /**
     * The runtime type of any depends on actionId; branches that cast to a non-null type throw if
     * null arrives.
     */
    override fun onChanged(any: Any?) {
        when (actionId) {
            2 -> {
                val fragment = target as ExploreFragment
                // On failure, the error is shown only while the fragment is attached, since a
                // detached fragment has a null context.
                val result = any as ApiResult<*>
                if (result.isSuccess) {
                    val data = result.data as TopExploreModel?
                    if (data != null) {
                        // Adds one banner page per non-null list, in the fixed order barSendData,
                        // perSendData, perGetData, totalRankData; if two of them are null the
                        // banner gets two pages.
                        val newList = ArrayList<List<TopRankModel.RankModel>>()
                        val hourList = data.hourData
                        if (hourList != null) {
                            if (hourList.barSendData != null) newList.add(hourList.barSendData)
                            if (hourList.perSendData != null) newList.add(hourList.perSendData)
                            if (hourList.perGetData != null) newList.add(hourList.perGetData)
                            if (hourList.totalRankData != null) newList.add(hourList.totalRankData)
                        }
                        // The list is replaced whole and the adapter fully notified, so no diffing
                        // is done between old and new pages.
                        fragment.bannerTopAdapter.mItems = newList
                        fragment.bannerTopAdapter.notifyDataSetChanged()
                        val adapter = fragment.topBanner.adapter
                        if (adapter != null && adapter.itemCount != 0) {
                            val adapter1 = adapter as TopRankBannerAdapter?
                            val size = adapter1!!.mItems?.size
                            val itemCount = adapter1.itemCount
                            // jump to the middle of the looping banner, aligned to a page boundary
                            fragment.topBanner.scrollToPosition(itemCount / 2 - itemCount / 2 % size!!)
                        }
                        // Removing any pending auto-scroll first leaves only one scheduled run,
                        // and the timer restarts 3000 ms after each refresh.
                        fragment.topBanner.removeCallbacks(fragment.bannerAutoScroller)
                        fragment.topBanner.postDelayed(fragment.bannerAutoScroller, 3000L)
                    }
                } else {
                    fragment.context?.let { context ->
                        ServerErrorHandler.handleError(context, result.apiError)
                    }
                }
            }

            3 -> {
                val activity = target as RoomInfoActivity
                // The value is a possibly null header string, passed unchanged to ImageUrlBuilder
                // with two zero arguments.
                var header = any as String?
                ImageLoader.load(
                    ImageUrlBuilder.buildUrl(
                        0,
                        0,
                        header
                    ), activity.rivRoomHeader
                )
            }

            4 -> {
                val runwayUtils = target as RoomRunwayUiController
                val broadcastModel = any as RoomBroadcastModel
                // A broadcast that arrives while the controller is not resumed is dropped, not
                // queued.
                if (!runwayUtils.resumed) {
                    return
                }
                // Inflates the notice board the first time it is needed and caches its views on
                // the controller, all hidden. A ViewStub can be inflated only once, so this block
                // may run at most once per window.
                if (!runwayUtils.broadcastBound) {
                    val rootView = runwayUtils.activity.window?.decorView
                    val noticeBoardStub = rootView?.findViewById<View>(RoomRes.ViewIds.vsNoticeBoard) as ViewStub
                    val noticeView = noticeBoardStub.inflate()
                    runwayUtils.rootBroadcastLayout = noticeView.findViewById(RoomRes.ViewIds.llRootView)!!
                    runwayUtils.broadcastLayout = noticeView.findViewById(RoomRes.ViewIds.llBroadcast)!!
                    runwayUtils.noticeContent = noticeView.findViewById(RoomRes.ViewIds.tvNoticeContent)!!
                    runwayUtils.bigGiftNoticeLayout = noticeView.findViewById(RoomRes.ViewIds.llBigGiftNotice)!!
                    runwayUtils.bigGiftImage = noticeView.findViewById(RoomRes.ViewIds.ivBigGiftImage)!!
                    runwayUtils.bigGiftNumber = noticeView.findViewById(RoomRes.ViewIds.flBigGiftNumber)!!
                    val bigGiftGo = noticeView.findViewById<TextView>(RoomRes.ViewIds.tvBigGiftGo)
                    runwayUtils.noticeImageMark = noticeView.findViewById(RoomRes.ViewIds.llNoticeMark)!!
                    ViewUtils.setGone(runwayUtils.rootBroadcastLayout)
                    ViewUtils.setGone(runwayUtils.broadcastLayout)
                    ViewUtils.setGone(runwayUtils.bigGiftNoticeLayout)
                    ViewUtils.setGone(runwayUtils.noticeImageMark)
                }
                // While a broadcast is on screen, the new one is appended to pendingBroadcasts;
                // otherwise it is shown at once.
                if (runwayUtils.rootBroadcastLayout.visibility == View.VISIBLE) {
                    runwayUtils.pendingBroadcasts.add(broadcastModel)
                } else {
                    runwayUtils.showBroadcast(broadcastModel)
                }
            }

            1 -> {
                val dialogClock = target as ClockInDialog
                val rstClock = (any as ApiResult<SignInModel>)
                val context = dialogClock.context
                if (rstClock.isSuccess) {
                    val model = rstClock.data
                    if (model != null) {
                        // An empty inner payload returns silently and leaves the dialog unchanged.
                        val data = model.data ?: return
                        // Stores today's date, formatted with the dialog's dateFormat, in the
                        // current user's sign-date preference before any UI work.
                        val pre = AppPrefs.instance.signDateSetting(
                            AppServices.accountService.getUserId()
                        )
                        pre.value = dialogClock.dateFormat.format(Date())
                        val accountService = AppServices.accountService
                        // Each balance with a positive change is pushed, so both are pushed when
                        // coin and crystal changes are positive.
                        if (data.changecoin > 0) {
                            accountService.getCoin().value = data.balance
                        }
                        if (data.changeCrystal > 0) {
                            accountService.getCrystal().value = data.crystalBalance
                        }
                        // The animation stub is inflated here, and the dialog's animation fields
                        // stay unset until this runs.
                        val inflate = dialogClock.findViewById<View>(ResourceIds.vsSignAnim) as ViewStub
                        val view = inflate.inflate()
                        dialogClock.mAnimRelativeLayout = view.findViewById(ResourceIds.rl_anim)!!

                        dialogClock.mIvBg = view.findViewById(ResourceIds.dialog_clock_sign_iv_bg)!!
                        dialogClock.tvSignToday = view.findViewById(ResourceIds.tv_sign_today)!!
                        dialogClock.coinImage = view.findViewById(ResourceIds.coin_image)!!
                        dialogClock.crystalImage = view.findViewById(ResourceIds.crystal_image)!!
                        // Each reward icon is visible only when its change is non-zero.
                        if (data.changecoin == 0L) dialogClock.coinImage.visibility =
                            View.GONE else dialogClock.coinImage.visibility =
                            View.VISIBLE
                        if (data.changeCrystal == 0L) dialogClock.crystalImage.visibility =
                            View.GONE else dialogClock.crystalImage.visibility =
                            View.VISIBLE
                        // Hides the sign info panel and shows the animation layout in its place.
                        ViewUtils.setInvisible(dialogClock.mSignInfoLinearLayout)
                        ViewUtils.setVisible(dialogClock.mAnimRelativeLayout)
                        dialogClock.tvSignToday.visibility = View.INVISIBLE
                        dialogClock.tvSignToday.visibility = View.VISIBLE
                        // Picks the message by reward: both non-zero uses the combined string, a
                        // zero crystal change uses the coin string, and a zero coin change uses
                        // the crystal string. When both are zero, no branch runs and tvSignToday
                        // keeps its text. Example: coin 50 and crystal 0 fills the coin template
                        // with "50".
                        if (data.changecoin != 0L && data.changeCrystal != 0L) {
                            val resId = StringIds.main_check_in_crystals_golds
                            val temp = ResourceUtils.getString2(resId)
                            // Fills the placeholders in order, coin value first and crystal value
                            // second, so the template must place the coin slot before the crystal
                            // slot.
                            var text = SpanTextUtils.replaceFirstMatch(
                                temp,
                                data.changecoin.toString()
                            )
                            text = SpanTextUtils.replaceFirstMatch(
                                text,
                                data.changeCrystal.toString()
                            )
                            val gold = data.changecoin.toString()
                            val diamond = data.changeCrystal.toString()
                            // indexOf finds the first occurrence only. If coin and crystal are
                            // equal, say 5 and 5, both sets of spans cover the same range, and a
                            // digit earlier in the template can shift the match.
                            val goldStart = text.indexOf(gold)
                            val diamondStart = text.indexOf(diamond)
                            val goldEnd = goldStart + gold.length
                            val diamondEnd = diamondStart + diamond.length
                            val ss = SpannableStringBuilder(text)
                            // If a value is not found, its start is -1 and setSpan throws. The
                            // catch logs the error, and any spans already set stay on the text.
                            try {
                                ss.setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            context,
                                            ColorRes.color_red_f66
                                        )
                                    ), goldStart, goldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                ss.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    goldStart,
                                    goldEnd,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // With the second argument true, the size is in
                                // density-independent pixels, so the numbers render at 18dp.
                                ss.setSpan(AbsoluteSizeSpan(18, true), goldStart, goldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                ss.setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            context,
                                            ColorRes.color_red_f66
                                        )
                                    ), diamondStart, diamondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                ss.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    diamondStart,
                                    diamondEnd,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                ss.setSpan(AbsoluteSizeSpan(18, true), diamondStart, diamondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            dialogClock.tvSignToday.text = ss
                        } else if (data.changeCrystal == 0L) {
                            val resId = StringIds.main_check_in_golds
                            val temp = ResourceUtils.getString2(resId)
                            val text = SpanTextUtils.replaceFirstMatch(
                                temp,
                                data.changecoin.toString()
                            )
                            dialogClock.tvSignToday.text =
                                dialogClock.highlightKeyword(text, data.changecoin.toString())
                        } else if (data.changecoin == 0L) {
                            val resId = StringIds.main_check_in_crystals
                            val temp = ResourceUtils.getString2(resId)
                            val text = SpanTextUtils.replaceFirstMatch(
                                temp,
                                data.changeCrystal.toString()
                            )
                            dialogClock.tvSignToday.text =
                                dialogClock.highlightKeyword(text, data.changeCrystal.toString())
                        }
                        // The frame animator draws on mIvBg, and its listener gets both the dialog
                        // and the animator.
                        val frameAnimator = FrameAnimator(
                            dialogClock.mIvBg,
                            dialogClock.context,
                            StringResIds.sign_caizhi,
                            32L,
                            false
                        )
                        frameAnimator.listener = SignAnimationListener(dialogClock, frameAnimator)
                        // Once the dialog is set up, two LiveEventBus keys are posted for other
                        // observers.
                        LiveEventBus.get<Int>("16").post(22)
                        LiveEventBus.get<Any>("19").post(Unit)
                    }
                } else {
                    // Failures go to ServerErrorHandler with the dialog's context.
                    ServerErrorHandler.handleError(context, rstClock.apiError)
                }
            }

            0 -> {
                val activity = target as LoginActivity
                // Closes the login screen whatever value arrives.
                activity.finish()
            }

            else -> {
                // Any actionId not matched above falls here, so its target must be a
                // UserInfoFragment.
                val fragment = target as UserInfoFragment
                val result = any as ApiResult<*>
                if (result.isSuccess) {
                    val addReply = result.data as MessageIM.FriendAddReply?
                    if (addReply != null) {
                        // Result 1 shows a sent toast. Result 2 shows an added toast, posts
                        // "user1" and opens the room list. Result 3 shows an already-friends toast
                        // and posts "user1". Any other code gives no feedback.
                        when (addReply.result) {
                            1 -> ToastUtils.show(ResourceUtils.getString2(StringRes.users_sent_success))
                            2 -> {
                                ToastUtils.show(ResourceUtils.getString2(StringRes.Added_successfully))
                                LiveEventBus.get<Any>("user1").post(Unit)
                                fragment.openRoomList()
                            }

                            3 -> {
                                ToastUtils.show(ResourceUtils.getString2(StringRes.friends_already))
                                LiveEventBus.get<Any>("user1").post(Unit)
                            }
                        }
                    }
                } else {
                    // Failures here use ErrorCodeHandler instead of ServerErrorHandler, and only
                    // while the fragment is attached.
                    fragment.context?.let { ErrorCodeHandler.showError(it, result.apiError) }
                }
            }
        }
    }

}
