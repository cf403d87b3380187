/*
 * Routes LiveData emissions to one of several screens or to a billing manager, with an integer
 * kind choosing which handler runs. Each branch casts the stored target to the type that branch
 * expects and casts the emitted value to its payload, which is usually an ApiResult. Successful
 * results update views, adapters or account state, and failures go to ServerErrorHandler, a dialog
 * or an empty state. Kind and target must be paired when the observer is built, because a mismatch
 * fails at the cast. Kind 6 instead takes Pair events whose first element is a numeric billing
 * code.
 */
package app.observer

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.account.AppServices
import app.account.request.FacebookLoginRepository
import app.base2.ApiResult
import app.billing.PurchaseFlowManager
import app.billing.PurchaseWrapper
import app.common.dialog.ClockInDialog
import app.common.dialog.TextDialog
import app.log.Logger
import app.moderation.ServerErrorHandler
import app.rank.ui.ExploreFragment
import app.res4.RoomRes
import app.ui3.ResourceUtils
import app.users.fragment.UserInfoFragment
import kotlin.Pair
import com.common.support.apm.xlog.ViewChangeObserver
import com.facebook.AccessToken
import com.norrira.lite.account.view.act.LoginActivity
import com.norrira.lite.app_base.model.CheckWeekSignNumModel
import com.norrira.lite.main.model.CountryModel
import com.norrira.lite.main.model.CountryTagModel
import com.norrira.lite.room.model.data_model.UpgradeResultModel
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.room.ui.RoomUpgradeActivity
import com.norrira.lite.room.ui.RoomUpgradeActivity.RechargeNavigator
import com.norrira.lite.room.ui.room.RoomActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Holds the object to update and the kind that selects its handler; every kind not matched by 0 to
 * 6 falls to the UserInfoFragment branch.
 */
class CheckFrameAnimation(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // LoginActivity \u7684\u767b\u5f55\u7ed3\u679c\u89c2\u5bdf\u8005
                val activity = target as LoginActivity
                // A success with a non-null token starts a second login with that token, observed
                // by a ViewChangeObserver of kind 1, and returns. A failure or a null token falls
                // through to the snackbar below.
                val result = value as ApiResult<*>
                if (result.isSuccess) {
                    val token = result.data
                    if (token != null) {
                        ViewModelProvider(activity).get(FacebookLoginRepository::class.java)
                            .loginWithToken(token as AccessToken)
                            .observe(activity, ViewChangeObserver(activity, 1))
                        return
                    }
                }
                activity.showLoginFeedbackSnackbar()
            }

            1 -> {
                // ClockInDialog \u7684\u7b7e\u5230\u5929\u6570\u89c2\u5bdf\u8005
                val dialog = target as ClockInDialog
                val result = value as ApiResult<*>
                if (result.isSuccess) {
                    // Nothing is shown when the model or its inner data is null; otherwise the
                    // same num is both displayed and stored on the dialog.
                    val data = result.data as CheckWeekSignNumModel?
                    data?.data?.let { weekSignData ->
                        dialog.showSignedDays(weekSignData.num)
                        dialog.updateSignNum(weekSignData.num)
                    }
                } else {
                    ServerErrorHandler.handleError(dialog.context, result.apiError)
                }
            }

            2 -> {
                // ExploreFragment \u7684\u56fd\u5bb6\u5217\u8868\u89c2\u5bdf\u8005
                val explore = target as ExploreFragment
                val result = value as ApiResult<*>
                if (result.isSuccess) {
                    val data = result.data as CountryTagModel?
                    data?.let {
                        // The adapter is cleared and refilled with at most showCount items. For
                        // example, 10 countries with showCount 6 keep the first 6, and a showCount
                        // larger than the list keeps them all.
                        val list = it.data as MutableList<CountryModel>
                        explore.countryHeader?.countryAdapter?.data?.clear()

                        for (i in list.indices) {
                            if (i < it.showCount) {
                                explore.countryHeader?.countryAdapter?.data?.add(list[i])
                            }
                        }
                        val layoutParams =
                            explore.countryHeader?.countryRecycler?.getLayoutParams() as ConstraintLayout.LayoutParams
                        // Only counts of 3 and 6 change the recycler height, to 40dp and 90dp; any
                        // other count keeps the current height.
                        if (it.showCount == 3) {
                            layoutParams.height = app.gallery.util.DensityUtils.dpToPx(40f)
                        } else if (it.showCount == 6) {
                            layoutParams.height = app.gallery.util.DensityUtils.dpToPx(90f)
                        }
                        explore.countryHeader?.countryRecycler?.setLayoutParams(layoutParams)
                        explore.countryHeader?.countryAdapter?.notifyDataSetChanged()
                    }
                } else {
                    // The fragment's context is null when it is not attached, and in that case the
                    // error is not reported.
                    explore.context?.let { context ->
                        ServerErrorHandler.handleError(context, result.apiError)
                    }
                }
            }

            3 -> {
                // RoomInfoActivity \u7684\u623f\u95f4\u540d\u53d8\u66f4\u89c2\u5bdf\u8005
                val activity = target as RoomInfoActivity
                // A null name clears the text view.
                val name = value as String?
                activity.tvRoomName.text = name
            }

            4 -> {
                // RoomUpgradeActivity \u7684\u5347\u7ea7\u7ed3\u679c\u89c2\u5bdf\u8005
                val activity = target as RoomUpgradeActivity
                val result = value as ApiResult<*>
                if (result.isSuccess) {
                    val data = result.data as UpgradeResultModel?
                    data?.let {
                        // The number in the response's data becomes the new coin value held by the
                        // account service.
                        val userId = it.data.toLong()
                        AppServices.accountService.getCoin().setValue(userId)
                        // The level just bought becomes selected and upgradeType moves to the next
                        // one. With upgradeType 2 and four levels, selectedLevel becomes 2,
                        // upgradeType becomes 3, and only item 2 is checked. Once selectedLevel
                        // reaches the list size, no item is checked and the upgrade button is
                        // hidden.
                        activity.selectedLevel = activity.upgradeType
                        activity.upgradeType++
                        if (activity.selectedLevel < activity.upgradeDataList.size) {
                            for (i in activity.upgradeDataList.indices) {
                                activity.upgradeDataList[i].isCheck =
                                    activity.selectedLevel == i
                            }
                        } else {
                            for (upgradeData in activity.upgradeDataList) {
                                upgradeData.isCheck = false
                            }
                            activity.binding.upgradeButton.setVisibility(View.GONE)
                        }
                        // The adapter is given the same list instance whose isCheck flags were
                        // just changed, so it redraws with the new selection.
                        activity.roomUpgradeInfoAdapter.setNewData(activity.upgradeDataList as MutableList<Any>)
                    }
                } else if (result.apiError != null) {
                    val dialog = TextDialog(activity)
                    dialog.setContentText(ResourceUtils.getString(RoomRes.StringResources.room_Insufficient_golds))
                    // Neither button closes the dialog by itself; the confirm button runs
                    // RechargeNavigator for this activity.
                    dialog.setRefuseButton(closeOnClick = false) // \u53d6\u6d88\u6309\u94ae
                    dialog.setConfirmButton(
                        closeOnClick = false,
                        callback = RechargeNavigator(activity)
                    ) // \u786e\u8ba4\u6309\u94ae
                    dialog.show()
                }
            }

            5 -> {
                // RoomActivity \u7684\u89c2\u5bdf\u8005
                val activity = target as RoomActivity
                // Any emitted value, including null, disconnects the room service.
                activity.disconnectRoomService()
            }

            6 -> {
                // PurchaseFlowManager \u7684\u652f\u4ed8\u4e8b\u4ef6\u89c2\u5bdf\u8005
                val manager = target as PurchaseFlowManager
                // The first element of the pair is read as a numeric event code and the second as
                // its payload. Every event is logged, but only codes 3, 5, 6, 7 and 10 have a
                // handler.
                val event = value as Pair<*, *>
                val code = (event.first as Number).toInt()
                val data = event.second
                Logger.debug(null, "PayManager GoogleBilling event Observer \nevent = $code, \nextra = $data")

                when (code) {
                    3 -> {
                        // Code 3 sends a log line with the selected order's id, sku, subscription
                        // action and old purchase token, each added only when it is present,
                        // followed by the billing response code and debug message.
                        if (data is com.android.billingclient.api.BillingResult) {
                            val logBuilder = StringBuilder()
                            manager.selectedModel?.let { model ->
                                if (model.orderId.isNotEmpty()) {
                                    logBuilder.append("Backend order id = ${model.orderId}, ")
                                }
                                if (model.sku.isNotEmpty()) {
                                    logBuilder.append("sku = ${model.sku},")
                                }
                                if (model.subscriptionModel?.action != null) {
                                    logBuilder.append("order subs type = ${model.subscriptionModel?.action},")
                                }
                                if (!model.subscriptionModel?.oldPurchaseToken.isNullOrEmpty()) {
                                    logBuilder.append("purchase = ${model.subscriptionModel?.oldPurchaseToken} ,")
                                }
                            }
                            logBuilder.append("Billing Error Code = ${data.responseCode}, Msg = ${data.debugMessage}")
                            PurchaseFlowManager.sendLog(-1, logBuilder.toString())
                        }
                    }

                    6 -> {
                        // Codes 6 and 7 are handled the same way: the selection is cleared, and
                        // for a PurchaseWrapper payload the purchase's order id is saved in a
                        // coroutine on the main scope.
                        manager.selectedModel = null
                        if (data is PurchaseWrapper) {
                            val orderId = data.purchase.orderId
                            MainScope().launch {
                                manager.saveUserIdLambda(orderId)
                            }
                        }
                    }

                    7 -> {
                        manager.selectedModel = null
                        if (data is PurchaseWrapper) {
                            val orderId = data.purchase.orderId
                            MainScope().launch {
                                manager.saveUserIdLambda(orderId)
                            }
                        }
                    }

                    10 -> {
                        if (data is Map<*, *>) {
                            // Purchase restoration runs on the IO dispatcher and is given the map
                            // payload.
                            MainScope().launch(Dispatchers.IO) {
                                manager.restorePurchasesAction(data)
                            }
                        }
                    }

                    5 -> {
                        // Code 5 needs both a PurchaseWrapper payload and a selected model; if
                        // either is missing, nothing happens.
                        if (data is PurchaseWrapper) {
                            val model = manager.selectedModel
                            model?.let {
                                val orderId = it.orderId
                                // The billing order is saved in a coroutine. The processing calls
                                // below run right away, so they do not wait for the save to
                                // finish.
                                MainScope().launch {
                                    manager.saveBillingOrder(it, data)
                                }
                                val type = data.type
                                // Subscriptions are processed without retry and in-app purchases
                                // with retry. Any other type is not processed, but the selection
                                // is still cleared.
                                when (type) {
                                    "subs" -> {
                                        manager.processPurchase(orderId, data, false)
                                    }

                                    "inapp" -> {
                                        manager.processPurchaseWithRetry(orderId, data, false)
                                    }
                                }
                                // Clearing the field is safe for the launched save, which already
                                // captured the model as it, and orderId was read beforehand.
                                manager.selectedModel = null
                            }
                        }
                    }
                }
            }
            else -> {
                // UserInfoFragment \u7684\u5217\u8868\u89c2\u5bdf\u8005
                val fragment = target as UserInfoFragment
                // A failed result and a successful one whose list is null or empty both end in the
                // adapter's empty state.
                val result = value as ApiResult<*>
                if (result.isSuccess) {
                    val list = result.data as List<*>?
                    if (list == null || list.isEmpty()) {
                        fragment.adapter.showEmpty()
                    } else {
                        // A non-empty list replaces the adapter's data in full.
                        fragment.adapter.setNewData(list as MutableList<Any>)
                    }
                } else {
                    fragment.adapter.showEmpty()
                }
            }
        }
    }
}
