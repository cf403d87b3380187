/*
 * Parcelable value class holding one text in eight languages; getLocalized picks the field that
 * matches LocaleUtils' current language code. writeToParcel and createFromParcel must use the same
 * field order, or the texts come back under the wrong languages.
 */
package com.norrira.lite.app_base.storage.db.entities

import android.os.Parcel
import android.os.Parcelable
import util.LocaleUtils

data class Translation(var t_en: String, var t_ar: String, var t_tr: String, var t_in: String,
                  var t_pt: String, var t_es: String, var t_hi: String, var t_ur: String) : Parcelable {
    /**
     * All eight texts start empty.
     */
    constructor() : this("", "", "", "", "", "", "", "")

    /**
     * For example, "ur" returns t_ur, while an unlisted code such as "fr" falls through to else
     * and returns t_en.
     */
    fun getLocalized() :String {
        return when (LocaleUtils.getLanguage()) {
           "en"->t_en
            "hi"->t_hi
            "pt"->t_pt
            "ar"->t_ar
            "tr"->t_tr
            "in"->t_in
            "ur"->t_ur
            "es"->t_es
            else -> t_en
        }
    }

    /**
     * Writes in constructor parameter order, en, ar, tr, in, pt, es, hi, ur, which is the order
     * createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(t_en)
        parcel.writeString(t_ar)
        parcel.writeString(t_tr)
        parcel.writeString(t_in)
        parcel.writeString(t_pt)
        parcel.writeString(t_es)
        parcel.writeString(t_hi)
        parcel.writeString(t_ur)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Translation> {
        // Missing strings are read back as empty text
        override fun createFromParcel(parcel: Parcel): Translation {
            // Kotlin evaluates arguments left to right, so each readString fills the parameter in
            // the same position it was written.
            return Translation(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
                parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
                parcel.readString() ?: "", parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<Translation?> {
            return arrayOfNulls(size)
        }
    }
}
