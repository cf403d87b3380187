/*
 * Dispatches LiveData updates to the log uploader or to one of several screens. The integer type
 * fixed at construction chooses the branch, which casts both the held target v and the emitted
 * value to the types it expects. Types 1, 2 and 4 unpack an ApiResult and either apply its data to
 * the screen or pass its error to ServerErrorHandler. Types 3, 5 and 6 react to a single plain
 * value, and any other type updates a UserInfoFragment. A target or value that does not match the
 * chosen type fails with a ClassCastException.
 */
package com.common.support.apm.xlog

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.norrira.lite.account.view.act.LoginActivity
import com.norrira.lite.account.view.act.ReOpenAccountActivity
import com.norrira.lite.app_base.model.LoginModel
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.web_page.FeedbackWebPage
import com.norrira.lite.main.model.CategoryModel
import com.norrira.lite.room.model.data_model.UpgradeRoomModel
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.room.ui.RoomUpgradeActivity
import com.norrira.lite.room.ui.room.RoomActivity
import kotlinx.coroutines.launch
import app.users.fragment.UserInfoFragment
import app.analytics.AppsFlyerTracker
import app.base2.ApiResult
import app.account.AppServices
import app.account.RouteNavigator
import app.ui3.ResourceUtils
import app.moderation.ServerErrorHandler
import app.rank.ui.ExploreFragment
import app.res4.StringResources
import app.remote.RemoteLog
import appcache.NetworkState

class ViewChangeObserver(val v: Any?, val type: Int) : Observer<Any?> {
    // type selects which observed source and target this instance handles
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // onChanged cannot suspend, so after logging the state the uploader's handler is
                // launched on the uploader's own coroutine scope.
                val uploader = v as LogUploader
                val state = value as NetworkState
                RemoteLog.info(NetworkStateMessage(state))
                uploader.scope.launch {
                    uploader.onNetworkStateChanged(state)
                }
            }
            1 -> {
                val activity = v as LoginActivity
                val he = value as ApiResult<*>
                if (he.isSuccess()) {
                    (he.data as LoginModel?)?.run {
                        // Code 1059 opens the reopen-account screen with the server's user id and
                        // token. It returns before the login is saved and without hiding the
                        // loading indicator.
                        if (code == 1059) {
                            val activeToken = additionalData?.activeToken
                            val userId = additionalData?.userId
                            val intent = Intent(activity, ReOpenAccountActivity::class.java)
                            intent.putExtra("USER_ID", userId)
                            intent.putExtra("ACTIVITY_TOKEN", activeToken)
                            activity.startActivity(intent)
                            return
                        }
                        // The session is saved before routing to the main screen, and the
                        // AppsFlyer login event fires only on a first login.
                        AppServices.accountService.saveLogin(this)
                        RouteNavigator.openRoute(activity, "/main/main_act")
                        if (isFirst) {
                            AppsFlyerTracker.logEvent2("AFEventLogin")
                        }
                        return
                    }
                }
                // Reached on failure, and also on success when the result carries no LoginModel.
                // In both cases the session is cleared and the error is reported.
                activity.hideLoading()
                AppServices.accountService.clearSession()
                ServerErrorHandler.handleError(activity, he.apiError)
            }
            2 -> {
                val fragment = v as ExploreFragment
                val he = value as ApiResult<*>
                if (he.isSuccess()) {
                    (he.data as YlApiBean<*>?)?.let { bean ->
                        fragment.countryHeader?.tagList?.clear()
                        // The header's tag list is cleared and refilled in place and then handed
                        // to the adapter. This expects bean.data to be a list of CategoryModel.
                        fragment.countryHeader?.tagList?.addAll(bean.data as MutableList<CategoryModel>)
                        fragment.countryHeader?.let { header ->
                            header.tagAdapter.setNewData(header.tagList as MutableList<Any>)
                        }
                        fragment.countryHeader?.tagAdapter?.notifyDataSetChanged()
                    }
                } else {
                    // Errors are reported only while the fragment still has a context.
                    fragment.context?.let { ctx ->
                        ServerErrorHandler.handleError(ctx, he.apiError)
                    }
                }
            }
            3 -> {
                (v as RoomInfoActivity).run {
                    // A null value renders as "ID:null".
                    tvRoomId.text = "ID:${value as Long?}"
                }
            }
            4 -> {
                (v as RoomUpgradeActivity).run {
                    val he = value as ApiResult<*>
                    if (he.isSuccess()) {
                        (he.data as UpgradeRoomModel?)?.also { md ->
                            upgradeType = md.bartype
                            // bartype is taken as the current level index, and the next level is
                            // preselected: bartype 2 gives selectedLevel 3.
                            selectedLevel = upgradeType + 1
                            md.data?.also { ul ->
                                upgradeDataList = ul
                                // The bounds check stops a bartype past the list end from indexing
                                // out of range. With 3 entries and bartype 3, nothing is checked
                                // and the layout keeps its visibility, but the adapter still gets
                                // the list.
                                if (upgradeType < ul.size) {
                                    upgradeDataList[upgradeType].isCheck = true
                                    binding.upgradeLayout.visibility = View.VISIBLE
                                }
                                roomUpgradeInfoAdapter.setNewData(upgradeDataList as MutableList<Any>)
                            }
                        }
                    } else {
                        ServerErrorHandler.handleError(this, he.apiError)
                    }
                }
            }
            5 -> {
                (v as RoomActivity).run {
                    // Only the value 2 exits the room, so null and every other value are ignored.
                    if (value as Int? == 2) {
                        exitRoom()
                    }
                }
            }
            6 -> (v as FragmentActivity).run {
                // Any FragmentActivity can be the target, and each emitted string is the first
                // argument of FeedbackWebPage.
                WebActivity.Launcher.start(this, FeedbackWebPage(value as String, ""))
            }
            else -> {
                (v as UserInfoFragment).run {
                    val md = value as UserInfoModel
                    // The model is stored before the views are filled. A join count of 5 shows 5
                    // followed by the Joined string, while 0 or less shows 0.
                    userInfo = md
                    if (md.rJoinNum > 0) {
                        roomNumText.text = "${md.rJoinNum} ${ResourceUtils.getString(StringResources.Joined)}"
                    } else {
                        roomNumText.text = "0 ${ResourceUtils.getString(StringResources.Joined)}"
                    }
                    medalView.setMedal(md.medal)
                }
            }
        }
    }
}
