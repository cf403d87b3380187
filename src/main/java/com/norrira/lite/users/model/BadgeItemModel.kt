/*
 * Moshi model with two nullable lists of BadgeItem and a star total. BadgeItem and Stars are also
 * Parcelable, so a BadgeItem can be written to a Parcel and rebuilt with its Stars nested inside.
 * Each class's Parcel constructor reads fields in the same order that its writeToParcel writes
 * them. Any change to one method must be mirrored in the other.
 */
package com.norrira.lite.users.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class BadgeItemModel : BaseApiBean<BadgeItemModel>() {

    /** 勋章列表   */
    var data: MutableList<BadgeItem>? = null

    /** 个人荣耀勋章   */
    @Json(name = "honordata")
    var honorData: MutableList<BadgeItem>? = null

    /** 星级总数    */
    @Json(name = "sumstars")
    var sumStars: Int = 0

    @JsonClass(generateAdapter = true)
    class BadgeItem() : Parcelable {
        /**
         * Mapped from the lowercase JSON key medalid.
         */
        @Json(name = "medalid")
        var medalId = 0

        // 勋章类型
        var type = 0

        // 当前等级值
        @Json(name = "currentvalue")
        var currentValue = 0

        var ranking = 0

        var state = 0

        var name = ""

        var remark = ""

        var remark1 = ""

        var progress = ""

        var stars: Stars? = null

        /**
         * Reads five ints and then four strings, matching the write order exactly; reading out of
         * order would shift every later value.
         */
        constructor(parcel: Parcel) : this() {
            medalId = parcel.readInt()
            type = parcel.readInt()
            currentValue = parcel.readInt()
            ranking = parcel.readInt()
            state = parcel.readInt()
            // readString can return null, and orEmpty turns that into an empty string, so these
            // fields are never null after unparceling.
            name = parcel.readString().orEmpty()
            remark = parcel.readString().orEmpty()
            remark1 = parcel.readString().orEmpty()
            progress = parcel.readString().orEmpty()
            // The Stars class loader lets Android find the Stars CREATOR; a null written for stars
            // reads back as null.
            stars = parcel.readParcelable(Stars::class.java.classLoader)
        }

        /**
         * stars is written last, after progress, and may be null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(medalId)
            parcel.writeInt(type)
            parcel.writeInt(currentValue)
            parcel.writeInt(ranking)
            parcel.writeInt(state)
            parcel.writeString(name)
            parcel.writeString(remark)
            parcel.writeString(remark1)
            parcel.writeString(progress)
            parcel.writeParcelable(stars, flags)
        }

        /**
         * Zero means the object holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
         * unparceling.
         */
        companion object CREATOR : Parcelable.Creator<BadgeItem> {
            override fun createFromParcel(parcel: Parcel): BadgeItem {
                return BadgeItem(parcel)
            }

            /**
             * The array starts filled with nulls for the caller to populate.
             */
            override fun newArray(size: Int): Array<BadgeItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /** 勋章星数   */
    class Stars() : Parcelable {

        /** 一星的颗数   */
        var onestars: Int = 0

        /** 二星的颗数   */
        var twostars: Int = 0

        /** 三星的颗数   */
        var threestars: Int = 0

        /**
         * Reads the three counts in the order that writeToParcel writes them: one, two, then
         * three.
         */
        constructor(parcel: Parcel) : this() {
            onestars = parcel.readInt()
            twostars = parcel.readInt()
            threestars = parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(onestars)
            parcel.writeInt(twostars)
            parcel.writeInt(threestars)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Stars> {
            override fun createFromParcel(parcel: Parcel): Stars {
                return Stars(parcel)
            }

            override fun newArray(size: Int): Array<Stars?> {
                return arrayOfNulls(size)
            }
        }
    }
}
