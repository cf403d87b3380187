/*
 * Describes one country. In JSON, name and countryCode come from the keys countryName and
 * countryCode, and the object can be passed between Android components as a Parcelable. Every
 * field has a default, so a missing JSON key leaves an empty string or false. writeToParcel and
 * the Parcel constructor must read and write the fields in the same order.
 */
package com.norrira.lite.app_base.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryInfoModel(
    val id: String = "",
    @Json(name = "countryName")
    var name: String = "",
    @Json(name = "countryCode")
    var countryCode: String = "",
    val isHot: Boolean = false,
    val isoCode: String = "",
    val icon: String = ""
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string becomes
     * empty, and any non-zero int becomes true for isHot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() != 0,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(countryCode)
        // isHot is stored as the int 1 or 0 and turned back into a boolean by the Parcel
        // constructor.
        parcel.writeInt(if (isHot) 1 else 0)
        parcel.writeString(isoCode)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable creator through the static field named CREATOR, so this
     * companion object must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<CountryInfoModel> {
        override fun createFromParcel(parcel: Parcel): CountryInfoModel {
            return CountryInfoModel(parcel)
        }

        /**
         * The array slots start out null and are filled in by the caller.
         */
        override fun newArray(size: Int): Array<CountryInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
