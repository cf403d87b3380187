/*
 * Builds the address a web page loads and lets the page be passed through a Parcel. When
 * appendParams is set, buildUrl adds a timestamp, the app version code, the account token and the
 * user id as query parameters. writeToParcel and CREATOR handle url, title and the flag in the
 * same order.
 */
package com.norrira.lite.room.ui.web_page

import android.os.Parcel
import android.os.Parcelable
import app.account.AppServices
import app.base2.ApiClient
import app.web.bridge.JsBridge
import com.norrira.lite.app_base.view.web_page.YLWebPage
import kotlin.jvm.JvmField

class WageWebPage(
        private val url: String,
        private val title: String,
        private val appendParams: Boolean,
) : YLWebPage() {

    override var extra: Any = JsBridge()

    override fun buildUrl(): String {
        var url = url
        if (appendParams) {
            val builder = StringBuilder()

            if (url.endsWith("[/]")) {
                url = url.removeSuffix("/")
            } else if (url.endsWith("?")) {
                // A trailing "?" is dropped so the check below adds it back before the first
                // parameter, e.g. "page?" becomes "page?t=...".
                url = url.removeSuffix("?")
            }

            builder.append(url)

            // An existing query gets "&" before t; otherwise "?" starts the query. The millisecond
            // timestamp differs on every call.
            if (url.contains("?")) {
                builder.append("&")
                builder.append("t=").append(System.currentTimeMillis())
            } else {
                builder.append("?")
                builder.append("t=").append(System.currentTimeMillis())
            }

            builder.append("&")
                    .append("v=").append(ApiClient.appVersionCode)
                    .append("&")
                    .append("token=").append(AppServices.accountService.getToken())
                    .append("&")
                    .append("userid=").append(AppServices.accountService.getUserId())


            url = builder.toString()
        }
        return url
    }

    override val pageConfig: PageConfig get() {
        return PageConfig(false, title)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(title)
        dest.writeInt(if (appendParams) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WageWebPage> = object : Parcelable.Creator<WageWebPage> {
            // Null strings read back as empty, and the flag is true only for a stored 1. extra is
            // not parceled, so a recreated page gets a new JsBridge.
            override fun createFromParcel(source: Parcel) = WageWebPage(source.readString() ?: "", source.readString() ?: "", 1 == source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<WageWebPage?>(size)
        }
    }
}
