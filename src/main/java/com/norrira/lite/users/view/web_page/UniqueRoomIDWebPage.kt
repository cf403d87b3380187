/*
 * Shows a web page, built from the `type10Live` config value plus a language path segment, where
 * the user can create a room. Its bridge is an inner class, so it can fill the page's `activity`
 * and `appBaseVM` fields. `CreateRoom` binds the hosting `WebActivity` and its `ChatDataViewModel`
 * once, then asks the view model for a quick room using the head URL and nickname. It observes the
 * returned LiveData with a `RoomCreateObserver`, which uses the same `activity` field. As in
 * `UniqueIDWebPage`, nothing is written to the Parcel, and a rebuilt page gets a new bridge from
 * `init`.
 */
package com.norrira.lite.users.view.web_page

import android.os.Parcel
import android.os.Parcelable
import android.webkit.JavascriptInterface

import androidx.lifecycle.ViewModelProvider

import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.web_page.YLWebPage
import com.norrira.lite.users.view.act.RechargeActivity

import kotlin.jvm.JvmField

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import app.account.AppServices
import app.base.util.LayoutDirectionUtils
import app.base.util.WebConfigCache
import app.base2.ApiClient
import app.chat.viewmodel.ChatDataViewModel
import app.res4.StringResources
import app.ui3.ResourceUtils
import app.web.WebProxyHolder

class UniqueRoomIDWebPage : YLWebPage() {
    /**
     * Assigned only inside `CreateRoom`; reading it before that binding has happened throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var appBaseVM: ChatDataViewModel
    /**
     * Read by `RoomCreateObserver` to open the room and reload the web view.
     */
    var activity: WebActivity? = null
    init {
        extra = RoomJsBridge()
    }

    override fun buildUrl(): String {
        // A language code of "in" is sent as "id"; every other code, such as "en", is used
        // unchanged.
        val lang = if (LayoutDirectionUtils.getLanguage() == "in") "id" else LayoutDirectionUtils.getLanguage()
        val url = WebConfigCache.type10Live.value.toString() + "/" + lang + "?islite=2&t=" + System.currentTimeMillis() + "&v=" +
                ApiClient.appVersionCode + "&token=" + AppServices.accountService.getToken() +
                "&userid=" + AppServices.accountService.getUserId();
        return url;
    }

    override val pageConfig: PageConfig
        get() {
        val config = PageConfig(title = ResourceUtils.getString(StringResources.users_unique_room_id),
            isShowOptionMenu = false,
            isTitleClose = true)
        return config
    }

    override fun defaultExtra(): Any {
        return extra
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    inner class RoomJsBridge : WebProxyHolder() {
        @JavascriptInterface
        @Throws(InterruptedException::class)
        fun CreateRoom() {
            // Bind the hosting activity and its view model on first use
            if (pageListener?.getActivity() != null) {
                // The activity is bound only while `activity` is still null, so later calls reuse
                // the first `WebActivity` and view model.
                if (webProxy?.getActivity() is WebActivity&&activity==null) {
                    activity = webProxy?.getActivity() as WebActivity
                    appBaseVM = ViewModelProvider(activity!!)[ChatDataViewModel::class.java]
                }
            }
            // The nickname is read as a nullable string and is passed on as an empty string when
            // absent.
            val amount = AppServices.accountService.getNicknameLiveData().value as String?
            val userInfoModel =
                AppServices.accountService.getLoginLiveData().value as UserInfoModel?
            val headUrl = userInfoModel?.headUrl
            // The JavaScript thread waits here while the block runs on the main dispatcher, where
            // LiveData observers must be registered.
            runBlocking(Dispatchers.Main) {
                val quickRoomData = appBaseVM.createQuickRoomData(headUrl.orEmpty(), amount.orEmpty())
                activity?.let {
                    // A new observer is added on each call and stays tied to the activity's
                    // lifecycle; if no activity is bound, nothing observes the result.
                    quickRoomData.observe(it, RoomCreateObserver(this@UniqueRoomIDWebPage, headUrl))
                }
            }
        }

        @JavascriptInterface
        fun buySuccess() {
            // Same purchase handling as in `UniqueIDWebPage`: refresh the URL, fetch the profile
            // LiveData and post on key "5".
            refreshUrl()
            AppServices.accountService.getProfileLiveData()
            LiveEventBus.get<Any>("5").post(Unit)
        }

        @JavascriptInterface
        fun rechargePage() {
            context()?.let {
                RechargeActivity.start(it)
            }
        }

        @JavascriptInterface
        fun updateGoldCoinBalance(balance: Long) {
            // `postValue` lets this call, which comes from the JavaScript thread, update the coin
            // LiveData.
            AppServices.accountService.getCoin().postValue(balance)
        }

        @JavascriptInterface
        fun goToRecharge() {
            rechargePage()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UniqueRoomIDWebPage> = object : Parcelable.Creator<UniqueRoomIDWebPage> {
            override fun createFromParcel(source: android.os.Parcel): UniqueRoomIDWebPage {
                // Nothing is read from the Parcel, because `writeToParcel` writes no fields.
                return UniqueRoomIDWebPage()
            }

            override fun newArray(size: Int): Array<UniqueRoomIDWebPage?> {
                return arrayOfNulls(size)
            }
        }
    }

}
