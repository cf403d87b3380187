/*
 * Shows a web page whose URL is built from the `type9Live` config value plus a timestamp, the app
 * version code, the token and the user id. A `JsBridge` is installed as the page extra, so the
 * page's script can report a purchase, open the recharge screen and push a new coin balance.
 * Nothing is written to the Parcel: `CREATOR` builds a fresh page, and the `init` block installs a
 * new bridge.
 */
package com.norrira.lite.users.view.web_page

import android.os.Parcel
import android.os.Parcelable
import android.webkit.JavascriptInterface

import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.view.web_page.YLWebPage
import com.norrira.lite.users.view.act.RechargeActivity

import kotlin.jvm.JvmField

import app.account.AppServices
import app.base.util.WebConfigCache
import app.base2.ApiClient
import app.res4.StringResources
import app.ui3.ResourceUtils
import app.web.WebProxyHolder

class UniqueIDWebPage : YLWebPage() {
    init {
        // Runs for every instance, including those rebuilt by `CREATOR`, so `defaultExtra` always
        // returns a bridge.
        extra = JsBridge()
    }

    override fun buildUrl(): String {
        // The current time in milliseconds goes into `t`, so every built URL differs from the last
        // one.
        val oldUrl: String =
            WebConfigCache.type9Live.value.toString() + "?t=" + System.currentTimeMillis() + "&v=" +
                    ApiClient.appVersionCode + "&token=" + AppServices.accountService.getToken() + "&userid=" + AppServices.accountService.getUserId() + "&islite=2"
        return oldUrl;
    }

    override val pageConfig: PageConfig
        get() {
        val config = PageConfig(title = ResourceUtils.getString(StringResources.Unique_ID),
            isShowOptionMenu = false,
            isTitleClose = true)
        return config
    }

    override fun defaultExtra(): Any {
        return extra
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    /**
     * These methods are called by the page's JavaScript through the WebView interface.
     */
    class JsBridge : WebProxyHolder() {
        @JavascriptInterface
        fun buySuccess() {
            // Reloads the page URL, calls `getProfileLiveData`, then posts `Unit` on the event bus
            // key "5".
            refreshUrl()
            AppServices.accountService.getProfileLiveData()
            LiveEventBus.get<Any>("5").post(Unit)
        }

        @JavascriptInterface
        fun rechargePage() {
            // With no context available, the recharge screen is not opened.
            context()?.let {
                RechargeActivity.start(it)
            }
        }

        @JavascriptInterface
        fun updateGoldCoinBalance(balance: Long) {
            // `postValue` is used because JavaScript interface calls arrive off the main thread.
            AppServices.accountService.getCoin().postValue(balance)
        }

        @JavascriptInterface
        fun goToRecharge() {
            rechargePage()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UniqueIDWebPage> = object : Parcelable.Creator<UniqueIDWebPage> {
            override fun createFromParcel(source: android.os.Parcel): UniqueIDWebPage {
                return UniqueIDWebPage()
            }

            override fun newArray(size: Int): Array<UniqueIDWebPage?> {
                return arrayOfNulls(size)
            }
        }
    }

}
