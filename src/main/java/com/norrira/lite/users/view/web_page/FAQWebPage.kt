/*
 * Builds the URL for a help page by appending the account, locale, app version, device and network
 * details as query parameters to a base URL supplied by the caller. The page can be passed inside
 * a Parcel: `writeToParcel` writes the URL, the title resource id and the reply flag in that
 * order, and `CREATOR` reads them back in the same order to rebuild an equal page.
 */
package com.norrira.lite.users.view.web_page

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.telephony.TelephonyManager

import com.norrira.lite.app_base.view.web_page.YLWebPage

import kotlin.jvm.JvmField

import app.account.AppServices
import app.base.util.LayoutDirectionUtils
import app.common.util.AppState
import com.blankj.utilcode.util.NetworkUtils as DeviceInfo
import app.res4.StringResources
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils

class FAQWebPage(
    private val url: String,
    private val titleResId: Int = StringResources.nav_title_faq,
    private val isReply: Int = 0
) : YLWebPage() {
    override fun buildUrl(): String {
        // The device string is the board and the model joined by one space.
        val boardName = android.os.Build.BOARD + " " + android.os.Build.MODEL
        // Holds the release name followed by the numeric SDK level, also separated by a space.
        val sysversion =
            (android.os.Build.VERSION.RELEASE + " " + android.os.Build.VERSION.SDK_INT)

        // Concatenating with an empty string turns whatever `getNetworkType` returns into its
        // string form.
        val internet = "" + DeviceInfo.getNetworkType()
        // The operator name is passed through `toUnicodeEscape` before it is placed in the URL.
        val simName = SpanTextUtils.toUnicodeEscape(DeviceInfo.getNetworkOperatorName())
        // Operator name followed by whether the SIM card is ready
        val networkoperator =
            "$simName(SIM:" + ((AppState.getAppContext().applicationContext?.getSystemService(
                Context.TELEPHONY_SERVICE
            ) as? TelephonyManager)?.simState == TelephonyManager.SIM_STATE_READY) + ")"

        // Token and user id are read each time the URL is built, so a rebuilt page picks up the
        // current account; with the default `isReply` of 0 the query starts `?isReply=0&region=`.
        val faqUrl = "$url?isReply=$isReply&region=${LayoutDirectionUtils.getLocale().country}&islite=2" +
                "&token=${AppServices.accountService.getToken()}&userid=${AppServices.accountService.getUserId()}" +
                "&appVersion=${AppState.getAppContext().packageManager.getPackageInfo(AppState.getAppContext().packageName, 0).versionName}" +
                "&model=${boardName}&sysVersion=${sysversion}&internet=${internet}&networkoperator=${networkoperator}"

        return faqUrl

    }

    override val pageConfig: PageConfig
        get() {
        // The title string is looked up again every time the getter runs.
        val config = PageConfig(isShowOptionMenu = false, title = ResourceUtils.getString(titleResId))
        return config
    }

    /**
     * The write order here must match the read order in `createFromParcel`.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeInt(titleResId)
        dest.writeInt(isReply)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FAQWebPage> {
            // A null URL in the Parcel becomes an empty string.
            override fun createFromParcel(source: Parcel) =
                FAQWebPage(source.readString() ?: "", source.readInt(), source.readInt())

            override fun newArray(size: Int): Array<FAQWebPage?> = arrayOfNulls(size)
        }
    }
}
