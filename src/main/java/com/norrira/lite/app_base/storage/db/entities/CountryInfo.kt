/*
 * Holds one country record that is stored in the country_info table, read from JSON through Moshi,
 * and passed between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together.
 */
package com.norrira.lite.app_base.storage.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

@Entity(tableName = "country_info")
@JsonClass(generateAdapter = true)
data class CountryInfo(
    @PrimaryKey(autoGenerate = true)
    var id_: Int = 0,
    @ColumnInfo(name = "id")
    var id: String = "",
    @ColumnInfo(name = "code")
    var countryCode: String = "",
    @ColumnInfo(name = "flag")
    var flagUrl: String = "",
    @ColumnInfo(name = "hot")
    var isHot: Boolean = false,
    @ColumnInfo(name = "language")
    var language: String = "",
    @Embedded
    var translation: Translation?,
    @ColumnInfo(name = "isoCode")
    var isoCode: String? = null
) : Parcelable {
    /**
     * A null string read back becomes an empty string, so a null isoCode written out returns as
     * empty rather than null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readParcelable(Translation::class.java.classLoader),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id_)
        parcel.writeString(id)
        parcel.writeString(countryCode)
        parcel.writeString(flagUrl)
        parcel.writeByte(if (isHot) 1 else 0)
        parcel.writeString(language)
        parcel.writeParcelable(translation, flags)
        parcel.writeString(isoCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryInfo> {
        override fun createFromParcel(parcel: Parcel): CountryInfo {
            return CountryInfo(parcel)
        }

        override fun newArray(size: Int): Array<CountryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
