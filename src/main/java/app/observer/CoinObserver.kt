/*
 * Routes LiveData emissions to one of several screens, choosing the branch by `caseIndex` and
 * casting `listener` to the screen type that branch expects. Each branch casts the emitted value
 * to its own type and writes the result into that screen's views or fields. A `caseIndex` paired
 * with the wrong listener type, or a value of the wrong type, throws ClassCastException inside
 * `onChanged`. Any index that matches no numbered case falls through to the wallet profile branch.
 */
package app.observer

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.norrira.lite.R
import app.base2.ApiResult
import app.ui3.ResourceUtils as ResHelper
import app.common.toast.TextColorHelper
import app.common.toast.TextFormatter
import app.common.toast.ToastUtils
import app.ui3.ViewUtils
import app.moderation.ErrorCodeHandler
import app.res4.RoomRes
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.res4.StringResources
import app.room.dialog.RoomUserInfoDialog
import app.base.util.FormatUtils
import app.ui3.ResourceUtils
import app.ui3.StringDefaults
import app.ui3.setInvisible
import app.ui3.setVisible
import app.users.fragment.WalletFragment
import app.chat.conversation.MessageFragment
import zodiac.ZodiacSigns
import app.base.util.FormatUtils as NumberFormatUtils
import com.norrira.lite.account.model.AccountConfirmInfo
import com.norrira.lite.account.view.act.DeleteAccountSubmitActivity
import com.norrira.lite.app_base.model.TagListModel
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.protobuf.main.MessageIM
import com.norrira.lite.room.model.data_model.GiftRoomModel
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.room.ui.room.RoomRunwayUiController
import com.norrira.lite.users.view.act.RechargeActivity
import com.norrira.lite.users.view.act.UserInfoActivity

/**
 * `caseIndex` is fixed at construction, so one instance always serves the same screen; `listener`
 * is only the host to cast, never invoked as a click listener here.
 */
class CoinObserver(val caseIndex:Int, val listener: View.OnClickListener):Observer<Any?> {

    override fun onChanged(value: Any?) {
        when(caseIndex){
            0->(listener as DeleteAccountSubmitActivity).apply {
                // A null value or a non-ApiResult throws here; on success the cast also
                // smart-casts `value` for the rest of the branch.
                value as ApiResult<*>
                if (value.isSuccess) {
                    // A successful result whose data is null skips the whole block, leaving the
                    // rows in their previous visibility.
                    val model = value.data as AccountConfirmInfo?
                    model?.apply {
                        // Each stat row is shown only for a count above zero; zero or negative
                        // counts hide the row with gone, so it takes no layout space.
                        if (model.friendsNum > 0) {
                            ViewUtils.setVisible(binding.llFriends)
                            binding.friendsText.text = model.friendsNum.toString()
                        } else {
                            ViewUtils.setGone(binding.llFriends)
                        }

                        if (model.fansNum > 0) {
                            ViewUtils.setVisible(binding.llFans)
                            binding.fansText.text = model.fansNum.toString()
                        } else {
                            ViewUtils.setGone(binding.llFans)
                        }

                        if (model.userLevel > 0) {
                            ViewUtils.setVisible(binding.llLevel)
                            binding.levelText.text = model.userLevel.toString()
                        } else {
                            ViewUtils.setGone(binding.llLevel)
                        }

                        if (model.coinNum > 0) {
                            ViewUtils.setVisible(binding.llCoin)
                            // Coin and crystal counts go through thousands formatting while the
                            // other counts are printed as plain integers.
                            binding.coinText.text =
                                NumberFormatUtils.formatThousands(model.coinNum.toString())
                        } else {
                            ViewUtils.setGone(binding.llCoin)
                        }

                        if (model.crystalNum > 0) {
                            ViewUtils.setVisible(binding.llCrystal)
                            binding.crystalText.text =
                                NumberFormatUtils.formatThousands(model.crystalNum.toString())
                        } else {
                            ViewUtils.setGone(binding.llCrystal)
                        }

                        if (model.medalNum > 0) {
                            ViewUtils.setVisible(binding.llBadge)
                            binding.badgeText.text = model.medalNum.toString()
                        } else {
                            ViewUtils.setGone(binding.llBadge)
                        }

                        // The same `case` value is inserted into the prompt and passed to the
                        // highlight call, so the coloured span matches the inserted text.
                        val promptStr =
                            TextFormatter.format(
                                ResHelper.getString(app.account.R.StringIds.account_delete_account_confirm_prompt_content4),
                                case
                            )
                        binding.promptText.setText(promptStr)
                        // This runs after `setText`, since setting the text again afterwards would
                        // replace the highlighted text.
                        TextColorHelper.highlight(
                            binding.promptText,
                            ResHelper.getColor(app.account.R.ColorRes.color_green_0dc),
                            case
                        )
                    }
                }
            }
            1->(listener as MessageFragment).run {
                // The value must be a non-null Boolean; it directly turns the badge on the message
                // tab on or off.
                value as Boolean
                tabLayout.setTabBadge(
                    ResourceUtils.getString2(app.res2.StringResources.message),
                    value
                )
            }
            2 -> (listener as RoomInfoActivity).run {
                // A null, zero or negative count hides the red point with invisible, which keeps
                // its space, unlike the gone used in case 0.
                value as Int?
                if (value != null && value > 0) {
                    roomWageRedPoint.setVisible()
                } else {
                    roomWageRedPoint.setInvisible()
                }
            }
            3 -> (listener as RoomUserInfoDialog).run {
                value as ApiResult<*>
                if (value.isSuccess) {
                    val data = value.data as MessageIM.FriendAddReply?
                    if (data != null) {
                        // Only result codes 1, 2 and 3 show a toast; any other code, or null reply
                        // data, shows nothing.
                        when (data.result) {
                            1 -> ToastUtils.showText(ResourceUtils.getString2(RoomRes.StringResources.users_sent_success))

                            2 -> ToastUtils.showText(ResourceUtils.getString2(RoomRes.StringResources.Added_successfully))

                            3 -> ToastUtils.showText(ResourceUtils.getString2(RoomRes.StringResources.friends_already))
                        }
                    }
                } else {
                    // Failures are handed to `ErrorCodeHandler` with the dialog's activity rather
                    // than shown as a toast here.
                    ErrorCodeHandler.showError(activity, value.apiError)
                }
            }
            4 -> (listener as RoomRunwayUiController).run {
                value as GiftRoomModel
                // A gift arriving while the controller is not resumed, or one flagged as one-click
                // sending, is dropped and not queued for later display.
                if(resumed && !GiftRoomModel.isOneClickSending(value)){
                    showGiftOnRunway(value)
                }
            }

            5 -> (listener as RechargeActivity).run {
                value as Long
                // The coin balance is always stored on `userInfo`, but the visible balance text is
                // refreshed only while the first pager page is current; other pages rely on the
                // stored value.
                userInfo.coin = value
                if(binding.viewPager.currentItem==0)
                    // Example: 1234567 is formatted by `formatThousands`, and an empty formatted
                    // string is shown as zero.
                    binding.balanceText.text = StringDefaults.zeroIfEmpty(FormatUtils.formatThousands(value.toString()))
            }

            6 -> (listener as UserInfoActivity).run {
                value as ApiResult<*>
                if(value.isSuccess){
                    // On success the user info is observed again before the toast; a failed result
                    // does nothing at all.
                    observeUserInfo()
                    ToastUtils.showRes(StringResources.success)
                }
            }
            else -> (listener as WalletFragment).run {
                // This branch handles every other `caseIndex`, including negative ones and
                // anything above 6.
                value as UserInfoModel
                // A null tag list skips both the chips and the hint; an empty list shows the hint
                // and hides the tag container.
                value.tags?.apply {
                    if(value.tags!=null&&value.tags!!.isNotEmpty()){
                        binding.userInfoTag.visibility = View.VISIBLE
                        binding.tvInfoTagHint.visibility = View.GONE
                        // Old chips are cleared before adding, so repeated emissions do not stack
                        // duplicate tags.
                        binding.userInfoTag.removeAllViews()
                        value.tags!!.forEach { tag: TagListModel.TagInfo ->
                            val inflate = LayoutInflater.from(context)
                                .inflate(LayoutIds.users_item_flow_tag_userinfo, null)
                            val tv = inflate.findViewById<TextView>(ResourceIds.tv_tag_flow_user_info)
                            tv.text = tag.tagName
                            binding.userInfoTag.addView(inflate)
                        }
                    }else{
                        binding.userInfoTag.visibility = View.GONE
                        binding.tvInfoTagHint.visibility = View.VISIBLE
                    }
                }

                // Example: `regTime` 12 is shown as "12" followed by a space and the localized
                // days string.
                binding.tvJoinedTime.text = "${value.regTime} ${ResourceUtils.getString2(StringResources.days)}"

                // Region 4 and any unlisted region fall back to English.
                val language = when (value.region) {
                    0 -> ResourceUtils.getString2(StringResources.English)
                    1 -> ResourceUtils.getString2(StringResources.Arabic)
                    2 -> ResourceUtils.getString2(StringResources.Turkish)
                    3 -> ResourceUtils.getString2(StringResources.Indonesia)
                    5 -> ResourceUtils.getString2(StringResources.Portuguese)
                    6 -> ResourceUtils.getString2(StringResources.Spanish)
                    7 -> ResourceUtils.getString2(StringResources.Hindi)
                    8 -> ResourceUtils.getString2(StringResources.Urdu)
                    else -> ResourceUtils.getString2(StringResources.English)
                }
                binding.tvLanguage.text = language
                
                // 更新星座显示
                val birthdayStr = value.birthday
                // An unparseable or missing birthday falls back to the current date, so a sign is
                // still shown rather than left empty.
                val birthdayDate = FormatUtils.parseDate(birthdayStr) ?: java.util.Calendar.getInstance().time
                val calendar = java.util.Calendar.getInstance()
                calendar.time = birthdayDate
                // `Calendar.MONTH` is zero-based, so adding one gives a month from 1 to 12, which
                // also indexes `signStartDays` as `month - 1`.
                val month = calendar.get(java.util.Calendar.MONTH) + 1
                val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
                
                // 确定星座索引
                val signIndex = if (day >= ZodiacSigns.signStartDays[month - 1]) {
                    month
                } else {
                    month - 1
                }
                
                // 获取对应的星座图标
                val signResId = when (signIndex) {
                    // Indexes 0 and 12 both map to Capricorn, because that sign spans the turn of
                    // the year.
                    0 -> DrawableIds.users_constellation_capricorn
                    1 -> DrawableIds.users_constellation_aquarius
                    2 -> DrawableIds.users_constellation_pisces
                    3 -> DrawableIds.users_constellation_aries
                    4 -> DrawableIds.users_constellation_taurus
                    5 -> DrawableIds.users_constellation_gemini
                    6 -> DrawableIds.users_constellation_cancer
                    7 -> DrawableIds.users_constellation_leo
                    8 -> DrawableIds.users_constellation_virgo
                    9 -> DrawableIds.users_constellation_libra
                    10 -> DrawableIds.users_constellation_scorpio
                    11 -> DrawableIds.users_constellation_sagittarius
                    12 -> DrawableIds.users_constellation_capricorn
                    else -> DrawableIds.users_constellation_capricorn
                }
                
                // 更新UI显示
                val signName = ZodiacSigns.signNames[signIndex]
                binding.ivConstellation.setImageResource(signResId)
                // The icon is made visible on every emission, even if an earlier layout state had
                // hidden it.
                binding.ivConstellation.visibility = View.VISIBLE
                binding.tvConstellation.text = signName
            }
        }
    }
}
