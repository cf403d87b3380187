/*
 * Builds the feedback page URL by adding device and app details to a base url as query parameters.
 * buildUrl reads these at call time: board and model, OS release and SDK level, network, an
 * escaped mobile identification with a SIM-ready flag, app tag, region and version name. The phone
 * is added only when it is not empty. writeToParcel and CREATOR must keep the same field order,
 * url then phone.
 */
package com.norrira.lite.app_base.view.web_page

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.telephony.TelephonyManager
import app.common.util.AppState
import app.common.util.DeviceInfo
import app.account.AppServices
import app.res.StringIds
import app.ui3.getString2
import app.ui3.SpanTextUtils
import kotlin.jvm.JvmField

class FeedbackWebPage : YLWebPage {
    val url: String
    val phone: String

    constructor(url: String, phone: String) {
        this.url = url
        this.phone = phone
    }

    override fun buildUrl(): String {
        val sbInfo = StringBuilder()
        val model = Build.BOARD + " " + Build.MODEL
        val sysVersion = Build.VERSION.RELEASE + " " + Build.VERSION.SDK_INT
        sbInfo.append("").append(DeviceInfo.network())
        // The identification is passed through toUnicodeEscape. The SIM readiness flag is then
        // appended, giving text such as "X(SIM:true)".
        val simInfo = StringBuilder().append(SpanTextUtils.toUnicodeEscape(DeviceInfo.getMobileIdentification())).append("(SIM:")
        // If the context is null or the service is not a TelephonyManager, the SIM flag comes out
        // false.
        val systemService = AppState.appContext.applicationContext?.getSystemService(Context.TELEPHONY_SERVICE)
        //是否有sim卡
        val sim: String = simInfo.append(
            systemService is TelephonyManager && systemService.simState == TelephonyManager.SIM_STATE_READY
        ).append(')').toString()
        val pid = AppState.tag
        val region = AppServices.accountService.getRegion().toString()
        val versionName =
            AppState.appContext.packageManager.getPackageInfo(AppState.appContext.packageName, 0).versionName
        // The query starts with "?&", so url is taken to carry no query of its own.
        var result =
            "$url?&PID=$pid&region=$region&type=1&islite=2&appVersion=$versionName&model=$model&sysVersion=$sysVersion&internet=${sbInfo}&networkoperator=$sim"
        if (phone.isNotEmpty()) {//带上电话号码
            result += "&tel=$phone"
        }
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(url)
        dest.writeString(phone)

    }

    override val pageConfig: PageConfig
        get() = PageConfig(false, getString2(StringIds.feedback))

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackWebPage> = object : Parcelable.Creator<FeedbackWebPage> {
            override fun createFromParcel(`in`: Parcel): FeedbackWebPage {
                // A null string read back becomes empty, so a page restored without a phone simply
                // leaves out the tel parameter.
                return FeedbackWebPage(`in`.readString() ?: "", `in`.readString() ?: "")
            }

            override fun newArray(size: Int): Array<FeedbackWebPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
