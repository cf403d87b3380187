/*
 * Describes a weekly gift web page. buildUrl joins the stored url with the app tag, a fixed type
 * and barId as query parameters. pageConfig hides the option menu and shows the given title.
 * Title, url and barId are written to the Parcel and read back in that same order.
 */
package com.norrira.lite.app_base.view.web_page

import android.os.Parcel
import android.os.Parcelable
import app.common.util.AppState
import app.account.AppServices

class RoomWeekGiftWebPage : YLWebPage {
    var url: String
    val title: String
    val barId: String

    constructor(title: String, url: String, barId: String) {
        this.title = title
        this.url = url
        this.barId = barId
    }

    override fun buildUrl(): String {

        val region = AppServices.accountService.getRegion().toString()
        // The query goes on the returned url only; the url field, which writeToParcel saves, stays
        // as given, so a second build or a restored page adds it once.
        return url + "?&PID=" + AppState.tag+ "&type=1&barId=" + barId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(title)

        dest.writeString(url)

        dest.writeString(barId)
    }

    override val pageConfig: PageConfig
        get() = PageConfig(false, title)

    /**
     * The companion object itself is the creator, and its name CREATOR gives the static field the
     * platform looks for. Null strings read back become empty.
     */
    companion object CREATOR: Parcelable.Creator<RoomWeekGiftWebPage> {
        override fun createFromParcel(parcel: Parcel): RoomWeekGiftWebPage {

            return RoomWeekGiftWebPage(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<RoomWeekGiftWebPage?> {
            return arrayOfNulls(size)
        }


    }

}
