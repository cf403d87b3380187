/*
 * Holds a page url, a title and three flags, and builds the URL to load. Without appendParams, url
 * is returned unchanged. With it, one trailing "?" is cut and a timestamp is added, followed by
 * islite, version code, a token and the user id. The flags go into the Parcel as 1 or 0 ints after
 * url and title, and CREATOR reads them back in that order.
 */
package com.norrira.lite.app_base.view.web_page

import android.os.Parcel
import android.os.Parcelable
import app.account.AppServices
import app.base2.ApiClient
import app.text.StringUtils
import kotlin.jvm.JvmField

open class SimpleWebPage(
    val url: String,
    val title: String,

//    是否检测地址添加参数？
val appendParams:Boolean=false,
    val useLoginToken:Boolean=false,
    val showOptionMenu:Boolean = true
) :
    YLWebPage() {

    final override fun buildUrl(): String {
        return if (!appendParams) {
            url
        } else {
            val builder = StringBuilder()

            var usedUrl = url
            if (StringUtils.endsWith(url, "[/]", false)) {
                usedUrl = url.substringBeforeLast("/")
            } else if (StringUtils.endsWith(url, "?", false)) {
                // This cuts at the last "?", so "h/p?" becomes "h/p" before the separator is
                // chosen.
                usedUrl = url.substringBeforeLast("?")
            }
            builder.append(usedUrl)
            // The separator depends on whether a query remains: "a?x=1" gets "&t=" and "a" gets
            // "?t=". The millisecond timestamp makes each build's URL differ.
            if (usedUrl.contains("?", false)) {
                builder.append("&t=").append(System.currentTimeMillis())
            } else {
                builder.append("?t=").append(System.currentTimeMillis())
            }
            // useLoginToken picks the log-in token over the user id.
            builder.append("&islite=2&v=")
                    .append(ApiClient.appVersionCode)
                    .append("&token=")
                    .append(if (useLoginToken) AppServices.accountService.getToken() else AppServices.accountService.getUserId())
                    .append("&userid=")
                    .append(AppServices.accountService.getUserId())
            builder.toString()

        }
    }

    final override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(url)
        dest.writeString(title)
        dest.writeInt(if (appendParams) 1 else 0)
        dest.writeInt(if (useLoginToken) 1 else 0)
        dest.writeInt(if (showOptionMenu) 1 else 0)
    }

    final override val pageConfig: PageConfig
        get() = PageConfig(showOptionMenu, title)


    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<SimpleWebPage> = object : Parcelable.Creator<SimpleWebPage> {
            override fun createFromParcel(`in`: Parcel): SimpleWebPage {
                val ret = SimpleWebPage(
                    `in`.readString() ?: "",
                    `in`.readString() ?: "",
                    1== `in`.readInt(),
                    1== `in`.readInt(),
                    1== `in`.readInt()
                )
                return ret
            }

            override fun newArray(size: Int): Array<SimpleWebPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
