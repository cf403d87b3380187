/*
 * Holds a tag list response made of a list of tag types and a flat list of tags, which
 * transformData groups by type into transformedData. The nested TagInfo can travel in Parcels and
 * compares by its type and tag ids only.
 */
package com.norrira.lite.app_base.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class TagListModel(
    val data: List<TagType>? = null,
    val data1: List<TagInfo>? = null
) : BaseApiBean<TagListModel>() {

    /**
     * This is not a constructor parameter, so JSON parsing leaves it empty until transformData
     * runs.
     */
    val transformedData = mutableMapOf<Int, MutableList<TagInfo>>()

    @JsonClass(generateAdapter = true)
    class TagInfo(
        var typeId: Int = 0,
        var tagId: Int = 0,
        var tagName: String = ""
    ) : Parcelable {
        // The transient marker keeps this out of JSON, and it is not written to the parcel, so
        // selection resets to false after either round trip.
        @Transient
        var isSelected = false

        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            "${parcel.readString()}"
        )

        // tagName and isSelected are ignored, which keeps equals consistent with hashCode.
        override fun equals(other: Any?): Boolean {
            return if (other is TagInfo) {
                other.tagId == tagId && other.typeId == typeId
            } else {
                super.equals(other)
            }
        }

        override fun hashCode(): Int {
            var result = typeId
            result = 31 * result + tagId
            return result
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(typeId)
            parcel.writeInt(tagId)
            parcel.writeString(tagName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TagInfo> {
            override fun createFromParcel(parcel: Parcel): TagInfo {
                return TagInfo(parcel)
            }

            override fun newArray(size: Int): Array<TagInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class TagType(
        val tagId: Int,
        val tagName: String = "",
        var icon: Int = 0
    )

    fun transformData() {
        /**
         * Example: types [1] and tags with typeId 1 and 2 give {1=[the first tag]}, because tags
         * of unknown types are dropped. An empty or missing list leaves the map untouched.
         */
        if (data.isNullOrEmpty() || data1.isNullOrEmpty()) return
        for (tagType in data) {
            transformedData[tagType.tagId] = mutableListOf()
        }
        for (tagInfo in data1) {
            val tagList = transformedData[tagInfo.typeId]
            tagList?.add(tagInfo)
        }
    }
}
